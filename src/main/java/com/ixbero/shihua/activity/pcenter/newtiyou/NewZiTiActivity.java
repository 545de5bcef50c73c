/*
 * Hosts a tabbed pager for two-ticket self-pickup. The "我有车" page is always present; the "我要找车"
 * page is added only when mergeFlag is false and is_distribution_order is not "1". initData copies
 * the intent extras into public fields and then calls initFragments before initTabLayout, because
 * the adapter needs the fragment list and its titles must match the list's size. flag starts as
 * "0" and becomes "1" on onRestart.
 */
package com.ixbero.shihua.activity.pcenter.newtiyou;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.bean.TiYouForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.newtiyou.NewTiYouQiangDanFragment;
import com.ixbero.shihua.fragment.pcenter.newtiyou.NewTiYouZitiFragment;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 两票自提
 */
public class NewZiTiActivity extends BaseActivity {

    @ViewInject(R.id.ac_to_examine_title)//标题
    private
    CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_to_ex_tab_layout)//内容里面的TabLayout
    private
    TabLayout mTabLayout;

    @ViewInject(R.id.ac_to_ex_cvp)//内容里面的view
    private
    ViewPagerCompat mViewPagerCompat;

    private List<BaseFragment> mArrayFragments;

    private NewTiYouZitiFragment tiYouZitiFragment;//我有车
    private NewTiYouQiangDanFragment tiYouQiangDanFragment;//我要找车


    public String yporlp;
    public String tiyouOrderNum0;
    /**
     * Stays "0" through the first start and is set to "1" by onRestart, once the activity comes
     * back after being stopped.
     */
    public String flag = "0";
    public String orderId;

    public TiYouForm tiYouForm;

    public String is_distribution_order;
    public boolean mergeFlag = false;
    /*是否是社会自提*/
    public boolean isSince;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_ziti_tiyou);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mCustomTitle.setTitle("两票自提");
    }

    @Override
    protected void initData() {
        // getExtras() must not be null here, so this screen has to be launched with extras;
        // missing keys give null for the strings and false for mergeFlag.
        yporlp = getIntent().getExtras().getString("yporlp");
        tiyouOrderNum0 = getIntent().getExtras().getString("tiyou_order");
        orderId = getIntent().getExtras().getString("order_id");
        mergeFlag = getIntent().getExtras().getBoolean("mergeFlag", false);
        /*是否是代运的
        * 1是代运的*/
        is_distribution_order = getIntent().getExtras().getString("is_distribution_order", "0");//是否是代运的
        initFragments();
        initTabLayout();

    }

    /**
     * 初始化tablayout
     */
    private void initTabLayout() {


        String[] titles;
        // Repeats the initFragments rule: one title when merged or is_distribution_order is "1",
        // matching the single fragment. With mergeFlag false and "0" the result is two titles and
        // two fragments, so both places must change together.
        if (mergeFlag || (!TextUtils.isEmpty(is_distribution_order) && is_distribution_order.equals("1"))) {
            titles = new String[]{"我有车"};
            // With only one page, the tab strip is hidden.
            mTabLayout.setVisibility(View.GONE);

        } else {
            titles = new String[]{"我有车", "我要找车"};
        }
        // The adapter pairs titles[i] with mArrayFragments.get(i), so both arrays are built with
        // the same length and order.
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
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
        tiYouZitiFragment = new NewTiYouZitiFragment();//我有车
        tiYouQiangDanFragment = new NewTiYouQiangDanFragment();//我要找车
        mArrayFragments.add(tiYouZitiFragment);
        // A merged order never gets the second page, whatever is_distribution_order holds.
        if (!mergeFlag) {
            if (TextUtils.isEmpty(is_distribution_order) || !is_distribution_order.equals("1")) {
//                代运的不可以加载我要找车的界面
                mArrayFragments.add(tiYouQiangDanFragment);
            }
        }
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        flag = "1";
    }

}
