/*
 * Shows a pending-review screen for one order with order_type 10. It reads the order, job,
 * approval and level ids from the launching Intent and posts them to the YIKUFORM endpoint. Only
 * after that call succeeds does it store the form, build the three tab pages and attach them to
 * the pager. initFragments must run before initTabLayout, because the adapter is handed the list
 * that initFragments creates. If the request never succeeds, no adapter is set and the pager stays
 * empty.
 */
package com.ixbero.shihua.activity.pcenter.celue;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.YikuForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.newdetail.CeLueDetailFragment;
import com.ixbero.shihua.fragment.pcenter.chelue.CeLueShenheFragment;
import com.ixbero.shihua.fragment.pcenter.chelue.CeLueshenpiStetusFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class CeLueDaiBanShenHeActivity extends BaseActivity {
    /**
     * Filled by xUtils view injection from the layout set in initLayout; the three ids point into
     * activity_gouyou_daibanshenhe.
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
     * Tab labels are paired by index with mArrayFragments, so keep three titles for the three
     * fragments, in the same order.
     */
    private String[] titles = new String[]{"审批","审批状态","订单详情"};
    public int action;
    /**
     * Holds the last successful YIKUFORM response; it stays null until onSuccess runs.
     */
    public YikuForm mForm;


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
        // The extras keys are "order_id", "JOBID", "approve_id" and "level_id". A missing key
        // leaves its field null, and that null is then put into the request unchanged.
        Bundle bundle=getIntent().getExtras();
        orderId = bundle.getString("order_id");
        jobId = bundle.getString("JOBID");
        approveId = bundle.getString("approve_id");
        levelId = bundle.getString("level_id");

        request();

    }

    private void request() {
        HashMap<String, Object> params = new HashMap<>();
        // user_type is sent only when a second user record exists; otherwise the request goes
        // without it.
        if (null != SHApplication.getInstance().getUser_2()) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        // This fixed type separates this screen's request from the archive screen, which sends 11
        // to the same endpoint.
        params.put("order_type", 10);
        params.put("order_id", orderId);
        params.put("job_id", jobId);
        params.put("approve_id", approveId);
        params.put("level_id", levelId);
        okHttpHelper.post(Contants.API.YIKUFORM, params, new SpotsCallback<YikuForm>(this) {
            @Override
            public void onSuccess(String response, YikuForm gEmployRenwuForm) throws IOException {

                mForm = gEmployRenwuForm;
                // action and mForm are both assigned before the pages are built, so they are
                // already set when initFragments runs.
                action = gEmployRenwuForm.getData().getAction_list();
                initFragments();
                initTabLayout();

            }



        });
    }



    @Override
    protected void initListener() {
        // The listener sits on the whole title view, so a tap anywhere on it closes the screen.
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
        mArrayFragments.add(new CeLueShenheFragment());
        mArrayFragments.add(new CeLueshenpiStetusFragment());
        mArrayFragments.add(new CeLueDetailFragment());
    }
}
