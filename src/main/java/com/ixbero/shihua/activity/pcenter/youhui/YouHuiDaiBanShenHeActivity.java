/*
 * Shows a pending discount approval and lets it be reviewed. It reads the order, approval, flow
 * and level ids from the launching intent, then posts them with order type 9 to the form API. On
 * success it keeps the returned form and its action value in public fields, builds the approval,
 * approval-status and order-detail pages, and binds them to the tab bar through the pager. The
 * pages exist only after a successful response. On failure, the app-wide discount list fragment is
 * refreshed if one is registered.
 */
package com.ixbero.shihua.activity.pcenter.youhui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.YikuForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.newdetail.YouHuiDetailFragment;
import com.ixbero.shihua.fragment.pcenter.youhui.YouHuiShenheFragment;
import com.ixbero.shihua.fragment.pcenter.youhui.YouHuishenpiStetusFragment;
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
 * @ClassName: YouHuiDaiBanShenHeActivity
 * @Description: 优惠待办审核的activity
 */
public class YouHuiDaiBanShenHeActivity extends BaseActivity {
    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;
    private List<BaseFragment> mArrayFragments;
    /**
     * Tab labels, in the same order as the pages added in initFragments. Both lists go to the
     * adapter together, so a reordered page needs its label moved too.
     */
    private String titles[] = {"审批", "审批状态", "订单详情"};
    public String orderId;
    public String jobId;
    public String approveId;
    public String levelId;
    public YikuForm mForm;
    /**
     * Filled from the response's action_list in onSuccess; it stays 0 until the request succeeds.
     */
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
        // The launching intent must carry extras; each id is read as a String and is null when its
        // key is absent.
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("order_id");  //订单ID
        jobId = bundle.getString("JOBID"); //审批ID
        approveId = bundle.getString("approve_id");//流程ID
        levelId = bundle.getString("level_id");//等级ID
        // Asynchronous: the pager gets its adapter only inside the success callback, not here.
        request();
    }

    private void request() {
        HashMap<String, Object> map = new HashMap<>();
        // user_type is sent only when a second-level user is held by the application; otherwise
        // the key is left out of the request.
        if (SHApplication.getInstance().getUser_2() != null) {
            map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        // Order type 9 selects the discount form; the freight screen posts the same API with 4.
        map.put("order_type", 9);
        map.put("order_id", orderId);
        map.put("job_id", jobId);
        map.put("approve_id", approveId);
        map.put("level_id", levelId);
        okHttpHelper.post(Contants.API.YIKUFORM, map, new SpotsCallback<YikuForm>(YouHuiDaiBanShenHeActivity.this) {
            @Override
            public void onSuccess(String message, YikuForm mForms) throws IOException {
                mForm = mForms;
                action = mForm.getData().getAction_list();
                // Must run before initTabLayout, because the adapter is built from
                // mArrayFragments, which is null until this call.
                initFragments();
                initTabLayout();
            }

            @Override
            public void onError(String message, int errorCode) {
                super.onError(message, errorCode);
                // Runs after the base error handling and only when the application holds a
                // discount list fragment.
                if (SHApplication.getInstance().mYouHuiFragment != null) {
                    SHApplication.getInstance().mYouHuiFragment.refresh();
                }

            }
        });

    }

    @Override
    protected void initListener() {
        // Clicking anywhere on the title view closes the screen.
        mCustomTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * @Title: initTabLayout
     * @Description: 加载viewPager和TitleBar
     */
    private void initTabLayout() {
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        //绑定ViewPager
        mTabLayout.setupWithViewPager(mViewPagerCompat);

    }

    /**
     * @Title: initFragments
     * @Description: 创建审批、审批状态和订单详情三个页面
     */
    private void initFragments() {
        // A new list is made on every call, so a second successful response replaces the pages
        // rather than appending to them.
        mArrayFragments = new ArrayList<>();
        mArrayFragments.add(new YouHuiShenheFragment());
        mArrayFragments.add(new YouHuishenpiStetusFragment());
        mArrayFragments.add(new YouHuiDetailFragment());
    }
}
