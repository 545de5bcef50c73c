/*
 * Shows an already-reviewed order with two tabs, approval status and order details. initData reads
 * the order type, ids, level and approval state from the Intent extras. It then builds the
 * fragments and tabs at once, without a network request. The approval state decides which status
 * fragment fills the first tab.
 */
package com.ixbero.shihua.activity.pcenter.jiandang;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.jiandang.ModfiyJianDangshenpiStetusFragment;
import com.ixbero.shihua.fragment.pcenter.jiandang.ModifyJianDangfDetailFragment;
import com.ixbero.shihua.fragment.pcenter.jiandang.ModifyJianDangshenpiedStetusFragment;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class ModifyJianDangShenHedActivity extends BaseActivity {


    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitleText mCustomTitle;

    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;

    private String[] titles = {"审批状态","订单详情"};
    private List<BaseFragment> mArrayFragments;
    /**
     * levelId and orderType are read as ints here, unlike the string ids.
     */
    public int orderType, levelId, action;
    public String orderId, jobId, approveId;
    private String approveState;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yiku_daibanshenhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("已审核");
        mCustomTitle.setRightTitle("");
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        orderType = bundle.getInt("order_type");
        orderId = bundle.getString("order_id");
        jobId = bundle.getString("JOBID");
        approveId = bundle.getString("approve_id");
        levelId = bundle.getInt("level_id");
        // The approvestate extra must be present, because initFragments calls equals on it and a
        // missing extra would throw.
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
    }

    /**
     * Needs mArrayFragments to be filled first, which initData ensures by calling initFragments
     * before this method.
     */
    private void initTabLayout() {
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    private void initFragments() {
        mArrayFragments = new ArrayList<>();
        // Approval states "2" and "3" get ModifyJianDangshenpiedStetusFragment, and any other
        // value, for example "1", gets ModfiyJianDangshenpiStetusFragment. The list therefore
        // always has two entries, matching the two titles.
        if (approveState.equals("2") || approveState.equals("3")){
            mArrayFragments.add(new ModifyJianDangshenpiedStetusFragment());
        }else {
            mArrayFragments.add(new ModfiyJianDangshenpiStetusFragment());
        }

        mArrayFragments.add(new ModifyJianDangfDetailFragment());
    }
}
