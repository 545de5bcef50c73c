/*
 * Shows an approval screen with two tabs, an approval status page and an order detail page, under
 * a custom title bar. initData copies the order and approval identifiers from the launching
 * intent's extras into fields. It then builds the fragment list and binds it to the pager and
 * tabs, in that order, because the tab adapter is created from the finished list. The approval
 * state extra picks which of two status fragments fills the first tab, and the detail fragment
 * fills the second.
 */
package com.ixbero.shihua.activity.pcenter.zijin;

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
import com.ixbero.shihua.fragment.newdetail.ZiJinDetailFragment;
import com.ixbero.shihua.fragment.pcenter.zijin.ZiJinshenpiStetusFragment;
import com.ixbero.shihua.fragment.pcenter.zijin.ZiJinshenpiedStetusFragment;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class ZiJinShenHedActivity extends BaseActivity {
    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitleText mCustomTitle;
    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;
    /**
     * Tab labels pair by index with mArrayFragments: the first is the status tab and the second
     * the detail tab, so both lists must keep the same length and order.
     */
    private String[] titles = new String[]{"审批状态", "订单详情"};
    private List<BaseFragment> mArrayFragments;
    //订单标识
    public int orderType;
    //订单id
    public String orderId;
    public String jobId;
    //审批 id
    public String approveId;
    //审批层级
    public int levelId;
    public int action;
    private String approveState;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yiku_daibanshenhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("待办审核");
        // The user object is null-checked before getUser_type() is read. Both branches leave the
        // right button hidden; only user type "2" also gets its label set.
        if (SHApplication.getInstance().getUser_2() != null && SHApplication.getInstance().getUser_2().getUser_type().equals("2")) {
            mCustomTitle.setRightTitle("评价");
            mCustomTitle.getRightButton().setVisibility(View.GONE);
        } else {
            mCustomTitle.getRightButton().setVisibility(View.GONE);
        }


    }

    @Override
    protected void initData() {
        // Assumes the intent carries extras. A missing int key reads as 0, while a missing
        // "approvestate" leaves approveState null and makes the equals call in initFragments
        // throw.
        Bundle bundle = getIntent().getExtras();
        orderType = bundle.getInt("order_type");
        orderId = bundle.getString("order_id");
        jobId = bundle.getString("JOBID");
        approveId = bundle.getString("approve_id");
        levelId = bundle.getInt("level_id");
        approveState = bundle.getString("approvestate");
        initFragments();
        initTabLayout();

    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZiJinShenHedActivity.this, SalePjActivity.class);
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
        // State "2" or "3" picks ZiJinshenpiedStetusFragment; any other value, for example "1",
        // picks ZiJinshenpiStetusFragment.
        if (approveState.equals("2") || approveState.equals("3")) {
            mArrayFragments.add(new ZiJinshenpiedStetusFragment());

        } else {
            mArrayFragments.add(new ZiJinshenpiStetusFragment());

        }
        mArrayFragments.add(new ZiJinDetailFragment());
    }
}
