/*
 * Shows an order that has already been reviewed, using a two- or three-page tabbed pager. Unlike
 * the pending screen, it makes no request: initData reads the extras, writes the order id to an
 * application-wide field, then builds the fragments and tabs at once. The approvestate extra
 * selects which status fragment is shown, and the isgrab extra adds a vehicle-progress page
 * together with its title. The right title button opens XinxiGengHuanActivity with most of the
 * same extras.
 */
package com.ixbero.shihua.activity.pcenter.tiyou.shenpied;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.tiyou.TiYoushenpiStetusFragment;
import com.ixbero.shihua.fragment.pcenter.tiyoued.TiYouDindanedDetailSheHuiLPFragment;
import com.ixbero.shihua.fragment.pcenter.tiyoued.TiYouShenPiStetusedFragment;
import com.ixbero.shihua.fragment.qiangdan.CheLiangStatusFragment;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class TiYouShenHedActivity extends BaseActivity {

    private static final String TAG = "TiYouDaiBanShenHeActivity";

    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;

    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitleText mCustomTitle;

    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;

    private String[] titles = {"审批状态", "订单详情"};
    /**
     * Used instead of titles when isgrab is "1", matching the third page that initFragments adds.
     */
    private String[] titles1 = {"审批状态", "订单详情", "车辆进度"};
    private List<BaseFragment> mArrayFragments;
    public String orderId, approveId, customerId;
    private String isSince;
    private String managerId;
    private String isgrab;
    private String deliveryType;
    private String approveState;
    /**
     * Never read here; it is only passed on to XinxiGengHuanActivity.
     */
    private boolean isPiLing;
    public int orderType;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tiyou_shenhed);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("已审核");
        mCustomTitle.setRightTitle("订单管理");
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        orderType = bundle.getInt("order_type");
        orderId = bundle.getString("order_id");
        approveId = bundle.getString("approve_id");
        customerId = bundle.getString("customer_id");
        approveState = bundle.getString("approvestate");
        managerId = bundle.getString("managerid");
        isSince = bundle.getString("shehuiziti");
        deliveryType = bundle.getString("car_type");
        isgrab = bundle.getString("isgrab");
        isPiLing = bundle.getBoolean("isPiLing");
        // Overwrites whatever order id the application field held before.
        SHApplication.getInstance().dingdanID = orderId;
        // Both methods call equals on isgrab, and initFragments also on approveState, so those
        // extras must be present; initFragments runs first so the list exists when the adapter is
        // created.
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
                // isgrab and approvestate are not passed on; only the listed extras reach the next
                // activity.
                Intent intent = new Intent(TiYouShenHedActivity.this, XinxiGengHuanActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("customer_id", customerId);
                intent.putExtra("approve_id", approveId);
                intent.putExtra("managerid", managerId);
                intent.putExtra("shehuiziti", isSince);
                intent.putExtra("car_type", deliveryType);
                intent.putExtra("order_type", orderType);
                intent.putExtra("isPiLing", isPiLing);
                startActivity(intent);
            }
        });
    }

    private void initTabLayout() {
        // Example: isgrab "1" gives three titles for three pages; "0" or any other value gives
        // two.
        if (isgrab.equals("1")) {
            mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles1, mArrayFragments));
        } else {
            mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        }
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    private void initFragments() {
        mArrayFragments = new ArrayList<>();
        // Example: approvestate "2" or "3" shows the reviewed-status fragment; "1" or any other
        // value shows the status fragment that the pending screen also uses.
        if (approveState.equals("2") || approveState.equals("3")) {
            mArrayFragments.add(new TiYouShenPiStetusedFragment());
        } else {
            mArrayFragments.add(new TiYoushenpiStetusFragment());
        }
        mArrayFragments.add(new TiYouDindanedDetailSheHuiLPFragment());
        // Same check as in initTabLayout, so the page count always matches the title count.
        if (isgrab.equals("1")) {
            mArrayFragments.add(new CheLiangStatusFragment());
        }
    }
}
