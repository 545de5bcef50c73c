/*
 * Shows one customer's orders in three swipeable tabs, one fragment per tab, under a title bar
 * whose back button closes the screen. initData reads the customer id from the launching intent
 * and keeps it in a public field. It then builds the fragment list and only after that hands the
 * list, with the tab titles, to the pager adapter and links the TabLayout to the pager.
 */
package com.ixbero.shihua.activity.pcenter.myorder;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.myorder.MyGouYouOrderFragment;
import com.ixbero.shihua.fragment.pcenter.myorder.MyYiKuOrderFragment;
import com.ixbero.shihua.fragment.pcenter.newtiyou.NewMyTiYouOrderFragment;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MyOrder1Activity extends BaseActivity {

    @ViewInject(R.id.ac_myorder_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_myorder_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_myorder_cvp)
    private ViewPagerCompat mViewPagerCompat;
    /**
     * These tab labels go to ToExamineAdapter together with mArrayFragments, and both hold three
     * entries in matching positions. Adding a tab means adding to both at the same index.
     */
    private String[] titles = new String[]{"购油", "提油", "换库"};
    private List<BaseFragment> mArrayFragments;

    public String customerId;

    @Override
    protected void initLayout(Bundle mSavedInstance) {
        setContentView(R.layout.activity_myorder);
    }

    @Override
    protected void initView(Bundle mSavedInstance) {
        mCustomTitle.setTitle("我的订单");
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras, because getExtras() returns null without them
        // and this line then throws. MyOrderActivity supplies the "customer_id" extra when a row
        // is tapped.
        customerId = getIntent().getExtras().getString("customer_id");
        // This must run before initTabLayout, which passes mArrayFragments to the adapter and
        // would pass null if the order were swapped.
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
    }

    private void initTabLayout() {
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    private void initFragments() {
        mArrayFragments = new ArrayList<>();
        mArrayFragments.add(new MyGouYouOrderFragment());
        mArrayFragments.add(new NewMyTiYouOrderFragment());
        mArrayFragments.add(new MyYiKuOrderFragment());
    }

}
