/*
 * Shows an already-reviewed freight order as two tabs: approval status and order detail. initData
 * copies the intent extras into fields, most of them public, then builds the fragment list and
 * binds it to the pager and the tab strip. Which status fragment is used depends on the approval
 * state passed in. The title's right button opens MoreForYunFeiActivity for this order, and the
 * back button closes the screen.
 */
package com.ixbero.shihua.activity.pcenter.yunfei.shenpied;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.newdetail.YunFeiDetailFragment;
import com.ixbero.shihua.fragment.pcenter.yunfei.YunFeishenpiStetusFragment;
import com.ixbero.shihua.fragment.pcenter.yunfeied.YunFeishenpiedStetusFragment;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 文件描述：已审核的运费订单
 */
public class YunFeiShenHedActivity extends BaseActivity {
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
    public String yunfei;

    /**
     * Matched to mArrayFragments by position: index 0 is the status page and index 1 is the detail
     * page.
     */
    private String[] titles = {"审批状态", "订单详情"};

    @Override
    protected void initLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_yiku_daibanshenhe);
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
        // The "approvestate" extra must be present, because initFragments calls equals on it.
        approveState = bundle.getString("approvestate");
        // The "is_old_data" extra is kept in the yunfei field as a String.
        yunfei = bundle.getString("is_old_data");
        // initFragments has to run before initTabLayout. The adapter is built from
        // mArrayFragments, which is still null until initFragments fills it.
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
                Intent intent = new Intent(YunFeiShenHedActivity.this, MoreForYunFeiActivity.class);
                intent.putExtra("order_id",orderId);
                //固定为运费订单类型
                intent.putExtra("order_type", 4);
                startActivity(intent);
            }
        });
    }


    private void initTabLayout() {
        // ToExamineAdapter pairs each title with its fragment. setupWithViewPager then creates one
        // tab per adapter page, giving two tabs here.
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    private void initFragments() {
        mArrayFragments = new ArrayList<>();


        // Approval states "2" and "3" select the reviewed-status fragment. Any other value, for
        // example "1", selects the pending-status fragment. Either way the detail fragment is
        // added second.
        if (approveState.equals("2") || approveState.equals("3")) {
            mArrayFragments.add(new YunFeishenpiedStetusFragment());
        } else {
            mArrayFragments.add(new YunFeishenpiStetusFragment());
        }
        mArrayFragments.add(new YunFeiDetailFragment());


    }


}
