/*
 * Shows the pending-approval screen for a station order. It reads the order, job, approve and
 * level ids from the launching intent and posts them with order type "7" to the form endpoint. On
 * success it stores the returned form and its action value in public fields, then builds three
 * tabs: approve, approval status and order detail. On failure it asks the station fragment held on
 * the application instance, if any, to refresh.
 */
package com.ixbero.shihua.activity.pcenter.jiayouzhan.shenpi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.YikuForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.newdetail.JiaYouZhanDetailFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouzhan.shenpi.JiaYouZhanShenheFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouzhan.shenpi.JiaYouZhanShenpiStetusFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 加油站待办审核Activity
 */
public class JiaYouZhanDaiBanShenHeActivity extends BaseActivity {

    private List<BaseFragment> mArrayFragments;
    /**
     * Tab titles pair by index with the fragments added in initFragments, so both must keep the
     * same order and count of three.
     */
    private String[] titles = new String[]{"审批", "审批状态", "订单详情"};

    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;
    /**
     * mForm and action are set only inside onSuccess. Before the response arrives they are null
     * and 0.
     */
    public YikuForm mForm;
    public String jobId, approveId, orderId, levelId;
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
        // getExtras is used without a check, so the activity expects to be started with extras.
        // Any missing key comes back null and is sent as a null parameter.
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("order_id");
        jobId = bundle.getString("JOBID");
        approveId = bundle.getString("approve_id");
        levelId = bundle.getString("level_id");

        request();
    }

    private void request() {
        HashMap<String, Object> params = new HashMap<>();
        // user_type is sent only when a second user object exists on the application; otherwise
        // the key is left out.
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        // The order type is fixed here, so this screen always requests type "7".
        params.put("order_type", "7");
        params.put("order_id", orderId);
        params.put("job_id", jobId);
        params.put("approve_id", approveId);
        params.put("level_id", levelId);

        okHttpHelper.post(Contants.API.YIKUFORM, params, new SpotsCallback<YikuForm>(JiaYouZhanDaiBanShenHeActivity.this) {
            @Override
            public void onSuccess(String response, YikuForm o) throws IOException {
                // Fragments and tabs are built only in this callback. Until the response arrives,
                // and after any error, the pager has no adapter.
                mForm = o;
                action = o.getData().getAction_list();
                initFragments();
                initTabLayout();
            }

            @Override
            public void onError(String exception, int code) {
                super.onError(exception, code);
                // The failure path never builds the tabs. It only refreshes the application-held
                // fragment when one is registered.
                if (SHApplication.getInstance().mJiaYouZhanFragment != null) {
                    SHApplication.getInstance().mJiaYouZhanFragment.refresh();
                }
            }

        });
    }

    @Override
    protected void initListener() {
        // The listener sits on the whole title view rather than on its back button, so a tap
        // anywhere on the title closes the screen.
        mCustomTitle.setOnClickListener(new View.OnClickListener() {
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
        mArrayFragments.add(new JiaYouZhanShenheFragment());
        mArrayFragments.add(new JiaYouZhanShenpiStetusFragment());
        mArrayFragments.add(new JiaYouZhanDetailFragment());
    }

}
