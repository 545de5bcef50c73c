/*
 * Shows a two-page purchase form for a ZuiHui object that arrives in the launching intent's
 * extras. initData reads that object, builds two fragments and hands them to a ToExamineAdapter on
 * a ViewPagerCompat, and the TabLayout is bound to that pager. The fields zuiHui, flag, yporlp,
 * orderId, tiyouOrderNum0 and isSince are public, so any code holding this activity can read or
 * set them. In this file only zuiHui is assigned, and flag starts as "0".
 */
package com.ixbero.shihua.activity.pcenter.newcuxiao;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.bean.ZuiHui;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.newcuxiao.NewZuiHuiLiangPiaoFragment;
import com.ixbero.shihua.fragment.pcenter.newcuxiao.NewZuiHuiYiPiaoFragment;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class NewZuiHuiCuXiaoActivity extends BaseActivity {

    private NewZuiHuiYiPiaoFragment newZuiHuiYiPiaoFragment;
    private NewZuiHuiLiangPiaoFragment newZuiHuiLiangPiaoFragment;

    public ZuiHui zuiHui;
    @ViewInject(R.id.ac_to_ex_tab_layout)
    private TabLayout mTabLayout;

    @ViewInject(R.id.ac_to_ex_cvp)
    private ViewPagerCompat mViewPagerCompat;

    @ViewInject(R.id.ac_to_examine_title)
    private CustomTitle mCustomTitle;

    /**
     * Titles pair with mArrayFragments by index, so index 0 labels the LiangPiao fragment and
     * index 1 the YiPiao fragment; reordering one array without the other mislabels the tabs.
     */
    private String[] titles = new String[]{"两票自提", "一票结算"};
    private List<BaseFragment> mArrayFragments;

    public String flag = "0";
    public String yporlp;
    public String orderId;
    public String tiyouOrderNum0;
    public boolean isSince;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_zuihui_cuxiaogouyou);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("填写购油信息");
    }

    @Override
    protected void initData() {
        /*
         * 获取最惠数据
         * */
        zuiHui = (ZuiHui) getIntent().getExtras().getSerializable("zuihui");

        // initFragments must run first because initTabLayout passes mArrayFragments to the
        // adapter; swapping the two calls would hand it null.
        initFragments();
        initTabLayout();
    }

    private void initTabLayout() {
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        // Binding after setAdapter lets the tabs follow the pages the adapter already holds.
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
        newZuiHuiLiangPiaoFragment = new NewZuiHuiLiangPiaoFragment();
        newZuiHuiYiPiaoFragment = new NewZuiHuiYiPiaoFragment();

        // The order of these adds fixes the page position of each fragment and must match titles.
        mArrayFragments.add(newZuiHuiLiangPiaoFragment);
        mArrayFragments.add(newZuiHuiYiPiaoFragment);
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only this screen; nothing is returned to the caller.
                NewZuiHuiCuXiaoActivity.this.finish();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

}
