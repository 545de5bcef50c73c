/*
 * Shows an already-reviewed ZhanFa order as two tabs: approval status and order detail. initData
 * copies the intent extras into fields, then builds the fragments and binds them to the pager and
 * the tab strip. The status fragment is chosen from the approval state passed in. initView sets
 * the right title button from the current user's type, and initListener makes that button open
 * SalePjActivity for this order; the back button closes the screen.
 */
package com.ixbero.shihua.activity.pcenter.zhanfa;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.SalePjActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.newdetail.ZhanFaDetailFragment;
import com.ixbero.shihua.fragment.pcenter.zhanfa.shenpi.ZhanFaShenpiStetusFragment;
import com.ixbero.shihua.fragment.pcenter.zhanfa.shenpied.ZhanFashenpiedStetusFragment;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 文件描述：已审核的展发订单
 */
public class ZhanFaShenHedActivity extends BaseActivity {
    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitleText mCustomTitle;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;
    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    private List<BaseFragment> mArrayFragments;
    public String orderId;//订单id
    private String approveState;
    public int orderType;
    public int action;
    public String jobId;
    public String approveId;
    public int levelId;

    private String[] titles = {"审批状态", "订单详情"};

    @Override
    protected void initLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_yiku_daibanshenhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("待办审核");

        // For a user whose type is "2", the right button is given the text "评价". In both branches
        // the button ends up GONE.
        if (SHApplication.getInstance().getUser_2() != null && SHApplication.getInstance().getUser_2().getUser_type().equals("2")) {

            mCustomTitle.setRightTitle("评价");
            mCustomTitle.getRightButton().setVisibility(View.GONE);
        } else {
            mCustomTitle.getRightButton().setVisibility(View.GONE);
        }


    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // order_type and level_id are read with getInt, so a missing extra gives 0.
        orderType = bundle.getInt("order_type");
        orderId = bundle.getString("order_id");
        jobId = bundle.getString("JOBID");
        approveId = bundle.getString("approve_id");
        levelId = bundle.getInt("level_id");
        // This extra must be present, because initFragments calls equals on it.
        approveState = bundle.getString("approvestate");
        // initFragments must come first, because initTabLayout builds the adapter from the list it
        // fills.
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
            public void onClick(View view) {
                // Sends only order_id, with no order_type extra.
                Intent intent = new Intent(ZhanFaShenHedActivity.this, SalePjActivity.class);
                intent.putExtra("order_id", orderId);
                startActivity(intent);
            }
        });
    }


    private void initTabLayout() {
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    private void initFragments() {
        mArrayFragments = new ArrayList<>();


        // Approval states "2" and "3" select the reviewed-status fragment. Any other state, for
        // example "1", selects the pending-status fragment. The detail fragment always follows at
        // index 1.
        if (approveState.equals("2") || approveState.equals("3")) {
            mArrayFragments.add(new ZhanFashenpiedStetusFragment());
        } else {
            mArrayFragments.add(new ZhanFaShenpiStetusFragment());
        }
        mArrayFragments.add(new ZhanFaDetailFragment());


    }


}
