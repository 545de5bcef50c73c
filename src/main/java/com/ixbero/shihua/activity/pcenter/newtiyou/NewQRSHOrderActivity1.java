/*
 * Shows a two-tab receipt-confirmation screen. initData builds the two fragments, pages them
 * through a ToExamineAdapter on a ViewPagerCompat and binds the TabLayout to that pager. The back
 * button on the custom title closes the screen.
 */
package com.ixbero.shihua.activity.pcenter.newtiyou;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.newtiyou.XiaoEPeiSongFragmeng;
import com.ixbero.shihua.fragment.pcenter.newtiyou.ZhiXiaoQRSHFragment;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 确认收货
 */
public class NewQRSHOrderActivity1 extends BaseActivity {


    private ZhiXiaoQRSHFragment zhiXiaoQRSHFragment;
    private XiaoEPeiSongFragmeng xiaoEPeiSongFragmeng;

    @ViewInject(R.id.ac_to_ex_tab_layout)
    private TabLayout mTabLayout;

    @ViewInject(R.id.ac_to_ex_cvp)
    private ViewPagerCompat mViewPagerCompat;

    @ViewInject(R.id.ac_to_examine_title)
    private CustomTitle mCustomTitle;

    private List<BaseFragment> mArrayFragments;

    /**
     * Paired with mArrayFragments by index: the first title labels ZhiXiaoQRSHFragment and the
     * second labels XiaoEPeiSongFragmeng.
     */
    private String[] titles = new String[]{"直销订单", "小额配送订单"};

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_querenshouhuo1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("确认收货");
    }

    @Override
    protected void initData() {
        // Fragments are created first because initTabLayout hands mArrayFragments to the adapter.
        initFragments();
        initTabLayout();
    }


    private void initTabLayout() {
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        // Called after setAdapter so the tabs are built from the pager's pages.
        mTabLayout.setupWithViewPager(mViewPagerCompat);
        mViewPagerCompat.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initFragments() {
        mArrayFragments = new ArrayList<>();
        zhiXiaoQRSHFragment = new ZhiXiaoQRSHFragment();
        xiaoEPeiSongFragmeng = new XiaoEPeiSongFragmeng();

        // The insertion order sets each fragment's page position and must stay in step with
        // titles.
        mArrayFragments.add(zhiXiaoQRSHFragment);
        mArrayFragments.add(xiaoEPeiSongFragmeng);
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen; no result is set for the caller.
                finish();
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

}
