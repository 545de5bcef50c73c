/*
 * Shows an order screen with two tabs, 两票自提 and 一票结算, each backed by its own fragment in a
 * ViewPagerCompat. initData reads the NoticeOrder extra, then builds the fragments, then binds
 * them to the tabs. The adapter needs the fragment list, so that order matters. The order is
 * exposed through getNoticeOrder and setNoticeOrder, alongside a few public fields.
 * showHuoDongDialog shows a list of HuoDongBean in a dialog fixed to the bottom of the screen that
 * takes half its height.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.HuoDongAdapter;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.bean.HuoDongBean;
import com.ixbero.shihua.bean.NoticeOrder;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.gouyou.newgouyou.NewLPZTGouYouFragment1;
import com.ixbero.shihua.fragment.pcenter.gouyou.newgouyou.NewYPJSGouYouFragment1;
import com.ixbero.shihua.utils.ScreenUtils;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 两票自提---一票结算(在线购油)
 */

public class NewGouYouActivity1 extends BaseActivity {
    @ViewInject(R.id.ac_to_ex_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_to_ex_cvp)
    private ViewPagerCompat mViewPagerCompat;
    @ViewInject(R.id.ac_to_examine_title)
    private CustomTitle mCustomTitle;
    /**
     * Titles pair with mArrayFragments by index: 0 is the 两票自提 fragment and 1 is the 一票结算
     * fragment. Adding a tab means changing both lists in the same order.
     */
    private String[] titles = {"两票自提", "一票结算"};
    private List<BaseFragment> mArrayFragments;
    private NewLPZTGouYouFragment1 newLPZTGouYouFragment;
    private NewYPJSGouYouFragment1 newYPJSGouYouFragment;
    /**
     * Null when the opening intent carries no "noticeOrder" extra.
     */
    NoticeOrder noticeOrder;

    /**
     * These fields are public so other classes can read or set them. Apart from flag, nothing in
     * this class uses them.
     */
    public String tiyouOrderNum0;
    public String orderId;
    public boolean isSince;
    public String yporlp;
    /**
     * Starts as "0" and becomes "1" after the activity is restarted from the stopped state. This
     * class never sets it back.
     */
    public String flag = "0";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_gouyou1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("在线下单");
    }

    @Override
    protected void initData() {
        noticeOrder = (NoticeOrder) getIntent().getSerializableExtra("noticeOrder");
        initFragments();
        initTabLayout();
    }

    private void initTabLayout() {
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        // The tab labels come from the pager adapter's titles, so the adapter must be set before
        // this call.
        mTabLayout.setupWithViewPager(mViewPagerCompat);
        mViewPagerCompat.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void initFragments() {
        mArrayFragments = new ArrayList<>();
        newLPZTGouYouFragment = new NewLPZTGouYouFragment1();
        newYPJSGouYouFragment = new NewYPJSGouYouFragment1();
        mArrayFragments.add(newLPZTGouYouFragment);
        mArrayFragments.add(newYPJSGouYouFragment);
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        flag = "1";
    }

    public NoticeOrder getNoticeOrder() {
        return noticeOrder;
    }

    public void setNoticeOrder(NoticeOrder noticeOrder) {
        this.noticeOrder = noticeOrder;
    }

    /**
     * The dialog is shown first, so its window exists when it is adjusted, and is then moved to
     * the bottom. Each call creates a new dialog.
     */
    public void showHuoDongDialog(List<HuoDongBean> huoDongBeanList) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.DialogTheme);
        View mView = LayoutInflater.from(this).inflate(R.layout.huodong_dialog, null);
        mBuilder.setView(mView);
        AlertDialog dialog = mBuilder.show();
        Window window = null;
        WindowManager.LayoutParams attributes = null;
        window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        attributes = window.getAttributes();
        if (attributes != null) {
            // Sets the dialog to half the screen height. A 1920-pixel-tall screen, for example,
            // gives a 960-pixel dialog.
            attributes.height = ScreenUtils.getScreenHeight(this) / 2;
            // Removes the padding on the window's decor view so the content reaches the screen
            // edges.
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(attributes);
        }
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.rc);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        HuoDongAdapter adapter = new HuoDongAdapter(this, R.layout.huodong_item, true, huoDongBeanList);
        recyclerView.setAdapter(adapter);
    }

}
