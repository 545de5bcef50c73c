/*
 * Shows a pending oil-purchase approval screen with tabs. On start it reads the order and approval
 * identifiers from the launching intent and posts them to the form endpoint. Only when that call
 * succeeds does it build the fragment list and bind it to the pager and tab strip. The returned
 * form id picks at most one approval page, always followed by a status page and a detail page, and
 * the titles are cut to two when no approval page is chosen. The identifiers and the fetched form
 * are held in public fields, and a YHQ result is forwarded to the form-5 page.
 */
package com.ixbero.shihua.activity.pcenter.gouyou.shenpi;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.GouYouForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.newdetail.GouYouDetailFragment;
import com.ixbero.shihua.fragment.pcenter.gouyou.GouYouShenPiFragment1;
import com.ixbero.shihua.fragment.pcenter.gouyou.GouYouShenPiFragment10;
import com.ixbero.shihua.fragment.pcenter.gouyou.GouYouShenPiFragment11;
import com.ixbero.shihua.fragment.pcenter.gouyou.GouYouShenPiFragment12;
import com.ixbero.shihua.fragment.pcenter.gouyou.GouYouShenPiFragment2;
import com.ixbero.shihua.fragment.pcenter.gouyou.GouYouShenPiFragment3;
import com.ixbero.shihua.fragment.pcenter.gouyou.GouYouShenPiFragment4;
import com.ixbero.shihua.fragment.pcenter.gouyou.GouYouShenPiFragment5;
import com.ixbero.shihua.fragment.pcenter.gouyou.GouYouShenPiFragment6;
import com.ixbero.shihua.fragment.pcenter.gouyou.GouYouShenPiFragment7;
import com.ixbero.shihua.fragment.pcenter.gouyou.GouYouShenPiFragment8;
import com.ixbero.shihua.fragment.pcenter.gouyou.GouYouShenPiFragment9;
import com.ixbero.shihua.fragment.pcenter.gouyou.GouYouShenPiStetusFragment;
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

/*
 * 待办审批表单
 */
public class GouYouDaiBanShenHeActivity extends BaseActivity {
    private static final String TAG = "GouYouDaiBanShenHeActivity";

    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;
    /**
     * Paired by position with the three pages built for form ids 1 to 12; initFragments replaces
     * it with two titles for any other id.
     */
    private String[] titles = new String[]{"审批", "审批状态", "订单详情"};
    private List<BaseFragment> mArrayFragments;

    /**
     * Set from the response in onSuccess and null until the request succeeds.
     */
    public GouYouForm  mForm;

    public String orderId;
    public int orderType;
    public String jobId;
    public String approveId;
    public int levelId;
    /**
     * Holds the response's action list value; as an int field it is 0 until onSuccess runs.
     */
    public int action;
    public String orderStatus;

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
        // A missing int extra reads as 0 and a missing string extra as null, so absent order_type
        // and level_id become 0.
        Bundle mBundle = getIntent().getExtras();
        orderType = mBundle.getInt("order_type");
        orderId = mBundle.getString("order_id");
        jobId = mBundle.getString("JOBID");
        approveId = mBundle.getString("approve_id");
        levelId = mBundle.getInt("level_id");

        // The tabs are not built here; they appear only after request() succeeds, so the pager has
        // no adapter until then.
        request();
    }

    private void request() {
        HashMap<String, Object> params = new HashMap<>();
        // user_type is sent only when a user object exists; otherwise the key is left out of the
        // request.
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        params.put("order_id", orderId);
        params.put("job_id", jobId);
        params.put("approve_id", approveId);
        params.put("level_id", levelId);

        okHttpHelper.post(Contants.API.GOUYOUFORM, params, new SpotsCallback<GouYouForm>(this) {
            @Override
            public void onSuccess(String msg, GouYouForm form) throws IOException {
                // initFragments must run before initTabLayout, because the adapter is built from
                // the list and titles it sets. For example, form_id 5 gives the pages form 5,
                // status and detail under the three default titles.
                mForm = form;
                int formId = form.getData().getForm_id();
                action = form.getData().getAction_list();
                initFragments(formId);
                initTabLayout();
                orderStatus = form.getData().getOrder_status_value();
            }

            @Override
            public void onError(String msg, int errorCode) {
                super.onError(msg, errorCode);
                if(SHApplication.getInstance().mGouYouFragment != null){
                    SHApplication.getInstance().mGouYouFragment.refresh();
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

    private void initTabLayout() {
        // The adapter gets titles and fragments as parallel arrays whose lengths match: three and
        // three for ids 1 to 12, two and two otherwise.
        ToExamineAdapter adapter = new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments);
        mViewPagerCompat.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    /**
     * These are kept as fields only for forms 4 and 5, and each stays null unless that form id was
     * returned. The null check in onActivityResult relies on this.
     */
    private GouYouShenPiFragment4 mGouYouShenPiFragment4;
    private GouYouShenPiFragment5 mGouYouShenPiFragment5;

    private void initFragments(int formId) {
        // A new list is made on each call; form ids outside 1 to 12, including 0, add no approval
        // page.
        mArrayFragments = new ArrayList<>();
        if (formId == 1) {
            mArrayFragments.add(new GouYouShenPiFragment1());
        } else if (formId == 2) {
            mArrayFragments.add(new GouYouShenPiFragment2());
        } else if (formId == 3) {
            mArrayFragments.add(new GouYouShenPiFragment3());
        } else if (formId == 4) {
            mGouYouShenPiFragment4 = new GouYouShenPiFragment4();
            mArrayFragments.add(mGouYouShenPiFragment4);
        } else if (formId == 5) {
            mGouYouShenPiFragment5 = new GouYouShenPiFragment5();
            mArrayFragments.add(mGouYouShenPiFragment5);
        } else if (formId == 6) {
            mArrayFragments.add(new GouYouShenPiFragment6());
        } else if (formId == 7) {
            mArrayFragments.add(new GouYouShenPiFragment7());
        } else if (formId == 8) {
            mArrayFragments.add(new GouYouShenPiFragment8());
        } else if (formId == 9) {
            mArrayFragments.add(new GouYouShenPiFragment9());
        } else if (formId == 10) {
            mArrayFragments.add(new GouYouShenPiFragment10());
        } else if (formId == 11) {
            mArrayFragments.add(new GouYouShenPiFragment11());
        } else if (formId == 12) {
            mArrayFragments.add(new GouYouShenPiFragment12());
        } else {
            // Drops the 审批 title so the two remaining titles line up with the status and detail
            // pages added below.
            titles = new String[]{"审批状态", "订单详情"};
        }
        // The status and detail pages are added for every form id, after any approval page.
        mArrayFragments.add(new GouYouShenPiStetusFragment());
        mArrayFragments.add(new GouYouDetailFragment());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code YHQ with RESULT_OK is passed on, and only to the form-5 fragment; YHQ
        // & 0xffff is still YHQ, so the fragment receives the code unchanged.
        if (requestCode == ActivitySign.Result.YHQ && resultCode == RESULT_OK) {
            if (mGouYouShenPiFragment5 != null) {
                mGouYouShenPiFragment5.onActivityResult(requestCode & 0xffff, resultCode, data);
            }
        }
    }
}
