/*
 * Shows two web pages as swipeable tabs. initFragments builds one BaseWebviewFragment per route of
 * the same H5 app, initTabLayout hands them with the titles to a ToExamineAdapter on the pager,
 * then links the TabLayout. init relies on the views that xUtils injects in createView.
 */
package com.ixbero.shihua.fragment.pcenter.newcuxiao;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbero.shihua.R;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_new_chaiqigouyou)
public class NewZuHeCQDPFragment extends BaseFragment {

    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitleText mCustomTitle;
    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;

    /**
     * Tab labels by index: titles[i] labels mArrayFragments.get(i), so both must keep the same
     * length and order.
     */
    private String[] titles = {"组合购油","柴汽搭配"};
    private List<BaseFragment> mArrayFragments;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this,inflater,container);
    }

    @Override
    public void init() {
        initData();
    }

    private void initData() {

        initFragments();
        // Fragments are built first because the adapter receives the list when it is created in
        // initTabLayout.
        initTabLayout();
    }
    private void initTabLayout() {
        //适配器
        ToExamineAdapter toExamineAdapter = new ToExamineAdapter(getChildFragmentManager(),titles, mArrayFragments);
        // The adapter is set before the TabLayout is linked below, since setupWithViewPager takes
        // its tabs from the pager's current adapter.
        mViewPagerCompat.setAdapter(toExamineAdapter);

        //关联
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    private void initFragments() {
        mArrayFragments = new ArrayList<>();
        // Both pages load the same H5 index page and differ only in the route after the #.
        BaseFragment fragment1 = BaseWebviewFragment.getInstance("/hgy_h5/index.html#/Notoilselec");
        mArrayFragments.add(fragment1);
        BaseFragment fragment2 = BaseWebviewFragment.getInstance("/hgy_h5/index.html#/SelectOil");
        mArrayFragments.add(fragment2);
    }

}
