/*
 * Shows a read-only approval view for a fuel card order with two tabs: an approval-status page and
 * the order detail page. initData copies the order and approval identifiers from the launching
 * Intent's extras into fields, then builds the fragment list and binds it to the pager and tab
 * strip. The approvestate extra decides which status fragment fills the first tab. The titles
 * array lines up by index with the fragment list. The title bar's back button closes the screen,
 * and its right button opens the evaluation screen for the current order.
 */
package com.ixbero.shihua.activity.pcenter.jiayouka;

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
import com.ixbero.shihua.fragment.newdetail.JiaYouKaDetailFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouka.shenpi.JiaYouKaShenpiStetusFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouka.shenpied.JiaYouKashenpiedStetusFragment;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class JiaYouKaShenHedActivity extends BaseActivity {


    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitleText mCustomTitle;
    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;

    private List<BaseFragment> mArrayFragments;
    private String[] titles = {"审批状态", "订单详情"};

    public String  orderId;
    public int orderType;
    public String jobId;
    public String approveId;
    public int levelId;
    private String approveState;
    private String isXkh;
    private String isKaiKa;
    public int action;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yiku_daibanshenhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("待办审核");
        // The right title text is set only for users whose type is "2". In both branches the right
        // button itself ends up hidden.
        if (SHApplication.getInstance().getUser_2() != null
                && SHApplication.getInstance().getUser_2().getUser_type().equals("2")) {
            mCustomTitle.setRightTitle("评价");
            mCustomTitle.getRightButton().setVisibility(View.GONE);
        } else {
            mCustomTitle.getRightButton().setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

        // Assumes the activity was started with extras, since a null Bundle here would throw on
        // the first read. getInt returns 0 for a missing key, while getString returns null.
        Bundle bundle = getIntent().getExtras();
        orderType = bundle.getInt("order_type");
        orderId = bundle.getString("order_id");
        jobId = bundle.getString("JOBID");
        approveId = bundle.getString("approve_id");
        levelId = bundle.getInt("level_id");
        approveState = bundle.getString("approvestate");
        isXkh = bundle.getString("isxyh");
        isKaiKa = bundle.getString("iskaika");

        // Fragments must exist before initTabLayout runs, because it hands mArrayFragments to the
        // adapter.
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
                Intent intent = new Intent(JiaYouKaShenHedActivity.this, SalePjActivity.class);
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
        // States "2" and "3" get the already-processed status fragment, and anything else gets the
        // pending one. A missing approvestate extra leaves approveState null, and this call
        // throws.
        if (approveState.equals("2") || approveState.equals("3"))
            mArrayFragments.add(new JiaYouKashenpiedStetusFragment());
        else
            mArrayFragments.add(new JiaYouKaShenpiStetusFragment());
        mArrayFragments.add(new JiaYouKaDetailFragment());

    }


}
