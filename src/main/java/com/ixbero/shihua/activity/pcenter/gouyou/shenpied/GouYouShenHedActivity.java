/*
 * Shows an oil-purchase order that has already been reviewed, as a tabbed pager built straight
 * from intent extras with no network call. initData reads the extras, builds the page list from
 * approvestate and binds it to the pager and tab strip. The title's right button opens
 * MoreForGouYouActivity for the same order and passes on the assess extra.
 */
package com.ixbero.shihua.activity.pcenter.gouyou.shenpied;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.newdetail.GouYouDetailFragment;
import com.ixbero.shihua.fragment.pcenter.gouyou.GouYouShenPiStetusFragment;
import com.ixbero.shihua.fragment.pcenter.gouyoued.GouYouShenPiStetusedFragment;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/*
 * 已审核的购油订单
 */
public class GouYouShenHedActivity extends BaseActivity {

    @ViewInject(R.id.ac_daibanshenhe_title)
    private CustomTitleText mCustomTitle;
    @ViewInject(R.id.ac_daibanshenhe_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_daibanshenhe_cvp)
    public ViewPagerCompat mViewPagerCompat;
    /**
     * Paired by position with the pages from initFragments: the status page first, then the detail
     * page.
     */
    private String[] titles = new String[]{"审批状态", "订单详情"};
    private List<BaseFragment> mArrayFragments;

    public String orderId;
    public int orderType;
    public String approveId;
    private String approveState;
    private String assess;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gouyou_shenhed);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("已审核");
        mCustomTitle.setRightTitle("订单管理");
    }

    @Override
    protected void initData() {
        Bundle mBundle = getIntent().getExtras();
        orderType = mBundle.getInt("order_type");
        orderId = mBundle.getString("order_id");
        approveId = mBundle.getString("approve_id");
        // A missing string extra reads as null, and a null approvestate skips the status page
        // entirely.
        approveState = mBundle.getString("approvestate");
        assess = mBundle.getString("assess");
        // The pages must exist before initTabLayout hands the list to the adapter.
        initFragments();
        initTabLayout();
    }


    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GouYouShenHedActivity.this, MoreForGouYouActivity.class);
                intent.putExtra("order_id", orderId);
                // order_type is always sent as 1 here, not the order_type received in the intent.
                intent.putExtra("order_type", 1);
                intent.putExtra("assess", assess);
                startActivity(intent);
            }
        });
    }

    private void initTabLayout() {
        ToExamineAdapter adapter = new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments);
        mViewPagerCompat.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    private void initFragments() {
        mArrayFragments = new ArrayList<>();
        // "2" and "3" pick GouYouShenPiStetusedFragment, and any other non-null value picks
        // GouYouShenPiStetusFragment. For example, approvestate "3" gives the Stetused page and
        // "1" gives the Stetus page.
        if (approveState != null) {
            if (approveState.equals("2") || approveState.equals("3")) {
                mArrayFragments.add(new GouYouShenPiStetusedFragment());
            }else {
                mArrayFragments.add(new GouYouShenPiStetusFragment());
            }
        }
        // The detail page is added in every case.
        mArrayFragments.add(new GouYouDetailFragment());
    }
}
