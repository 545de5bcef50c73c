/*
 * Shows a pending freight approval and lets it be reviewed. It reads ids, the customer id and an
 * old-data flag from the launching intent, then posts them with order type 4 to the same form API
 * used for discounts. On success it stores the form and action, and the form's form_id decides
 * which approval page, if any, leads the list. The status and detail pages are always appended.
 * Tab labels are trimmed from the front to match the page count. On failure, the app-wide freight
 * list fragment is refreshed if one is registered.
 */
package com.ixbero.shihua.activity.pcenter.yunfei.shenpi;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.YikuForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.newdetail.YunFeiDetailFragment;
import com.ixbero.shihua.fragment.pcenter.yunfei.YunFeiShenheFragment1;
import com.ixbero.shihua.fragment.pcenter.yunfei.YunFeiShenheFragment2;
import com.ixbero.shihua.fragment.pcenter.yunfei.YunFeishenpiStetusFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * @ClassName: YunFeiDaiBanShenHeActivity
 * @Description: 运费待办审核的activity
 */
public class YunFeiDaiBanShenHeActivity extends BaseActivity {
    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;
    private List<BaseFragment> mArrayFragments;
    /**
     * Full label set, used when an approval page exists. initTabLayout drops leading labels when
     * it does not.
     */
    private String titles[] = {"审批", "审批状态", "订单详情"};
    public String orderId;
    public String jobId;
    public String approveId;
    public String customerId;
    public String yunfei;
    /**
     * Read with getInt and posted as an int, unlike the String level id on the discount screen.
     */
    public int levelId;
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
        orderId = bundle.getString("order_id");  //订单ID
        jobId = bundle.getString("JOBID"); //审批ID
        approveId = bundle.getString("approve_id");//流程ID
        levelId = bundle.getInt("level_id");//等级ID
        customerId = bundle.getString("customer_id");//客户ID
        // The old-data flag is kept exactly as the String extra, or null when absent.
        yunfei = bundle.getString("is_old_data"); //判断是否是老数据
        request();
    }

    private void request() {
        HashMap<String, Object> map = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null) {
            map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        // Order type 4 selects the freight form from the shared form API.
        map.put("order_type", 4);
        map.put("order_id", orderId);
        map.put("job_id", jobId);
        map.put("approve_id", approveId);
        map.put("level_id", levelId);
        okHttpHelper.post(Contants.API.YIKUFORM, map, new SpotsCallback<YikuForm>(YunFeiDaiBanShenHeActivity.this) {
            @Override
            public void onSuccess(String message, YikuForm mForms) throws IOException {
                mForm = mForms;
                action = mForm.getData().getAction_list();
                // The form type chosen by the server decides the first page; see initFragments.
                int form_id = mForm.getData().getForm_id();
                // Pages must exist before initTabLayout sizes the labels from mArrayFragments.
                initFragments(form_id);
                initTabLayout();
            }

            @Override
            public void onError(String message, int errorCode) {
                super.onError(message, errorCode);
                // Runs after the base error handling and only when the application holds a freight
                // list fragment.
                if (SHApplication.getInstance().mYunFeiFragment != null) {
                    SHApplication.getInstance().mYunFeiFragment.refresh();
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
     * @Title: initTabLayout
     * @Description: 加载viewPager和TitleBar
     */
    private void initTabLayout() {
        // Takes the last N labels, where N is the page count. With form_id 1 there are 3 pages, so
        // the copy runs from 0 to 3 and keeps all labels. With form_id 5 there are 2 pages, so it
        // runs from 1 to 3, giving "审批状态" and "订单详情".
        String[] pageTitles = Arrays.copyOfRange(titles, titles.length - mArrayFragments.size(), titles.length);
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), pageTitles, mArrayFragments));
        //绑定ViewPager
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    /**
     * @Title: initFragments
     * @Description: 按表单类型选择审批页面，再加审批状态和订单详情页面
     */
    private void initFragments(int formtpye) {
        mArrayFragments = new ArrayList<>();

        // With no default branch, any form type other than 1, 100 or 2 adds no approval page,
        // leaving two pages.
        switch (formtpye) {
            case 1:
                mArrayFragments.add(new YunFeiShenheFragment1());
                break;
            // Form type 100 uses the same approval page as type 1.
            case 100:
                mArrayFragments.add(new YunFeiShenheFragment1());
                break;
            case 2:
                mArrayFragments.add(new YunFeiShenheFragment2());
                break;
        }

        // The status and detail pages are always added last, which is why label trimming works
        // from the front.
        mArrayFragments.add(new YunFeishenpiStetusFragment());
        mArrayFragments.add(new YunFeiDetailFragment());
    }
}
