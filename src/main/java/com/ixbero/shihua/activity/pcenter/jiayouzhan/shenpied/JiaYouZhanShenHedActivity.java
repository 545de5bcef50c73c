package com.ixbero.shihua.activity.pcenter.jiayouzhan.shenpied;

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
import com.ixbero.shihua.fragment.newdetail.JiaYouZhanDetailFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouzhan.shenpi.JiaYouZhanShenpiStetusFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouzhan.shenpied.JiaYouZhanshenpiedStetusFragment;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * Shows an already-handled station approval with two tabs: approval status and order detail. The
 * tabs are built straight from the launching intent's extras, with no request. The approvestate
 * extra decides which status fragment goes first. The title's right button is hidden, but it has a
 * listener that opens the sale evaluation screen with this order id.
 */
public class JiaYouZhanShenHedActivity extends BaseActivity {

    private List<BaseFragment> mArrayFragments;
    /**
     * Pairs by index with the two fragments from initFragments.
     */
    private String[] titles = new String[]{"审批状态", "订单详情"};

    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitleText mCustomTitle;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;
    public String jobId, approveId, orderId;
    public int action,orderType;
    /**
     * Unlike the pending screen, the level id is an int here, read with getInt.
     */
    public int levelId;
    private String approveState;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yiku_daibanshenhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("待办审核");
        // Both branches leave the right button GONE; only user type "2" also gets the "评价" label.
        if (SHApplication.getInstance().getUser_2()!=null&&SHApplication.getInstance().getUser_2().getUser_type().equals("2")) {
            mCustomTitle.setRightTitle("评价");
            mCustomTitle.getRightButton().setVisibility(View.GONE);
        }else{
            mCustomTitle.getRightButton().setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 for a missing order_type or level_id key.
        orderType =bundle.getInt("order_type");
        orderId = bundle.getString("order_id");
        jobId = bundle.getString("JOBID");
        approveId = bundle.getString("approve_id");
        levelId = bundle.getInt("level_id");
        // Must be present: initFragments calls equals on it, so a missing "approvestate" extra
        // throws NullPointerException.
        approveState = bundle.getString("approvestate");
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
                // Only the order id is passed to the evaluation screen.
                Intent intent = new Intent(JiaYouZhanShenHedActivity.this, SalePjActivity.class);
                intent.putExtra("order_id",orderId);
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
        // State "2" or "3" gets the handled-status fragment; any other value, such as "1", gets
        // the regular status fragment.
        if (approveState.equals("2") || approveState.equals("3")) {
            mArrayFragments.add(new JiaYouZhanshenpiedStetusFragment());
        } else {
            mArrayFragments.add(new JiaYouZhanShenpiStetusFragment());
        }
        mArrayFragments.add(new JiaYouZhanDetailFragment());
    }

}
