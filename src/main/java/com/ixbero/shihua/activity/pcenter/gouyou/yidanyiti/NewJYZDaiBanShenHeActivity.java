/*
 * Shows one pending approval by reading an order's identifiers from the launching Intent and
 * posting them, plus the current user's type when a user is present, to the form API. When the
 * response arrives, it keeps the form and its action list, then builds two tab pages (approval
 * status and order detail) and binds them to the ViewPager and TabLayout. The tabs are built only
 * after the response arrives, so they are missing until it succeeds. On an error, it asks the
 * application-wide purchase fragment, if one exists, to refresh itself.
 */
package com.ixbero.shihua.activity.pcenter.gouyou.yidanyiti;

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
import com.ixbero.shihua.fragment.pcenter.gouyou.GouYouShenPiStetusFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class NewJYZDaiBanShenHeActivity extends BaseActivity {

    @ViewInject(R.id.ac_daibanshenhe_cvp)
    private ViewPagerCompat mViewPagerCompat;
    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitle mCustomTitle;
    private List<BaseFragment> mArrayFragments;
    /**
     * Tab titles in the same order as the fragments added in initFragments: index 0 is the status
     * page, index 1 the detail page.
     */
    private String[] titles = new String[]{"审批状态", "订单详情"};
    public GouYouForm mForm;

    public String orderId;
    public String jobId;
    public String approveId;
    public int levelId;
    public int action;
    public int orderType;
    private static final String TAG = "GouYouDaiBanShenHeActivity";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_jyz_daibanshenhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("待办审核");
    }

    @Override
    protected void initData() {
        // The keys must match those put by NewJYZShenHeListActivity; a missing int key reads as 0
        // and a missing string key as null.
        orderType = getIntent().getExtras().getInt("order_type");
        orderId = getIntent().getExtras().getString("order_id");
        jobId = getIntent().getExtras().getString("JOBID");
        approveId = getIntent().getExtras().getString("approve_id");
        levelId = getIntent().getExtras().getInt("level_id");
        request();
    }

    private void request() {
        HashMap<String, Object> params = new HashMap<>();
        // user_type is sent only when a logged-in user object exists; otherwise the request goes
        // out without it.
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        params.put("order_id", orderId);
        params.put("job_id", jobId);
        params.put("approve_id", approveId);
        params.put("level_id", levelId);
        okHttpHelper.post(Contants.API.GOUYOUFORM, params, new SpotsCallback<GouYouForm>(this) {

            @Override
            public void onSuccess(String response, GouYouForm so) throws IOException {
                mForm = so;
                int formId = so.getData().getForm_id();
                action = so.getData().getAction_list();
                initFragments(formId);
                // Fragments must exist before the adapter is built, because initTabLayout hands
                // mArrayFragments straight to it.
                initTabLayout();
            }

            @Override
            public void onError(String response, int code) {
                // The super call runs first, then the shared purchase fragment is refreshed,
                // presumably so its list can reflect the order's current state.
                super.onError(response, code);
                if (SHApplication.getInstance().mGouYouFragment != null) {
                    SHApplication.getInstance().mGouYouFragment.refresh();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // The whole title view, not only a back button, closes the screen.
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

    private void initFragments(int type) {
        mArrayFragments = new ArrayList<BaseFragment>();
        mArrayFragments.add(new GouYouShenPiStetusFragment());
        mArrayFragments.add(new GouYouDetailFragment());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
