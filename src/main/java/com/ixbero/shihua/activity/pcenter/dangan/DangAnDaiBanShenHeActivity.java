/*
 * Shows a pending-review screen for one archive order, sent as order_type 11. It takes its ids
 * from the Intent extras, posts them to the YIKUFORM endpoint, and builds the tab pages only
 * inside the success callback. The response goes into mForm and its action list value into action,
 * both before any page is created. The fragment list has to exist before initTabLayout gives it to
 * the adapter. A failed request leaves the pager without an adapter.
 */
package com.ixbero.shihua.activity.pcenter.dangan;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.YikuForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.newdetail.DangAnDetailFragment;
import com.ixbero.shihua.fragment.pcenter.dangan.DangAnShenheFragment;
import com.ixbero.shihua.fragment.pcenter.dangan.DanganshenpiStetusFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class DangAnDaiBanShenHeActivity extends BaseActivity {
    /**
     * Bound by xUtils view injection to views in activity_gouyou_daibanshenhe, the same layout the
     * other pending-review screen uses.
     */
    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;


    public String orderId;
    public String jobId;
    public String approveId;
    public String levelId;
    private List<BaseFragment> mArrayFragments;
    /**
     * These labels match mArrayFragments by position: approval page, status page, then detail
     * page.
     */
    private String[] titles = new String[]{"审批","审批状态","订单详情"};

    public YikuForm mForm;

    public int action;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gouyou_daibanshenhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("待办审核");


    }

    @Override
    protected void initData() {
        // getString returns null for any missing key, so an absent id is sent as null in the
        // request below.
        Bundle bundle=getIntent().getExtras();
        orderId = bundle.getString("order_id");
        jobId = bundle.getString("JOBID");
        approveId = bundle.getString("approve_id");
        levelId = bundle.getString("level_id");

        request();

    }

    private void request() {
        HashMap<String, Object> params = new HashMap<>();
        // The user type is added only when the second user record is non-null.
        if (null != SHApplication.getInstance().getUser_2()) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        // Same endpoint and parameters as the policy pending screen; only this type value differs.
        params.put("order_type", 11);
        params.put("order_id", orderId);
        params.put("job_id", jobId);
        params.put("approve_id", approveId);
        params.put("level_id", levelId);
        okHttpHelper.post(Contants.API.YIKUFORM, params, new SpotsCallback<YikuForm>(this) {
            @Override
            public void onSuccess(String response, YikuForm gEmployRenwuForm) throws IOException {

                mForm = gEmployRenwuForm;
                // action is taken from the response data before initFragments, so it is set before
                // any page is constructed.
                action = gEmployRenwuForm.getData().getAction_list();
                initFragments();
                initTabLayout();

            }

        });
    }



    @Override
    protected void initListener() {
        // The click handler covers the entire title view, and any tap on it finishes the activity.
        mCustomTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTabLayout() {
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(),titles,mArrayFragments));
        mTabLayout.setupWithViewPager(mViewPagerCompat);

    }

    private void initFragments() {

        mArrayFragments = new ArrayList<>();
        mArrayFragments.add(new DangAnShenheFragment());
        mArrayFragments.add(new DanganshenpiStetusFragment());
        mArrayFragments.add(new DangAnDetailFragment());
    }
}
