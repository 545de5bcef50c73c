/*
 * Shows a four-tab pending-approval screen whose pages are fragments and whose tab labels sit
 * beside four count text views filled from a server count request. initData registers the activity
 * in the application singleton, builds the fragment list and sends the first count request. Only
 * that first response builds the tabs, and initTabLayout needs the fragment list to exist by then.
 * Later calls to refresh(), reachable through the singleton, request the counts again and update
 * only the count labels. onDestroy clears the singleton reference, and page scrolling recolors the
 * count labels to mark the current page.
 */
package com.ixbero.shihua.activity.pcenter.shenpi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.OrderChaXunActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.OrderCount;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.gouyou.GouYouFragment;
import com.ixbero.shihua.fragment.pcenter.tiyou.TiYouFragment;
import com.ixbero.shihua.fragment.pcenter.yiku.YikuFragment;
import com.ixbero.shihua.fragment.pcenter.yunfei.YunFeiFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 待办审核
 */

public class ToExamineActivity extends BaseActivity {

    /**
     * Tag used for the log line in refresh().
     */
    public static final String TAG = "ToExamineActivity";


    @ViewInject(R.id.ac_to_ex_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_to_ex_cvp)
    private ViewPagerCompat mViewPagerCompat;
    /**
     * Tab titles, index-aligned with mArrayFragments and with the four count labels; the first
     * count response appends spaces to each entry, so the array is changed in place rather than
     * kept constant.
     */
    private String[] titles = {"购油", "提油", "换库", "运费"};
    /**
     * Filled by initFragments before any count request is sent, so the adapter built in
     * initTabLayout is given a populated list.
     */
    private List<BaseFragment> mArrayFragments;

    @ViewInject(R.id.ac_to_ex_tab_gouyou_text)
    private TextView textGouYou;
    @ViewInject(R.id.ac_to_ex_tab_tiyou_text)
    private TextView textTiYou;
    @ViewInject(R.id.ac_to_ex_tab_yiku_text)
    private TextView textYiKu;
    @ViewInject(R.id.ac_to_ex_tab_yunfei_text)
    private TextView textYunFei;

