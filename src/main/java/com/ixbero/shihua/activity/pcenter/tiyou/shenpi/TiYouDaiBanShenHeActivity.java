/*
 * Shows one order awaiting approval. It reads the order, job, approval-level and transport-company
 * extras from the launching Intent and posts the identifiers to the approval-form endpoint. Only
 * the success callback stores the returned form, action value and car info, then builds the
 * fragments and tabs, so the pager has no adapter until the response arrives. The form id in the
 * response selects one of eleven form fragments as the first page; a status page and an
 * order-detail page always follow. On error, no pages are built and the application-held tiyou
 * fragment, if set, is asked to refresh.
 */
package com.ixbero.shihua.activity.pcenter.tiyou.shenpi;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.TiYouShenPiForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.tiyou.TiYouDindanDetailSheHuiLPFragment;
import com.ixbero.shihua.fragment.pcenter.tiyou.TiYouShenPiFragment1;
import com.ixbero.shihua.fragment.pcenter.tiyou.TiYouShenPiFragment10;
import com.ixbero.shihua.fragment.pcenter.tiyou.TiYouShenPiFragment11;
import com.ixbero.shihua.fragment.pcenter.tiyou.TiYouShenPiFragment2;
import com.ixbero.shihua.fragment.pcenter.tiyou.TiYouShenPiFragment3;
import com.ixbero.shihua.fragment.pcenter.tiyou.TiYouShenPiFragment4;
import com.ixbero.shihua.fragment.pcenter.tiyou.TiYouShenPiFragment5;
import com.ixbero.shihua.fragment.pcenter.tiyou.TiYouShenPiFragment6;
import com.ixbero.shihua.fragment.pcenter.tiyou.TiYouShenPiFragment7;
import com.ixbero.shihua.fragment.pcenter.tiyou.TiYouShenPiFragment8;
import com.ixbero.shihua.fragment.pcenter.tiyou.TiYouShenPiFragment9;
import com.ixbero.shihua.fragment.pcenter.tiyou.TiYoushenpiStetusFragment;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class TiYouDaiBanShenHeActivity extends BaseActivity {

    private static final String TAG = "TiYouDaiBanShenHeActivity";

    @ViewInject(R.id.ac_tiyou_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;

    @ViewInject(R.id.ac_tiyou_daibanshenhe_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_tiyou_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;

    /**
     * Three titles match the three pages built for form ids 1 to 11; initFragments swaps in a
     * two-title array when no form page is added, so titles and fragments keep the same length for
     * ToExamineAdapter.
     */
    private String[] titles = {"审批", "审批状态", "订单详情"};
    private List<BaseFragment> mArrayFragments;
    /**
     * Public so other classes can read them; the string fields come from Intent extras in
     * initData.
     */
    public String orderId, jobId, approveId, isSince;
    public String deliveryType, transCompany, isTransCompany;
    public String transCompanyUserid, transCompanyUserName, transCompanyUserTel;
    /**
     * carInfoBean, action and mForm stay at null or 0 until onSuccess assigns them from the
     * response.
     */
    public TiYouShenPiForm.DataBean.CarInfoBean carInfoBean;
    public int orderType;
    public int levelId;
    public int action;
    public TiYouShenPiForm mForm;


    /**
     * At most one of these eleven is assigned, the one matching the form id; the rest stay null,
     * which onActivityResult relies on.
     */
    private TiYouShenPiFragment1 tiYouShenPiFragment1;
    private TiYouShenPiFragment2 tiYouShenPiFragment2;
    private TiYouShenPiFragment3 tiYouShenPiFragment3;
    private TiYouShenPiFragment4 tiYouShenPiFragment4;
    private TiYouShenPiFragment5 tiYouShenPiFragment5;
    private TiYouShenPiFragment6 tiYouShenPiFragment6;
    private TiYouShenPiFragment7 tiYouShenPiFragment7;
    private TiYouShenPiFragment8 tiYouShenPiFragment8;
    private TiYouShenPiFragment9 tiYouShenPiFragment9;
    private TiYouShenPiFragment10 tiYouShenPiFragment10;
    private TiYouShenPiFragment11 tiYouShenPiFragment11;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tiyou_daibanshenhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("待办审核");
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key and getString returns null, so absent extras
        // are sent as 0 or null.
        orderType = bundle.getInt("order_type");
        orderId = bundle.getString("order_id");
        jobId = bundle.getString("JOBID");
        approveId = bundle.getString("approve_id");
        levelId = bundle.getInt("level_id");
        // These read the same extras Bundle as the lines above, fetched again from the Intent.
        isSince = getIntent().getExtras().getString("shehuiziti");
        deliveryType = getIntent().getExtras().getString("car_type");
        isTransCompany = getIntent().getExtras().getString("is_trans_company");
        transCompany = getIntent().getExtras().getString("trans_company");
        transCompanyUserid = getIntent().getExtras().getString("trans_company_userid");
        transCompanyUserName = getIntent().getExtras().getString("trans_company_username");
        transCompanyUserTel = getIntent().getExtras().getString("trans_company_usertel");

        // Runs after every field above is set, because the request parameters read orderId, jobId,
        // approveId and levelId.
        request();
    }

    private void request() {
        HashMap<String, Object> params = new HashMap<>();
        // The user_type key is added only when a user_2 object exists; otherwise the request omits
        // it.
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        params.put("order_id", orderId);
        params.put("job_id", jobId);
        params.put("approve_id", approveId);
        params.put("level_id", levelId);
        okHttpHelper.post(Contants.API.TIYOUSHENPIFORM, params, new SpotsCallback<TiYouShenPiForm>(this) {
            @Override
            public void onSuccess(String json, TiYouShenPiForm tiYouShenPiForm) throws IOException {
                // The form is kept before the fragments are created, so it is already set by the
                // time they are added to the pager.
                mForm = tiYouShenPiForm;
                int formId = tiYouShenPiForm.getData().getForm_id();
                action = tiYouShenPiForm.getData().getAction_list();
                carInfoBean = tiYouShenPiForm.getData().getCar_info();
                // Order matters: initFragments may shorten titles and fills mArrayFragments, and
                // initTabLayout then hands both to the adapter.
                initFragments(formId);
                initTabLayout();
            }

            @Override
            public void onError(String result, int errorCode) {
                super.onError(result, errorCode);
                // Runs after SpotsCallback's own error handling and only when the application
                // holds a tiyou fragment.
                if (SHApplication.getInstance().mTiYouFragment != null) {
                    SHApplication.getInstance().mTiYouFragment.refresh();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // A click anywhere on the title view closes the screen.
        mCustomTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initTabLayout() {

        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        // Builds one tab per adapter page, using the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    private void initFragments(int formId) {
        // Example: formId 3 gives [form 3, status, detail] with three titles; formId 0 or 12 gives
        // [status, detail] with titles shortened to two.
        mArrayFragments = new ArrayList<>();
        if (formId == 1) {
            tiYouShenPiFragment1 = new TiYouShenPiFragment1();
            mArrayFragments.add(tiYouShenPiFragment1);
        } else if (formId == 2) {
            tiYouShenPiFragment2 = new TiYouShenPiFragment2();
            mArrayFragments.add(tiYouShenPiFragment2);
        } else if (formId == 3) {
            tiYouShenPiFragment3 = new TiYouShenPiFragment3();
            mArrayFragments.add(tiYouShenPiFragment3);
        } else if (formId == 4) {
            tiYouShenPiFragment4 = new TiYouShenPiFragment4();
            mArrayFragments.add(tiYouShenPiFragment4);
        } else if (formId == 5) {
            tiYouShenPiFragment5 = new TiYouShenPiFragment5();
            mArrayFragments.add(tiYouShenPiFragment5);
        } else if (formId == 6) {
            tiYouShenPiFragment6 = new TiYouShenPiFragment6();
            mArrayFragments.add(tiYouShenPiFragment6);
        } else if (formId == 7) {
            tiYouShenPiFragment7 = new TiYouShenPiFragment7();
            mArrayFragments.add(tiYouShenPiFragment7);
        } else if (formId == 8) {
            tiYouShenPiFragment8 = new TiYouShenPiFragment8();
            mArrayFragments.add(tiYouShenPiFragment8);
        } else if (formId == 9) {
            tiYouShenPiFragment9 = new TiYouShenPiFragment9();
            mArrayFragments.add(tiYouShenPiFragment9);
        } else if (formId == 10) {
            tiYouShenPiFragment10 = new TiYouShenPiFragment10();
            mArrayFragments.add(tiYouShenPiFragment10);
        } else if (formId == 11) {
            tiYouShenPiFragment11 = new TiYouShenPiFragment11();
            mArrayFragments.add(tiYouShenPiFragment11);
        } else {
            titles = new String[]{"审批状态", "订单详情"};
        }
        // The status and detail pages are appended for every form id, after any form page.
        mArrayFragments.add(new TiYoushenpiStetusFragment());
        mArrayFragments.add(new TiYouDindanDetailSheHuiLPFragment());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code ADDCAR with RESULT_OK is forwarded, and only to form fragments 1 and 2. At
        // most one of them is non-null, because initFragments creates a single form fragment.
        if (requestCode == ActivitySign.Result.ADDCAR && resultCode == RESULT_OK) {
            if (tiYouShenPiFragment1 != null) {
                // Masking keeps only the low 16 bits of the code, so a code already below 0x10000
                // reaches the fragment unchanged.
                tiYouShenPiFragment1.onActivityResult(requestCode & 0xFFFF, resultCode, data);
            }
            if (tiYouShenPiFragment2 != null) {
                tiYouShenPiFragment2.onActivityResult(requestCode & 0xFFFF, resultCode, data);
            }
        }
    }
}
