/*
 * Shows a delivery-order list split into two fragment pages, pending and completed, in a swipeable
 * pager with two tab labels kept in step with the visible page. initData reads the launch extras,
 * builds the fragment list and attaches the adapter. initListener ties page swipes and tab taps to
 * changeTextStatus, which highlights one tab at a time. When the "qidongmoshi" extra equals
 * "singleTask", both the back image and the hardware back key open IndexActivity and close this
 * screen; otherwise they just close it.
 */
package com.ixbero.shihua.activity.qiangdan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.qiangdan.QiangDanDWCFragment;
import com.ixbero.shihua.fragment.qiangdan.QiangDanYWCFragment;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 配送订单
 */

public class PeiSongDingDanActivity extends BaseActivity {
    @ViewInject(R.id.ac_order_chaxun_back)
    private ImageView imageBack;
    @ViewInject(R.id.ac_order_vpc)
    private ViewPagerCompat mViewPagerCompat;
    @ViewInject(R.id.ac_order_gouyou)
    private TextView textDaiWanCheng;
    @ViewInject(R.id.ac_order_tiyou)
    private TextView textYiWanCheng;
    /**
     * Titles pair with fragments by position, so index 0 is the pending page and index 1 the
     * completed page.
     */
    private String[] titles = {"待完成", "已完成"};
    private List<BaseFragment> list = new ArrayList<>();

    /**
     * Defaults to false, so back simply finishes unless initData sees the "singleTask" extra.
     */
    private boolean isSingleTask;

    /**
     * 初始化布局文件
     *
     * @param bundle
     */
    @Override
    protected void initLayout(Bundle bundle) {
        setContentView(R.layout.activity_peisong_dingdan);
    }

    @Override
    protected void initView(Bundle bundle) {
    }

    @Override
    protected void initData() {
        Bundle bundle = this.getIntent().getExtras();
        String qidongmoshi = bundle.getString("qidongmoshi");
        // Any other value leaves isSingleTask false.
        if (qidongmoshi.equals("singleTask")) {
            isSingleTask = true;
        }
        // The order of these adds fixes the page indices 0 and 1 that onPageSelected and the tab
        // click handlers rely on.
        list.add(new QiangDanDWCFragment());
        list.add(new QiangDanYWCFragment());
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, list));

    }


    @Override
    protected void initListener() {
        mViewPagerCompat.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With two pages, any position other than 0 can only be 1, the completed tab.
                if (position == 0) {
                    changeTextStatus(textDaiWanCheng);
                } else {
                    changeTextStatus(textYiWanCheng);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSingleTask) {
                    startActivitySingleIns();
                } else {
                    finish();
                }
            }
        });
        // The tab is highlighted directly and then the page is switched. When the page actually
        // changes, onPageSelected fires and applies the same highlight again, which is harmless.
        textDaiWanCheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextStatus(textDaiWanCheng);
                mViewPagerCompat.setCurrentItem(0);
            }
        });
        textYiWanCheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextStatus(textYiWanCheng);
                mViewPagerCompat.setCurrentItem(1);
            }
        });
    }

    /**
     * Resets both tabs to white text on a transparent background, then gives the chosen tab orange
     * text on white. Resetting first keeps exactly one tab looking selected.
     */
    private void changeTextStatus(TextView textView) {
        textDaiWanCheng.setTextColor(getResources().getColor(R.color.white));
        textDaiWanCheng.setBackgroundColor(getResources().getColor(R.color.transparent));
        textYiWanCheng.setTextColor(getResources().getColor(R.color.white));
        textYiWanCheng.setBackgroundColor(getResources().getColor(R.color.transparent));
        textView.setTextColor(getResources().getColor(R.color.main_orgen));
        textView.setBackgroundColor(getResources().getColor(R.color.white));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed (returns true) only for back in singleTask mode; every other case
        // falls through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (isSingleTask) {
                startActivitySingleIns();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回首页并关闭当前界面
     */
    private void startActivitySingleIns() {
        // Starts IndexActivity before finishing, so the user lands on the index screen instead of
        // whatever was below this one.
        startActivity(new Intent(PeiSongDingDanActivity.this, IndexActivity.class));
        finish();
    }
}
