/*
 * Shows a pending fund approval. It reads the order, job, approval and level ids from the
 * launching intent and posts them with order type 5 to fetch the form. It then builds tabbed pages
 * from the reply. The form id decides which approval page, if any, comes first, followed by the
 * status and detail pages. The ids, the fetched form and its action value are kept in public
 * fields. The fragments and tabs exist only after the request succeeds; on failure the
 * application's fund list is refreshed instead.
 */
package com.ixbero.shihua.activity.pcenter.zijin;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.YikuForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.newdetail.ZiJinDetailFragment;
import com.ixbero.shihua.fragment.pcenter.zijin.ZiJinShenheFragment1;
import com.ixbero.shihua.fragment.pcenter.zijin.ZiJinShenheFragment20;
import com.ixbero.shihua.fragment.pcenter.zijin.ZiJinshenpiStetusFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

//代办 审核
public class ZiJinDaiBanShenHeActivity extends BaseActivity {

    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;
    /**
     * Created in initFragments and null until the request succeeds. It must match titles one to
     * one.
     */
    private List<BaseFragment> mArrayFragments;
    public String orderId, jobId, approveId, levelId, remark;
    /**
     * Three labels, for the approval, status and detail pages. They are replaced by two labels
     * when no approval page is added.
     */
    private String[] titles = {"审批", "审批状态", "订单详情"};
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
        // The ids are read from the extras before the request, because request sends them.
        Bundle extras = getIntent().getExtras();
        orderId = extras.getString("order_id");
        jobId = extras.getString("JOBID");
        approveId = extras.getString("approve_id");
        levelId = extras.getString("level_id");
        remark = extras.getString("remark");
        request();
    }

    private void request() {
        HashMap<String, Object> params = new HashMap<>();
        // user_type is sent only when the application holds a user.
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        //工单
        params.put("order_type", 5);
        //工单编号
        params.put("order_id", orderId);
        //job_id
        params.put("job_id", jobId);
        //approve_id
        params.put("approve_id", approveId);
        //level_id
        params.put("level_id", levelId);

        // The reply is stored in mForm and its action_list value in action before any pages are
        // built.
        okHttpHelper.post(Contants.API.YIKUFORM, params, new SpotsCallback<YikuForm>(this) {
            @Override
            public void onSuccess(String s, YikuForm yikuForm) throws IOException {
                mForm = yikuForm;
                /**
                 * 1.获取表单类型
                 * 2.判断添加那种页面
                 */
                action = yikuForm.getData().getAction_list();
                int form = yikuForm.getData().getForm_id();
                // initFragments must run before initTabLayout, because the adapter takes
                // mArrayFragments and titles as they are at that moment.
                initFragments(form);
                initTabLayout();
            }


            @Override
            public void onError(String s, int i) {
                super.onError(s, i);
                //请求失败时刷新资金列表
                if (SHApplication.getInstance().mZiJinFragment != null) {
                    SHApplication.getInstance().mZiJinFragment.refresh();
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
        ToExamineAdapter toExamineAdapter = new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments);
        mViewPagerCompat.setAdapter(toExamineAdapter);
        // The tabs take their labels from the adapter, so the adapter has to be set on the pager
        // first.
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    private void initFragments(int form) {
        mArrayFragments = new ArrayList<>();
        // Form 1 adds ZiJinShenheFragment1 and form 2 adds ZiJinShenheFragment20, each giving
        // three pages. Any other id adds no approval page and shrinks titles to two so the labels
        // still line up; form 3, for example, shows only status and detail.
        switch (form) {
            case 1:
                mArrayFragments.add(new ZiJinShenheFragment1());
                break;
            case 2:
                mArrayFragments.add(new ZiJinShenheFragment20());
                break;
            default:
                titles = new String[]{"审批状态", "订单详情"};
                break;
        }

        // The status and detail pages are always added last, after any approval page.
        mArrayFragments.add(new ZiJinshenpiStetusFragment());
        mArrayFragments.add(new ZiJinDetailFragment());

    }
}
