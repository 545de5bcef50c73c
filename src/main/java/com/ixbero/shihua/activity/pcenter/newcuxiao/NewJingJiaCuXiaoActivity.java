/*
 * Collects oil-purchase details for the promotion passed in as the "jingjia" extra, on two tabs
 * for the two settlement modes. initData reads that object, the current price and the
 * "current_yingjia" text from the intent. It then builds the two fragments before attaching them
 * to the pager, the same order the other tabbed screens use. orderId, isSince, yporlp,
 * tiyouOrderNum0 and flag are never written in this class, so they keep null, false and "0" unless
 * set from outside through these public fields.
 */
package com.ixbero.shihua.activity.pcenter.newcuxiao;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.bean.JingJia;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.newcuxiao.NewJingJiaLiangPiaoFragment;
import com.ixbero.shihua.fragment.pcenter.newcuxiao.NewJingJiaYiPiaoFragment;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class NewJingJiaCuXiaoActivity extends BaseActivity {

    @ViewInject(R.id.ac_to_examine_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_to_ex_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_to_ex_cvp)
    private ViewPagerCompat mViewPagerCompat;

    /**
     * The two labels line up by index with the two fragments added in initFragments.
     */
    private String[] titles = new String[]{"两票自提", "一票结算"};
    private List<BaseFragment> mArrayFragments;

    /**
     * These fragments are kept in fields as well as in mArrayFragments, but nothing else in this
     * class reads them.
     */
    private NewJingJiaLiangPiaoFragment newMiaoShaLiangPiaoFragment;
    private NewJingJiaYiPiaoFragment newMiaoShaYiPiaoFragment;
    public String orderId;
    public boolean isSince;
    public String yporlp;
    public String tiyouOrderNum0;
    public JingJia jingJia;
    public float price;
    public String yingjia;
    public String flag = "0";

    @Override
    protected void initLayout(Bundle mSavedInstance) {
        setContentView(R.layout.activity_new_jingjia_cuxiaogouyou);
    }

    @Override
    protected void initView(Bundle mSavedInstance) {
        mCustomTitle.setTitle("填写购油信息");
    }

    @Override
    protected void initData() {
        // The extra must be a serialized JingJia; any other type fails this cast with a
        // ClassCastException.
        jingJia = (JingJia) getIntent().getExtras().getSerializable("jingjia");
        // The price arrives as text and is parsed, so "6.5" becomes 6.5f. A missing value throws
        // NullPointerException, and non-numeric text throws NumberFormatException.
        price = new Float(getIntent().getExtras().getString("current_price"));
        yingjia = getIntent().getExtras().getString("current_yingjia");
        initFragments();
        initTabLayout();
    }

    private void initTabLayout() {
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        mTabLayout.setupWithViewPager(mViewPagerCompat);

        // Every callback body is empty, so paging does no extra work here. setupWithViewPager
        // above is what links the tabs to the pages.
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
        newMiaoShaLiangPiaoFragment = new NewJingJiaLiangPiaoFragment();
        newMiaoShaYiPiaoFragment = new NewJingJiaYiPiaoFragment();
        mArrayFragments.add(newMiaoShaLiangPiaoFragment);
        mArrayFragments.add(newMiaoShaYiPiaoFragment);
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
    }
}
