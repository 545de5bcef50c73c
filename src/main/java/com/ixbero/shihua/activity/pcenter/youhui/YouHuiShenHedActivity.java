/*
 * Shows an already-reviewed discount approval without any network call. It reads the order type,
 * ids, level and approval state from the launching intent and builds two pages at once: a status
 * page chosen by the approval state, followed by the order details. Both pages are bound to the
 * tab bar through the pager. The title's right button, labelled "评价" for user type "2", opens
 * SalePjActivity for the same order.
 */
package com.ixbero.shihua.activity.pcenter.youhui;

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
import com.ixbero.shihua.fragment.newdetail.YouHuiDetailFragment;
import com.ixbero.shihua.fragment.pcenter.youhui.YouHuishenpiStetusFragment;
import com.ixbero.shihua.fragment.pcenter.youhui.YouHuishenpiedStetusFragment;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * @ClassName: YouHuiShenHedActivity
 * @Description: 优惠已审核的activity
 */
public class YouHuiShenHedActivity extends BaseActivity {
    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitleText mCustomTitle;

    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;
    private List<BaseFragment> mArrayFragments;
    /**
     * Two labels for the two pages built in initFragments. The first label covers whichever status
     * page was chosen.
     */
    private String titles[] = {"审批状态", "订单详情"};
    public String orderId;
    public String jobId;
    public String approveId;
    /**
     * Read with getInt, so it is 0 when the extra is missing or was stored as another type.
     */
    public int levelId;
    public int orderType;
    /**
     * Approval state code from the intent. initFragments calls equals on it, so the extra must be
     * present.
     */
    private String approveState;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yiku_daibanshenhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("待办审核");
        // The label is set only for a held user whose user_type equals "2". Without such a user,
        // the else branch runs.
        if (SHApplication.getInstance().getUser_2() != null &&
                SHApplication.getInstance().getUser_2().getUser_type().equals("2")) {
            mCustomTitle.setRightTitle("评价");
            mCustomTitle.getRightButton().setVisibility(View.GONE);
        } else {
            mCustomTitle.getRightButton().setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        orderType = bundle.getInt("order_type");
        orderId = bundle.getString("order_id");  //订单ID
        jobId = bundle.getString("JOBID"); //审批ID
        approveId = bundle.getString("approve_id");//流程ID
        levelId = bundle.getInt("level_id");//等级ID
        approveState = bundle.getString("approvestate");

        // Pages are built synchronously here; initFragments must come first so the adapter
        // receives a filled list.
        initFragments();
        initTabLayout();
    }

    @Override
    protected void initListener() {
        // Only the back view closes the screen; the rest of the title is not clickable here.
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the order id is passed to the rating screen.
                Intent intent = new Intent(YouHuiShenHedActivity.this, SalePjActivity.class);
                intent.putExtra("order_id", orderId);
                startActivity(intent);
            }
        });
    }

    /**
     * @Title: initTabLayout
     * @Description: 加载viewPager和TitleBar
     */
    private void initTabLayout() {
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    /**
     * @Title: initFragments
     * @Description: 按审批状态选择状态页面，再加订单详情页面
     */
    private void initFragments() {
        mArrayFragments = new ArrayList<>();
        // State "2" or "3" gets the reviewed-status page. Any other value, for example "1", gets
        // the ordinary status page. Either way the list holds exactly two pages, matching titles.
        if (approveState.equals("2") || approveState.equals("3")) {
            mArrayFragments.add(new YouHuishenpiedStetusFragment());
        } else {
            mArrayFragments.add(new YouHuishenpiStetusFragment());
        }
        mArrayFragments.add(new YouHuiDetailFragment());
    }
}
