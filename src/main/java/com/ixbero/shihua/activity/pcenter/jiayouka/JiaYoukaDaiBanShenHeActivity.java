/*
 * Shows a pending fuel card approval with three tabs: the approval action page, the approval
 * status and the order detail. initData reads the order and approval identifiers from the Intent
 * extras and posts them with order type "6" to the form endpoint. Only when that call succeeds are
 * the response and its action value stored and the fragments and tabs built, so until then the
 * pager has no adapter. On failure, the shared fuel card list fragment held by the application, if
 * there is one, is told to refresh.
 */
package com.ixbero.shihua.activity.pcenter.jiayouka;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.YikuForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.newdetail.JiaYouKaDetailFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouka.shenpi.JiaYouKaShenheFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouka.shenpi.JiaYouKaShenpiStetusFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class JiaYoukaDaiBanShenHeActivity extends BaseActivity {


    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;

    private List<BaseFragment> mArrayFragments;
    private String[] titles = {"审批","审批状态", "订单详情"};

    public String orderId;
    public String jobId;
    public String approveId;
    public String levelId;
    private String isXkh;
    private String isKaiKa;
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

        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("order_id");
        jobId = bundle.getString("JOBID");
        approveId = bundle.getString("approve_id");
        // Unlike the read-only approval screen, level_id is read as a String here, so the sender
        // must put it as one. An int extra under this key yields null.
        levelId = bundle.getString("level_id");
        isXkh = bundle.getString("isxyh");
        isKaiKa = bundle.getString("iskaika");
        request();
    }

    private void request() {
        HashMap<String, Object> params = new HashMap<>();
        // user_type is sent only when a user object is available; otherwise the key is left out of
        // the request.
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        params.put("order_type","6");
        params.put("order_id", orderId);
        params.put("job_id", jobId);
        params.put("approve_id", approveId);
        params.put("level_id", levelId);
        okHttpHelper.post(Contants.API.YIKUFORM, params, new SpotsCallback<YikuForm>(this) {
            @Override
            public void onSuccess(String response, YikuForm yikuForm) throws IOException {
                mForm = yikuForm;
                // mForm and action are assigned before initFragments, so they are already set when
                // the fragments are created.
                action = mForm.getData().getAction_list();
                initFragments();
                initTabLayout();
            }

            @Override
            public void onError(String response, int code) {
                // The base callback's error handling runs first, and no tabs are built on this
                // path.
                super.onError(response,code);
                if (SHApplication.getInstance().mJiaYouKaFragment != null)
                    SHApplication.getInstance().mJiaYouKaFragment.refresh();
            }
        });

    }

    @Override
    protected void initListener() {
        // The listener is on the whole title view, so a tap anywhere on it closes the screen.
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
        mArrayFragments.add(new JiaYouKaShenheFragment());
        mArrayFragments.add(new JiaYouKaShenpiStetusFragment());
        mArrayFragments.add(new JiaYouKaDetailFragment());

    }


}
