/*
 * Shows a pending approval task for a ZhanFa order as three tabs: approve, approval status and
 * order detail. initData reads the order, job, approval and level ids from the intent and then
 * calls request. The fragments and tabs are built only inside the success callback, so the pager
 * stays empty until a response arrives, and it stays empty if the request fails. The response is
 * kept in the public fields mForm and action. On error, the application-held ZhanFa fragment is
 * asked to refresh.
 */
package com.ixbero.shihua.activity.pcenter.zhanfa;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.YikuForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.newdetail.ZhanFaDetailFragment;
import com.ixbero.shihua.fragment.pcenter.zhanfa.shenpi.ZhanFaShenheFragment;
import com.ixbero.shihua.fragment.pcenter.zhanfa.shenpi.ZhanFaShenpiStetusFragment;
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
 * 文件描述：展发--待办审核界面
 */
public class ZhanFaDaiBanShenHeActivity extends BaseActivity {
    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;
    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    private List<BaseFragment> mArrayFragments;
    public String  orderId;//订单id
    public String jobId;
    public String approveId;
    /**
     * Read as a String here, whereas the reviewed-order screens read level_id with getInt.
     */
    public String levelId;
    public YikuForm mForm;
    public int action;

    /**
     * One title per fragment added in initFragments, in the same order.
     */
    private String[] titles = {"审批","审批状态", "订单详情"};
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
        Bundle bundle=getIntent().getExtras();
        orderId =bundle.getString("order_id");
        jobId=bundle.getString("JOBID");
        approveId=bundle.getString("approve_id");
        levelId=bundle.getString("level_id");

        request();



    }
    private void request() {


        // Passed as the params argument of okHttpHelper.post. It carries the user type and the
        // order's identifiers.
        HashMap<String, Object> mapHeaders = new HashMap<>();

        // user_type is added only when the application holds a second user record. Otherwise the
        // key is left out of the request.
        if (SHApplication.getInstance().getUser_2() != null) {
            mapHeaders.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());

        }
        // The order type is sent as the string "8", whatever the intent contained.
        mapHeaders.put("order_type", "8");
        mapHeaders.put("order_id", orderId);
        mapHeaders.put("job_id", jobId);
        mapHeaders.put("approve_id", approveId);
        mapHeaders.put("level_id", levelId);


        okHttpHelper.post(Contants.API.YIKUFORM, mapHeaders, new SpotsCallback<YikuForm>(this) {
            @Override
            public void onSuccess(String s, YikuForm yikuForm) throws IOException {

                // The form and its action value are stored before the fragments are created. After
                // that the three tabs are attached in one step.
                mForm = yikuForm;
                action = yikuForm.getData().getAction_list();

                initFragments();
                initTabLayout();
            }

            @Override
            public void onError(String msg, int errorCode) {
                // Runs the default error handling first. Then, if the application has a ZhanFa
                // fragment registered, it is refreshed so that its data is reloaded.
                super.onError(msg, errorCode);
                if (SHApplication.getInstance().mZhanFaFragment !=null) {
                    SHApplication.getInstance().mZhanFaFragment.refresh();
                }


            }
        });


    }
    @Override
    protected void initListener() {
        // The listener is set on the whole title view, so a tap anywhere on the title closes the
        // screen.
        mCustomTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        mArrayFragments.add(new ZhanFaShenheFragment());

        mArrayFragments.add(new ZhanFaShenpiStetusFragment());
        mArrayFragments.add(new ZhanFaDetailFragment());
    }
}
