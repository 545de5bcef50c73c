/*
 * Shows a two-tab pager for a lead-seal order, with the tabs chosen by the op_type extra. "2"
 * pairs a seal-applying fragment with an order detail fragment, and "1" pairs a seal-issuing
 * fragment with the same detail fragment. initData reads order_id, op_type and icon_title from the
 * launching intent, sets the title and keeps the first comma-separated id. It then builds the
 * fragments and binds them to the ViewPager and TabLayout through ToExamineAdapter. Results from
 * activities started here go to whichever tab is showing.
 */
package com.ixbero.shihua.activity.index.qianfeng;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.index.qianfeng.NewQianFengHaoFragment;
import com.ixbero.shihua.fragment.index.qianfeng.NewQianfengPaiZhaoFragment;
import com.ixbero.shihua.fragment.index.qianfeng.QianFengDetailFragment;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class QianFenPaiZhaoActivity extends BaseActivity {
    public static final String TAG = "ToExamineActivity";
    @ViewInject(R.id.ac_to_examine_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_to_ex_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_to_ex_cvp)
    public ViewPagerCompat mViewPagerCompat;
    private List<BaseFragment> mArrayFragments;
    ToExamineAdapter toExamineAdapter;
    /**
     * Raw order_id extra, which may hold several ids separated by commas.
     */
    public String orderId;
    public String op_type;
    public String icon_title;
    public String first_order_id;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qianfenpaizhao);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Precondition: the intent carries extras including order_id, because orderId is split
        // below with no null check.
        orderId = getIntent().getExtras().getString("order_id");
        op_type = getIntent().getExtras().getString("op_type");
        icon_title = getIntent().getExtras().getString("icon_title");
        mCustomTitle.setTitle(icon_title);
        String s = orderId;
        // Keeps the first id of the list; e.g. "101,102,103" gives first_order_id "101", and an id
        // with no comma is kept whole.
        String[] str = s.split(",");
        first_order_id = str[0];
        initFragments();
    }

    private void initFragments() {
        mArrayFragments = new ArrayList<>();
        String[] titles = null;
        // In each branch the fragments are added in the same order as the titles array, so the
        // page at index i pairs with titles[i].
        if ("2".equals(op_type)) {
            NewQianfengPaiZhaoFragment newQianfengPaiZhaoFragment = new NewQianfengPaiZhaoFragment();
            mArrayFragments.add(newQianfengPaiZhaoFragment);
            QianFengDetailFragment qianFengDetailFragment = new QianFengDetailFragment();
            mArrayFragments.add(qianFengDetailFragment);

            titles = new String[]{"铅封施封", "订单详情"};
        } else if ("1".equals(op_type)) {
            NewQianFengHaoFragment newQianFengHaoFragment = new NewQianFengHaoFragment();
            mArrayFragments.add(newQianFengHaoFragment);
            QianFengDetailFragment qianFengDetailFragment = new QianFengDetailFragment();
            mArrayFragments.add(qianFengDetailFragment);

            titles = new String[]{"铅封发放", "订单详情"};
        }

        // Any other op_type leaves titles null and the fragment list empty, and the adapter is
        // built with those.
        toExamineAdapter = new ToExamineAdapter(getSupportFragmentManager(),
                titles, mArrayFragments);
        mViewPagerCompat.setAdapter(toExamineAdapter);
        // Binds the tabs to the pager that now holds the adapter, so tab taps and swipes stay in
        // step.
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QianFenPaiZhaoActivity.this.finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // instantiateItem at the current position returns the page fragment of the visible tab, so
        // only that tab receives the result; switching tabs before the result arrives sends it to
        // the newly shown tab.
        Fragment fragment = (Fragment) toExamineAdapter.instantiateItem(mViewPagerCompat, mViewPagerCompat.getCurrentItem());
        fragment.onActivityResult(requestCode, resultCode, data);

    }
}
