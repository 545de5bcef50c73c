/*
 * Hosts three promotion tabs in a pager. Each tab is a ZHChildFragment created with query type
 * "1", "2" or "3", and the tab strip is bound to the pager so tabs and pages stay in step.
 */
package com.ixbero.shihua.fragment.index.cuxiao.zuihui;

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
public class ZHFragment extends BaseFragment {

    /**
     * Tab titles in page order: in progress, upcoming, ended. They must match the order of the
     * fragments built in initData.
     */
    private String[] titles=new String[]{"正在进行中","即将开始","已经结束"};

    @ViewInject(R.id.fg_ms_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.fg_ms_tab_vpc)
    private ViewPagerCompat mViewPagerCompat;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this,inflater,container);
    }

    @Override
    public void init() {
        initData();
    }

    private void initData(){
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(ZHChildFragment.newInstance("1"));
        fragmentList.add(ZHChildFragment.newInstance("2"));
        fragmentList.add(ZHChildFragment.newInstance("3"));

        // The child fragment manager is used because the pages are nested inside this fragment.
        ToExamineAdapter mAdapter = new ToExamineAdapter(getChildFragmentManager(), titles, fragmentList);
        mViewPagerCompat.setAdapter(mAdapter);
        // setupWithViewPager creates one tab per page and labels each tab from the adapter's page
        // titles.
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }
}
