/*
 * Shows an already-reviewed archive order as two tabs, with no request made. initData stores the
 * Intent extras. It then calls initFragments, which chooses the status page by approvestate,
 * followed by initTabLayout, which binds the list to the pager. The detail fragment is always the
 * last page.
 */
package com.ixbero.shihua.activity.pcenter.dangan;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.newdetail.DangAnDetailFragment;
import com.ixbero.shihua.fragment.pcenter.dangan.DangAnshenpiedStetusFragment;
import com.ixbero.shihua.fragment.pcenter.dangan.DanganshenpiStetusFragment;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class DangAnShenHedActivity extends BaseActivity {



    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitleText mCustomTitle;
    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;

    public int orderType;
    public String orderId;
    public String jobId;
    public String approveId;
    public int levelId;
    private String approveState;
    private List<BaseFragment> mArrayFragments;
    /**
     * Two titles for the two fragments that initFragments always creates, in the same order.
     */
    private String[] titles = new String[]{"审批状态","订单详情"};
    public int action;



    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yiku_daibanshenhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("已审核");

        // Clearing the right title hides any right-side text on this bar.
        mCustomTitle.setRightTitle("");



    }

    @Override
    protected void initData() {
        Bundle bundle=getIntent().getExtras();
        // getInt yields 0 when "order_type" or "level_id" is absent; the string keys yield null.
        orderType = bundle.getInt("order_type");
        orderId = bundle.getString("order_id");
        jobId = bundle.getString("JOBID");
        approveId = bundle.getString("approve_id");
        levelId = bundle.getInt("level_id");
        approveState = bundle.getString("approvestate");


        initFragments();
        initTabLayout();

    }





    @Override
    protected void initListener() {
        // The close action is bound to the title's back element only.
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initTabLayout() {
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(),titles,mArrayFragments));
        mTabLayout.setupWithViewPager(mViewPagerCompat);

    }

    private void initFragments() {


        mArrayFragments = new ArrayList<>();
        // States "2" and "3" get DangAnshenpiedStetusFragment, and any other state gets
        // DanganshenpiStetusFragment. For example, "2" gives [DangAnshenpiedStetusFragment,
        // DangAnDetailFragment], and "0" gives [DanganshenpiStetusFragment, DangAnDetailFragment].
        if (approveState.equals("2")|| approveState.equals("3")){
            mArrayFragments.add(new DangAnshenpiedStetusFragment());
        }else {
            mArrayFragments.add(new DanganshenpiStetusFragment());
        }
        mArrayFragments.add(new DangAnDetailFragment());
    }
}
