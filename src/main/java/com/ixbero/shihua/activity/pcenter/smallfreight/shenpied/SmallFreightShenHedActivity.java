/*
 * Shows a reviewed order as two tabs, an approval-status tab and an order-detail tab. initData
 * copies the order and approval extras from the launching Intent into fields, then calls
 * initFragments and then initTabLayout. That order matters because the pager adapter is handed the
 * fragment list, so the list must exist first. Which status fragment fills the first tab depends
 * on the approvestate extra.
 */
package com.ixbero.shihua.activity.pcenter.smallfreight.shenpied;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.smallfreight.SmallFreightDetailFragment;
import com.ixbero.shihua.fragment.pcenter.smallfreight.SmallFreightshenpiStetusFragment;
import com.ixbero.shihua.fragment.pcenter.smallfreight.SmallFreightshenpiedStetusFragment;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 已审核页面
 */

public class SmallFreightShenHedActivity extends BaseActivity {
    public int action;
    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitleText mCustomTitle;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;
    /**
     * Tab labels, matched to mArrayFragments by index: 0 is the status fragment and 1 is the
     * detail fragment.
     */
    private String[] titles = {"审批状态", "订单详情"};
    private List<BaseFragment> mArrayFragments;
    public int orderType;
    public String orderId;
    public String yunfei;
    public String approveId;
    public int levelId;
    public String jobId;
    private String approveState;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_smallfreight_shenhed);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("已审核");
        mCustomTitle.setRightTitle("更多操作");
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        orderType = bundle.getInt("order_type");
        orderId = bundle.getString("order_id");
        jobId = bundle.getString("JOBID");
        approveId = bundle.getString("approve_id");
        levelId = bundle.getInt("level_id");
        // approveState is compared with equals in initFragments, so the approvestate extra must be
        // present.
        approveState = bundle.getString("approvestate");
        // yunfei holds the is_old_data extra, not a value under its own name.
        yunfei = bundle.getString("is_old_data");

        initFragments();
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
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initTabLayout() {
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    private void initFragments() {
        mArrayFragments = new ArrayList<>();
        // A state of "2" or "3" picks SmallFreightshenpiedStetusFragment; any other string,
        // including an empty one, picks SmallFreightshenpiStetusFragment.
        if (approveState.equals("2")||approveState.equals("3")) {
            mArrayFragments.add(new SmallFreightshenpiedStetusFragment());
        }else {
            mArrayFragments.add(new SmallFreightshenpiStetusFragment());
        }

        // The detail fragment is always added second, so it lines up with the second title.
        mArrayFragments.add(new SmallFreightDetailFragment());
    }

}
