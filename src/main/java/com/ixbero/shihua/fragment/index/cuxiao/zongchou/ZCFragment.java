/*
 * Hosts three ZCChildFragment tabs, one for each date state, inside a ViewPagerCompat linked to a
 * TabLayout. init builds the child fragments and the adapter once the views are injected.
 */
package com.ixbero.shihua.fragment.index.cuxiao.zongchou;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbero.shihua.R;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_ms)
public class ZCFragment extends BaseFragment {


    @ViewInject(R.id.fg_ms_tab_layout)
    private TabLayout mTabLayout;

    @ViewInject(R.id.fg_ms_tab_vpc)
    private ViewPagerCompat mViewPagerCompat;


    private String[] titles = new String[]{
            "正在进行中", "即将开始", "已经结束"
    };


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
       initData();
    }


    private void initData() {
        List<BaseFragment> fragments = new ArrayList<>();
        // The states "1", "2" and "3" are added in the same order as the titles array, so each tab
        // label matches its list.
        fragments.add(ZCChildFragment.newInstance("1"));
        fragments.add(ZCChildFragment.newInstance("2"));
        fragments.add(ZCChildFragment.newInstance("3"));

        // The child fragment manager ties the tab fragments to this fragment's lifecycle.
        // setupWithViewPager then builds the tabs from the pager's adapter.
        ToExamineAdapter examineAdapter = new ToExamineAdapter(getChildFragmentManager(), titles, fragments);
        mViewPagerCompat.setAdapter(examineAdapter);
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }


}
