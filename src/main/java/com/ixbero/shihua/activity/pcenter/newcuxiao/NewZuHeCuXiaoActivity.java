/*
 * Collects oil-purchase details for a combined promotion whose goods come from the
 * application-wide zuheList rather than from the intent. When that list has items, initData picks
 * the first item of goods type "1" as newZuHeYp, reads three prices from the extras, then builds
 * the two settlement tabs. When the list is null or empty, no extras are read and no adapter is
 * set, so the pager and tabs stay empty. orderId, isSince, yporlp, tiyouOrderNum0 and flag are
 * never written here.
 */
package com.ixbero.shihua.activity.pcenter.newcuxiao;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.NewZuHeYp;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.newcuxiao.NewZuHeLiangPiaoFragment;
import com.ixbero.shihua.fragment.pcenter.newcuxiao.NewZuHeYiPiaoFragment;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class NewZuHeCuXiaoActivity extends BaseActivity {

    @ViewInject(R.id.ac_to_examine_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_to_ex_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_to_ex_cvp)
    private ViewPagerCompat mViewPagerCompat;

    private String[] titles = new String[]{"两票自提", "一票结算"};
    private List<BaseFragment> mArrayFragments;

    private NewZuHeLiangPiaoFragment newMiaoShaLiangPiaoFragment;
    private NewZuHeYiPiaoFragment newMiaoShaYiPiaoFragment;
    public String orderId;
    public boolean isSince;
    public String yporlp;
    public String tiyouOrderNum0;
    /**
     * This stays null when no list item has goods type "1", even though the tabs are still built.
     */
    public NewZuHeYp newZuHeYp;
    public String flag = "0";

    /**
     * This is the same list object that SHApplication holds, so changes made to it through either
     * reference are seen by both.
     */
    public List<NewZuHeYp> list;

    /**
     * The prices come from the "countprice", "ypprice" and "yhj" extras. Bundle.getDouble returns
     * 0.0 for a missing key.
     */
    public double countPrice1;

    public double ypPrice;

    public double yhj;

    @Override
    protected void initLayout(Bundle mSavedInstance) {
        setContentView(R.layout.activity_new_zuhe_cuxiaogouyou);
    }

    @Override
    protected void initView(Bundle mSavedInstance) {
        mCustomTitle.setTitle("填写购油信息");
    }

    @Override
    protected void initData() {
        // This is read on every initData, and nothing here sets or clears zuheList itself.
        list = SHApplication.getInstance().zuheList;
        // With a null or empty list, everything below is skipped, including reading the extras.
        if (list != null && list.size() != 0) {
            // pick the first item of goods type "1"
            for (NewZuHeYp item : list) {
                // Each goods type must be non-null, or this comparison throws. Given types ["2",
                // "1" (item A), "1" (item B)], the loop stops at A.
                if (item.getGoods_type().equals("1")) {
                    newZuHeYp = item;
                    break;
                }
            }
            // getExtras() must be non-null here. Values stored under these keys as doubles come
            // back unchanged, for example 128.5 stays 128.5.
            countPrice1 = getIntent().getExtras().getDouble("countprice");
            ypPrice = getIntent().getExtras().getDouble("ypprice");
            yhj = getIntent().getExtras().getDouble("yhj");
            initFragments();
            initTabLayout();
        }
    }

    private void initTabLayout() {
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        mTabLayout.setupWithViewPager(mViewPagerCompat);

        // The callbacks are empty, so selecting a page does not change the prices or the chosen
        // item.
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
        newMiaoShaLiangPiaoFragment = new NewZuHeLiangPiaoFragment();
        newMiaoShaYiPiaoFragment = new NewZuHeYiPiaoFragment();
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
