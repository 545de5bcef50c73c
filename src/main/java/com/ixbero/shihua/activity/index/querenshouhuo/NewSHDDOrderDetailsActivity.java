/*
 * Shows an order in two fixed tabs, order details and vehicle progress, backed by
 * QRSHOrderDetailsFragment and QRSHOrderCarFragment. initData reads the order_id extra into the
 * public orderId field, then fills the fragment list. Only after that does it hand the list and
 * the titles to ToExamineAdapter, whose pages back the ViewPager and TabLayout.
 */
package com.ixbero.shihua.activity.index.querenshouhuo;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.querenshouhuo.QRSHOrderCarFragment;
import com.ixbero.shihua.fragment.pcenter.querenshouhuo.QRSHOrderDetailsFragment;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class NewSHDDOrderDetailsActivity extends BaseActivity {
    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    private ViewPagerCompat mViewPagerCompat;
    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    private List<BaseFragment> mArrayFragments;
    /**
     * Tab labels, matched by index to the fragments added in initFragments: index 0 is details and
     * index 1 is vehicle progress.
     */
    private String[] titles = new String[] {"订单详情","车辆进度"};
    public String orderId;
    private static final String TAG = "NewSHDDOrderDetailsActivity";


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_details1);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("订单详情");
    }
    @Override
    protected void initData() {
        Bundle bundle = this.getIntent().getExtras();
        // The bundle must exist and carry order_id; it is stored before the fragments are created.
        orderId = bundle.getString("order_id");
        // Order matters: initTabLayout passes mArrayFragments to the adapter, so the list has to
        // be filled first.
        initFragments();
        initTabLayout();
    }
    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewSHDDOrderDetailsActivity.this.finish();
            }
        });
    }
    private void initTabLayout() {
        ToExamineAdapter mTabAdapter = new ToExamineAdapter(
                getSupportFragmentManager(), titles, mArrayFragments);
        mViewPagerCompat.setAdapter(mTabAdapter);
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }
    private void initFragments() {
        mArrayFragments = new ArrayList<>();
        mArrayFragments.add(new QRSHOrderDetailsFragment());
        mArrayFragments.add(new QRSHOrderCarFragment());
    }
}
