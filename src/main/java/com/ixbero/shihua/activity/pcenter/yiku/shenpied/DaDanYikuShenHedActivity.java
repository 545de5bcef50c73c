/*
 * Shows an already-reviewed large-order depot item as two tabs, approval status and order details.
 * The tabs are built straight from the launching intent, with no network request. The approvestate
 * extra picks which status fragment fills the first tab. The title bar's right button opens
 * MoreForYiKuActivity for this order. Identifiers are kept in public fields, so other classes can
 * read them.
 */
package com.ixbero.shihua.activity.pcenter.yiku.shenpied;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.newdetail.YiKuDetailFragment;
import com.ixbero.shihua.fragment.pcenter.yiku.YiKushenpiStetusFragment;
import com.ixbero.shihua.fragment.pcenter.yikued.YiKushenpiedStetusFragment;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class DaDanYikuShenHedActivity extends BaseActivity {

    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;//tab
    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitleText mCustomTitle;//标题头
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;//滑动页面
    /**
     * Two titles match the two fragments that initFragments adds in every case.
     */
    private String[] titles =
            new String[]{"审批状态", "订单详情"};//不同地位的可访问Tab标题
    private List<BaseFragment> mArrayFragments;//碎片集合

    public int orderType;
    public String orderId;
    public String jobId;
    public String approveId;
    public int levelId;
    private String approveState;

    public int action;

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
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        orderType = bundle.getInt("order_type");
        orderId = bundle.getString("order_id");
        jobId = bundle.getString("JOBID");
        approveId = bundle.getString("approve_id");
        levelId = bundle.getInt("level_id");
        // Kept as a String; initFragments compares it with "2" and "3".
        approveState = bundle.getString("approvestate");
        // The fragment list must exist before initTabLayout, since the adapter is built from it.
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
                Intent intent = new Intent(DaDanYikuShenHedActivity.this, MoreForYiKuActivity.class);
                intent.putExtra("order_id", orderId);
                // order_type is sent as the fixed value 3 rather than the orderType read from the
                // extras.
                intent.putExtra("order_type", 3);
                startActivity(intent);
            }
        });

    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    private void initFragments() {
        /** * 创建碎片 */
        mArrayFragments = new ArrayList<>();
        // States "2" and "3" get the reviewed-status fragment; any other string, e.g. "1", gets
        // the pending-status fragment used by the approval screens.
        if (approveState.equals("2") || approveState.equals("3")) {
            mArrayFragments.add(new YiKushenpiedStetusFragment());
        } else {
            mArrayFragments.add(new YiKushenpiStetusFragment());
        }
        mArrayFragments.add(new YiKuDetailFragment());
    }


}
