/*
 * Hosts three JJChildFragment tabs, for types "1", "2" and "3", in a ViewPagerCompat linked to a
 * TabLayout.
 */
package com.ixbero.shihua.fragment.index.cuxiao.jinjia;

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
public class JJFragment extends BaseFragment {

    @ViewInject(R.id.fg_ms_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.fg_ms_tab_vpc)
    private ViewPagerCompat mViewPagerCompat;

    /**
     * Tab titles, in the same order as the child fragments added in initData.
     */
    private String[] titles ={"正在进行中","即将开始","已经结束"};

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater,container);
    }

    @Override
    public void init() {
        initData();
    }

    private void initData() {
        // Child fragments go through getChildFragmentManager because they are nested in this
        // fragment, and the adapter receives titles and fragments as parallel lists.
        List<BaseFragment> baseFragments = new ArrayList<>();
        baseFragments.add(JJChildFragment.newInstance("1"));
        baseFragments.add(JJChildFragment.newInstance("2"));
        baseFragments.add(JJChildFragment.newInstance("3"));
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getChildFragmentManager(),titles,baseFragments));
        // Called after setAdapter so the tab strip builds its tabs from the pager's adapter.
        mTabLayout.setupWithViewPager(mViewPagerCompat);

    }
}