    @ViewInject(R.id.ac_to_examine_title)
    private CustomTitleText mCustomTitle;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gouyou_to_examine);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("待办事项");
        mCustomTitle.setRightTitle("查询");
    }

    @Override
    protected void initData() {
        // Published so code holding the application instance can call refresh(); onDestroy sets it
        // back to null.
        SHApplication.getInstance().mToExamineActivity = ToExamineActivity.this;
        initFragments();

        // Passing true makes the response also pad the titles and build the tabs; refresh() passes
        // false.
        requestOrderCount(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see the newest intent rather than
        // the one that first launched the activity.
        setIntent(intent);
    }

    /**
     * Posts the current user type to the order-count API when a user is logged in; with no user
     * the header map is sent empty. The flag decides whether the response also pads the titles and
     * builds the tab layout, which has to happen only once.
     */
    private void requestOrderCount(final boolean flag) {
        HashMap<String, Object> headerMap = new HashMap<>();

        if (SHApplication.getInstance().getUser_2() != null) {
            headerMap.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }

        okHttpHelper.post(Contants.API.DINDANCOUNT, headerMap, new SpotsCallback<OrderCount>(this) {

            @Override
            public void onSuccess(String response, OrderCount orderCount) throws IOException {
                OrderCount.DataBean dataBean = orderCount.getData();

                // Padding depends on the length of the bracketed count: a buy count of 7 gives
                // "(7)", length 3, so 8 spaces are prepended; 42 gives "(42)" and 10 spaces; 123
                // gives 12 spaces. A count of four or more digits matches no branch and leaves the
                // label text unchanged.
                if (("(" + dataBean.getBuy() + ")").length() == 3) {
                    textGouYou.setText("        (" + dataBean.getBuy() + ")");
                } else if (("(" + dataBean.getBuy() + ")").length() == 4) {
                    textGouYou.setText("          (" + dataBean.getBuy() + ")");
                } else if (("(" + dataBean.getBuy() + ")").length() == 5) {
                    textGouYou.setText("            (" + dataBean.getBuy() + ")");
                }

                // Same padding rule for the withdraw count on the second label.
                if (("(" + dataBean.getWithdraw() + ")").length() == 3) {
                    textTiYou.setText("        (" + dataBean.getWithdraw() + ")");
                } else if (("(" + dataBean.getWithdraw() + ")").length() == 4) {
                    textTiYou.setText("          (" + dataBean.getWithdraw() + ")");
                } else if (("(" + dataBean.getWithdraw() + ")").length() == 5) {
                    textTiYou.setText("            (" + dataBean.getWithdraw() + ")");
                }

                // Same padding rule for the transfer count on the third label.
                if (("(" + dataBean.getTransfer() + ")").length() == 3) {
                    textYiKu.setText("        (" + dataBean.getTransfer() + ")");
                } else if (("(" + dataBean.getTransfer() + ")").length() == 4) {
                    textYiKu.setText("          (" + dataBean.getTransfer() + ")");
                } else if (("(" + dataBean.getTransfer() + ")").length() == 5) {
                    textYiKu.setText("            (" + dataBean.getTransfer() + ")");
                }

                if (("(" + dataBean.getTransfer() + ")").length() == 3) {
                    textYiKu.setText("        (" + dataBean.getTransfer() + ")");
                } else if (("(" + dataBean.getTransfer() + ")").length() == 4) {
                    textYiKu.setText("          (" + dataBean.getTransfer() + ")");
                } else if (("(" + dataBean.getTransfer() + ")").length() == 5) {
                    textYiKu.setText("            (" + dataBean.getTransfer() + ")");
                }

                // Same padding rule for the transfer-cost count shown on the fourth label.
                if (("(" + dataBean.getTranscost() + ")").length() == 3) {
                    textYunFei.setText("        (" + dataBean.getTranscost() + ")");
                } else if (("(" + dataBean.getTranscost() + ")").length() == 4) {
                    textYunFei.setText("          (" + dataBean.getTranscost() + ")");
                } else if (("(" + dataBean.getTranscost() + ")").length() == 5) {
                    textYunFei.setText("            (" + dataBean.getTranscost() + ")");
                }

                // Only the first call appends six spaces to every title and attaches the adapter;
                // doing it again on refresh would lengthen the titles each time.
                if (flag) {
                    titles[0] = titles[0] + "      ";
                    titles[1] = titles[1] + "      ";
                    titles[2] = titles[2] + "      ";
                    titles[3] = titles[3] + "      ";
                    initTabLayout();
                }
            }
        });
    }

    private String toString_02(Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw, true);
        e.printStackTrace(pw);
        pw.flush();
        sw.flush();
        return sw.toString();
    }

    @Override
    protected void initListener() {
        // The back button closes the activity.
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand title button opens the order query screen.
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ToExamineActivity.this, OrderChaXunActivity.class);
                intent.putExtra("qidongmoshi", "singleTop");
                startActivity(intent);
            }
        });
    }

    /**
     * tab样式嵌套
     * 给TabLayout设置ViewPagerCompat
     * 需要相关Fragment
     */
    private void initTabLayout() {
        // The adapter receives titles and mArrayFragments together, so both need four entries in
        // the same order.
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        mTabLayout.setupWithViewPager(mViewPagerCompat);
        // Highlighting is driven from onPageScrolled, whose position is the page at the left edge
        // of the scroll, so the orange label changes while the user drags rather than waiting for
        // a page to be selected.
        mViewPagerCompat.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Positions 0 to 3 map to the buy, withdraw, transfer and transfer-cost labels;
                // the matching label gets main_orgen and the other three get gray.
                if (position == 0) {
                    textGouYou.setTextColor(getResources().getColor(R.color.main_orgen));
                    textTiYou.setTextColor(getResources().getColor(R.color.gray));
                    textYiKu.setTextColor(getResources().getColor(R.color.gray));
                    textYunFei.setTextColor(getResources().getColor(R.color.gray));
                } else if (position == 1) {
                    textGouYou.setTextColor(getResources().getColor(R.color.gray));
                    textTiYou.setTextColor(getResources().getColor(R.color.main_orgen));
                    textYiKu.setTextColor(getResources().getColor(R.color.gray));
                    textYunFei.setTextColor(getResources().getColor(R.color.gray));
                } else if (position == 2) {
                    textGouYou.setTextColor(getResources().getColor(R.color.gray));
                    textTiYou.setTextColor(getResources().getColor(R.color.gray));
                    textYiKu.setTextColor(getResources().getColor(R.color.main_orgen));
                    textYunFei.setTextColor(getResources().getColor(R.color.gray));
                } else if (position == 3) {
                    textGouYou.setTextColor(getResources().getColor(R.color.gray));
                    textTiYou.setTextColor(getResources().getColor(R.color.gray));
                    textYiKu.setTextColor(getResources().getColor(R.color.gray));
                    textYunFei.setTextColor(getResources().getColor(R.color.main_orgen));
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化界面
     */
    private void initFragments() {
        // The order here fixes the tab order and has to match titles and the four count labels.
        mArrayFragments = new ArrayList<>();
        mArrayFragments.add(new GouYouFragment());
        mArrayFragments.add(new TiYouFragment());
        mArrayFragments.add(new YikuFragment());
        mArrayFragments.add(new YunFeiFragment());
    }

    /**
     * 刷新界面
     */
    public void refresh() {
        LogU.e(TAG, "审核刷新调用啦");
        // Passing false keeps the titles and adapter as they are and only updates the four count
        // labels.
        requestOrderCount(false);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super so the application no longer hands out a destroyed activity for
        // refresh().
        SHApplication.getInstance().mToExamineActivity = null;
        super.onDestroy();
    }

    private void show(final String title, final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(ToExamineActivity.this).setTitle(title).setMessage(content).setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();
            }
        });
    }

}
