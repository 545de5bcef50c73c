/*
 * Shows the pending-approval screen for a large-order depot item. It reads the order identifiers
 * from the launching intent and posts them with order_type 22 to the YIKUFORM endpoint. The
 * reply's form_id decides the first tab, after which the pager and tab strip are bound, so tabs
 * only appear after a successful reply. On failure the depot list fragment held by the application
 * is refreshed instead. The identifiers, action code and form are public fields, so other classes
 * can read them.
 */
package com.ixbero.shihua.activity.pcenter.yiku.shenpi;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.YikuForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.yiku.DaDanYiKuDetailFragment;
import com.ixbero.shihua.fragment.pcenter.yiku.DaDanYiKushenpiStetusFragment;
import com.ixbero.shihua.fragment.pcenter.yiku.DaDanYikuShenheFragment;
import com.ixbero.shihua.fragment.pcenter.yiku.DaDanYikuShenheFragment1;
import com.ixbero.shihua.fragment.pcenter.yiku.DaDanYikuShenheFragment2;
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
 * 大单代办审核页面的滑动代码
 */
public class DaDanYikuDaiBanShenHeActivity extends BaseActivity {
    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout                         mTabLayout;//tab
    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitle mCustomTitle;//标题头
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public  ViewPagerCompat                   mViewPagerCompat;//滑动页面
    /**
     * These three titles match the case where an approval fragment is added; initFragments swaps
     * in a two-title array otherwise, so titles and fragments keep the same length for the
     * adapter.
     */
    private String[]                          titles =
            new String[]{"审批", "审批状态", "订单详情"};//不同地位的可访问Tab标题
    private List<BaseFragment> mArrayFragments;//碎片集合

    public String orderId;
    public String jobId;
    public String approveId;
    public int    levelId;

    /**
     * Copied from getAction_list() in the reply; it stays 0 until the request succeeds.
     */
    public int action;

    public YikuForm mForm;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gouyou_daibanshenhe_dadan);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("待办审核");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        orderId = bundle.getString("order_id");
        jobId = bundle.getString("JOBID");
        approveId = bundle.getString("approve_id");
        // Bundle.getInt gives 0 when level_id is absent, and the getString calls above give null
        // for missing keys.
        levelId = bundle.getInt("level_id");
        request();

    }

    private void request() {
        HashMap<String, Object> params = new HashMap<>();
        // user_type is sent only when getUser_2() returns an object; otherwise the key is left out
        // of the request.
        if (SHApplication.getInstance().getUser_2()!=null) {
            params.put("user_type",SHApplication.getInstance().getUser_2().getUser_type());
        }
        // 22 is this screen's order type; the non-large-order approval screen posts 3 to the same
        // endpoint.
        params.put("order_type", 22);
        params.put("order_id", orderId);
        params.put("job_id", jobId);
        params.put("approve_id", approveId);
        params.put("level_id", levelId);
        okHttpHelper.post(Contants.API.YIKUFORM, params, new SpotsCallback<YikuForm>(this) {

            @Override
            public void onSuccess(String msg, YikuForm o) throws IOException {
                mForm = o;
                int form_id = o.getData().getForm_id();
                action = o.getData().getAction_list();
                // initFragments must run first because it fills mArrayFragments and may replace
                // titles, and initTabLayout hands both to the adapter.
                initFragments(form_id);
                initTabLayout();
            }

            @Override
            public void onError(String msg,int s) {
                // The base error handling runs first, then the shared depot list is refreshed; the
                // null check covers the case where no such fragment is registered with the
                // application.
                super.onError(msg,s);
                //请求失败时刷新列表
                if (SHApplication.getInstance().mYikuFragment != null) {
                    SHApplication.getInstance().mYikuFragment.refresh();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mCustomTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        // ToExamineAdapter pairs titles and fragments by position, so both must be built before
        // this call.
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    private void initFragments(int formId) {
        mArrayFragments = new ArrayList<>();
        // form_id picks the approval fragment placed first: 1, 2 and 3 each add a different one.
        // Any other value, e.g. 0, adds none and shrinks titles to two, giving tabs 审批状态 and 订单详情
        // over the status and detail fragments.
        if (formId == 1) {
            mArrayFragments.add(new DaDanYikuShenheFragment());
        } else if (formId == 2) {
            mArrayFragments.add(new DaDanYikuShenheFragment1());
        } else if (formId == 3) {
            mArrayFragments.add(new DaDanYikuShenheFragment2());
        } else {
            titles = new String[]{"审批状态", "订单详情"};
        }
        mArrayFragments.add(new DaDanYiKushenpiStetusFragment());
        mArrayFragments.add(new DaDanYiKuDetailFragment());
    }
}
