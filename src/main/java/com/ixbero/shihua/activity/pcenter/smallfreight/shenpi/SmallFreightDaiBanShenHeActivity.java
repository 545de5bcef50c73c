/*
 * Loads one approval order's form from the server and shows its pages in tabs. initData reads the
 * order, job, approve, level and customer ids from the launching intent's extras and calls
 * request, which posts them with order type 14. The success callback stores the form and its
 * action value, picks the first fragment from the returned form id, and only then builds the tab
 * layout. The ids, form and action are public fields, so other code holding this activity can read
 * them.
 */
package com.ixbero.shihua.activity.pcenter.smallfreight.shenpi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.YikuForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.smallfreight.SmallFreightDetailFragment;
import com.ixbero.shihua.fragment.pcenter.smallfreight.SmallFreightFragment1;
import com.ixbero.shihua.fragment.pcenter.smallfreight.SmallFreightFragment2;
import com.ixbero.shihua.fragment.pcenter.smallfreight.SmallFreightshenpiStetusFragment;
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
 * 待办审核
 */

public class SmallFreightDaiBanShenHeActivity extends BaseActivity {

    public String orderId;
    public String jobId;
    public String approveId;
    public int levelId;
    public String customerId;
    public YikuForm mForm;
    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    public int action;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;

    /**
     * Three titles for the first-form, status and detail pages; initFragments swaps in a two-title
     * array when the form id has no matching first page, keeping titles and fragments the same
     * length.
     */
    private String[] titles = {"审批", "审批状态", "订单详情"};
    private List<BaseFragment> mArrayFragments;

    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitle mCustomTitle;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_smallfreight_daibanshenhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("待办审核");
    }

    @Override
    protected void initData() {
        // getExtras() returns null when the intent carries no extras, so the launcher has to pass
        // them; a missing level_id reads as 0.
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("order_id");
        jobId = bundle.getString("JOBID");
        approveId = bundle.getString("approve_id");
        levelId = bundle.getInt("level_id");
        customerId = bundle.getString("customer_id");

        request();
    }

    private void request() {
        HashMap<String, Object> map = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null) {
            map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        // The order type is fixed at 14 for this screen, and customerId is not sent.
        map.put("order_type", 14);
        map.put("order_id", orderId);
        map.put("job_id", jobId);
        map.put("approve_id", approveId);
        map.put("level_id", levelId);

        okHttpHelper.post(Contants.API.YIKUFORM, map, new SpotsCallback<YikuForm>(SmallFreightDaiBanShenHeActivity.this) {
            @Override
            public void onSuccess(String response, YikuForm m) throws IOException {
                mForm = m;
                // Stored on the activity before the fragments are created.
                action = m.getData().getAction_list();
                int formId = m.getData().getForm_id();
                //调用方法加载相应的fragment，再加载相应tablayout
                initFragments(formId);
                // Tabs are built after initFragments because the adapter needs both the fragment
                // list and the possibly shortened titles array.
                initTabLayout();
            }

            @Override
            public void onError(String msg, int id) {
                // Only defers to the SpotsCallback error handling, so after a failure no tabs are
                // built.
                super.onError(msg, id);
            }
        });
    }

    @Override
    protected void initListener() {
        // A click anywhere on the title view closes the activity.
        mCustomTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * tab样式嵌套
     * 给TabLayout设置ViewPagerCompat
     * 需要相关Fragment
     */
    private void initTabLayout() {
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    /**
     * 初始化界面
     */
    private void initFragments(int formId) {
        // A fresh list on each call, so a repeated response does not append to an earlier list.
        mArrayFragments = new ArrayList<>();

        // Form ids 1 and 100 both get SmallFreightFragment1 and 2 gets SmallFreightFragment2. A
        // form id of 5 falls to default, which adds no first page and leaves 2 titles for 2
        // fragments.
        switch (formId) {
            case 1:
                mArrayFragments.add(new SmallFreightFragment1());
                break;
            case 100:
                mArrayFragments.add(new SmallFreightFragment1());
                break;
            case 2:
                mArrayFragments.add(new SmallFreightFragment2());
                break;
            default:
                titles = new String[]{"审批状态", "订单详情"};
                break;
        }
        // The status and detail pages are added for every form id, as the last two tabs.
        mArrayFragments.add(new SmallFreightshenpiStetusFragment());
        mArrayFragments.add(new SmallFreightDetailFragment());
    }

}
