/*
 * Shows one order under two tabs, approval status and order details. initData copies the order id,
 * order type and approval id from the intent extras into public fields. It then builds the two
 * fragments and attaches them, with their titles, to the pager and the tab layout. The back button
 * in the title bar finishes the activity.
 */
package com.ixbero.shihua.activity.pcenter.mytiyouorder;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.mytiyouorder.MyTiYouDetailFragment;
import com.ixbero.shihua.fragment.pcenter.mytiyouorder.MyTiYouShenPiStetusedFragment;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MyTiYouOrderShenHedActivity extends BaseActivity {

    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitleText mCustomTitle;
    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;
    /**
     * These titles are passed with mArrayFragments to ToExamineAdapter, and both arrays have two
     * entries in matching positions.
     */
    private String[] titles = new String[]{"审批状态", "订单详情"};
    private List<BaseFragment> mArrayFragments;

    public String orderId;
    public String orderType;
    public String approveId;

    @Override
    protected void initLayout(Bundle mSavedInstance) {
        setContentView(R.layout.activity_mytiyouorder_shenhed);
    }

    @Override
    protected void initView(Bundle mSavedInstance) {
        mCustomTitle.setTitle("订单详情");
        // The right-hand title is set to empty text.
        mCustomTitle.setRightTitle("");
    }

    @Override
    protected void initData() {
        // The intent must carry extras, or the next line throws on the null bundle. A missing key
        // only leaves its field null.
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("order_id");
        orderType = bundle.getString("order_type");
        approveId = bundle.getString("approve_id");

        initFragments();
        // This runs after initFragments so that the adapter receives the built list rather than
        // null.
        initTabLayout();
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

    private void initTabLayout() {
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    private void initFragments() {
        mArrayFragments = new ArrayList<>();
        mArrayFragments.add(new MyTiYouShenPiStetusedFragment());
        mArrayFragments.add(new MyTiYouDetailFragment());
    }

}
