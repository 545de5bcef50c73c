/*
 * Shows a pending-approval screen for one order with three tabs: approval, approval status and
 * order details. initData reads order_id, JOBID, approve_id and level_id from the launching
 * Intent. request then posts them, together with the user type and a fixed order_type, to the
 * YIKUFORM endpoint. The response and its action list are stored in public fields, and the
 * fragments and tabs are built, only on success, so the pager stays empty until then.
 */
package com.ixbero.shihua.activity.pcenter.jiandang;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.YikuForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.jiandang.ModfiyJianDangshenpiStetusFragment;
import com.ixbero.shihua.fragment.pcenter.jiandang.ModifyJianDangShenheFragment;
import com.ixbero.shihua.fragment.pcenter.jiandang.ModifyJianDangfDetailFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class ModifyJianDangDaiBanShenHeActivity extends BaseActivity {


    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;

    /**
     * These titles line up by index with the three fragments added in initFragments.
     */
    private String[] titles = {"审批", "审批状态","订单详情"};
    private List<BaseFragment> mArrayFragments;

    /**
     * Filled from the successful response; it stays null until request completes.
     */
    public YikuForm mForm;
    public String orderId, jobId, approveId,levelId;
    public int action;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modifyjiandang_daibanshenhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("待办审核");
    }

    @Override
    protected void initData() {
        // Expects the Intent to carry extras; all four ids are read as strings.
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("order_id");
        jobId = bundle.getString("JOBID");
        approveId = bundle.getString("approve_id");
        levelId = bundle.getString("level_id");
        request();
    }

    private void request() {
        HashMap<String, Object> map = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null) {
            map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        map.put("order_type", 19);
        map.put("order_id", orderId);
        map.put("job_id", jobId);
        map.put("approve_id", approveId);
        map.put("level_id",levelId);

        okHttpHelper.post(Contants.API.YIKUFORM, map, new SpotsCallback<YikuForm>(this) {
            @Override
            public void onSuccess(String response, YikuForm yikuForm) throws IOException {
                mForm = yikuForm;
                // action is taken from the response's action list field before the fragments are
                // created.
                action = yikuForm.getData().getAction_list();
                // Fragments are created before the tab layout because initTabLayout hands
                // mArrayFragments to the pager adapter; reversing the calls would pass a null
                // list.
                initFragments();
                initTabLayout();
            }
        });
    }

    @Override
    protected void initListener() {
        // The click listener is on the whole title view rather than on its back button, so a tap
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
        mArrayFragments.add(new ModifyJianDangShenheFragment());
        mArrayFragments.add(new ModfiyJianDangshenpiStetusFragment());
        mArrayFragments.add(new ModifyJianDangfDetailFragment());
    }
}
