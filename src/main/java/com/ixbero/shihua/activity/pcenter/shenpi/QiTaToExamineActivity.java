/*
 * Shows the tabbed review screen for the "other" categories, with one tab per category that has
 * pending items. On start, initData registers the activity with SHApplication and posts a count
 * request; the success callback builds the tab titles, initFragments1 builds the matching
 * fragments, and initTabLayout binds both to the pager. The titles array and mArrayFragments must
 * be built from the same orderCount with the same conditions in the same order, because the
 * adapter pairs them by index. The title bar's right button opens the query screen, and onDestroy
 * clears the application's reference.
 */
package com.ixbero.shihua.activity.pcenter.shenpi;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.NewQitaChaXunActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.OrderCount;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouka.shenpi.JiaYouKaFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouzhan.shenpi.JiaYouZhanFragment;
import com.ixbero.shihua.fragment.pcenter.youhui.YouHuiFragment;
import com.ixbero.shihua.fragment.pcenter.zhanfa.shenpi.ZhanFaFragment;
import com.ixbero.shihua.fragment.pcenter.zijin.ZiJinFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class QiTaToExamineActivity extends BaseActivity {
    public static final String TAG = "QiTaToExamineActivity";
    @ViewInject(R.id.ac_to_ex_tab_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_to_ex_cvp)
    private ViewPagerCompat mViewPagerCompat;
    /**
     * Fragments shown in the pager, index-aligned with titles; rebuilt by initFragments1 on each
     * successful count request.
     */
    private List<BaseFragment> mArrayFragments;
    /**
     * Tab labels, compacted so that no entry is empty; null until the first count response
     * arrives.
     */
    private String[] titles;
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
    /**
     * Category counts from the last successful count response; initFragments1 reads it to decide
     * which fragments to create.
     */
    private OrderCount.DataBean orderCount;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gouyou_to_examine);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("其他审核");
        mCustomTitle.setRightTitle("查询");
    }

    @Override
    protected void initData() {
        // Stores this activity in the application object so other code can reach it; onDestroy
        // sets it back to null.
        SHApplication.getInstance().mQiTaToExamineActivity = this;
        // The tabs only appear after this asynchronous request succeeds, so the pager has no
        // adapter until then.
        requestOrderCount1();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one when this
        // instance is reused.
        setIntent(intent);
    }

    @Deprecated
    private void requestOrderCount(final boolean refresh) {
        HashMap<String, Object> params = new HashMap<>();
        // user_type is sent only when a user object is present; otherwise the request is posted
        // with an empty map.
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        okHttpHelper.post(Contants.API.DINDANCOUNT, params, new SpotsCallback<OrderCount>(this) {
            @Override
            public void onSuccess(String response, OrderCount orderCount) throws IOException {
                // 待审核订单
                OrderCount.DataBean data = orderCount.getData();

                // The leading spaces depend on how many digits the count has; for example, a
                // capital count of 7 gives "(7)" of length 3 and gets eight spaces, while 42 gives
                // length 4 and gets ten. Counts of four or more digits match no branch, so the
                // label keeps its old text.
                if (("(" + data.getCapital() + ")").length() == 3) {
                    textGouYou.setText("        (" + data.getCapital() + ")");
                } else if (("(" + data.getCapital() + ")").length() == 4) {
                    textGouYou.setText("          (" + data.getCapital() + ")");
                } else if (("(" + data.getCapital() + ")").length() == 5) {
                    textGouYou.setText("            (" + data.getCapital() + ")");
                }
                if (("(" + data.getCard() + ")").length() == 3) {
                    textTiYou.setText("            (" + data.getCard() + ")");
                } else if (("(" + data.getCard() + ")").length() == 4) {
                    textTiYou.setText("              (" + data.getCard() + ")");
                } else if (("(" + data.getCard() + ")").length() == 5) {
                    textTiYou.setText("                (" + data.getCard() + ")");
                }
                if (("(" + data.getStation() + ")").length() == 3) {
                    textYiKu.setText("        (" + data.getStation() + ")");
                } else if (("(" + data.getStation() + ")").length() == 4) {
                    textYiKu.setText("          (" + data.getStation() + ")");
                } else if (("(" + data.getStation() + ")").length() == 5) {
                    textYiKu.setText("            (" + data.getStation() + ")");
                }
                if (("(" + data.getSmall() + ")").length() == 3) {
                    textYunFei.setText("        (" + data.getSmall() + ")");
                } else if (("(" + data.getSmall() + ")").length() == 4) {
                    textYunFei.setText("          (" + data.getSmall() + ")");
                } else if (("(" + data.getSmall() + ")").length() == 5) {
                    textYunFei.setText("            (" + data.getSmall() + ")");
                }
                if (refresh) {
                    // Appends six spaces to each of the first four labels before initTabLayout
                    // rebuilds the tabs with them.
                    titles[0] = titles[0] + "      ";
                    titles[1] = titles[1] + "      ";
                    titles[2] = titles[2] + "      ";
                    titles[3] = titles[3] + "      ";
                    initTabLayout();
                }
            }
        });
    }

    @Deprecated
    private void requestOrderCount1() {
        // Same endpoint and parameters as requestOrderCount, but this version decides which tabs
        // exist from the counts.
        HashMap<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        okHttpHelper.post(Contants.API.DINDANCOUNT, params, new SpotsCallback<OrderCount>(this) {
            @Override
            public void onSuccess(String response, OrderCount orderCount) throws IOException {
                // 待审核订单
                QiTaToExamineActivity.this.orderCount = orderCount.getData();
                // A response without data leaves the previous tabs, if any, unchanged.
                if (QiTaToExamineActivity.this.orderCount == null) {
                    return;
                }
                // One slot per category in a fixed order; a slot stays null when its count is zero
                // or less.
                QiTaToExamineActivity.this.titles = new String[5];
                if (QiTaToExamineActivity.this.orderCount.getCapital() > 0) {
                    QiTaToExamineActivity.this.titles[0] = "资金(" + QiTaToExamineActivity.this.orderCount.getCapital() + ")";
                }
                if (QiTaToExamineActivity.this.orderCount.getCard() > 0) {
                    QiTaToExamineActivity.this.titles[1] = "油卡(" + QiTaToExamineActivity.this.orderCount.getCard() + ")";
                }
                if (QiTaToExamineActivity.this.orderCount.getStation() > 0) {
                    QiTaToExamineActivity.this.titles[2] = "油站(" + QiTaToExamineActivity.this.orderCount.getStation() + ")";
                }
                if (QiTaToExamineActivity.this.orderCount.getSmall() > 0) {
                    QiTaToExamineActivity.this.titles[3] = "站发(" + QiTaToExamineActivity.this.orderCount.getSmall() + ")";
                }
                if (QiTaToExamineActivity.this.orderCount.getIcrecharge() > 0) {
                    QiTaToExamineActivity.this.titles[4] = "卡充值(" + QiTaToExamineActivity.this.orderCount.getIcrecharge() + ")";
                }

                // Drops the null slots while keeping the order. For example, counts of capital 0,
                // card 2, station 0, small 5 and icrecharge 1 leave three titles (card, small,
                // icrecharge), and initFragments1 then creates the three matching fragments in the
                // same order.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < QiTaToExamineActivity.this.titles.length; i++) {
                    if (!TextUtils.isEmpty(QiTaToExamineActivity.this.titles[i])) {
                        list.add(QiTaToExamineActivity.this.titles[i]);
                    }
                }
                QiTaToExamineActivity.this.titles = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    QiTaToExamineActivity.this.titles[i] = list.get(i);
                }
                // Fragments must be built before initTabLayout, because the adapter takes the
                // current mArrayFragments.
                initFragments1();
                initTabLayout();
            }
        });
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
            public void onClick(View v) {
                Intent qita = new Intent(QiTaToExamineActivity.this, NewQitaChaXunActivity.class);
                // Passes a launch-mode hint to the query screen as an extra; this screen does not
                // read it.
                qita.putExtra("qidongmoshi", "singleTop");
                startActivity(qita);
            }
        });
    }

    private void initTabLayout() {
        // The adapter is set before the empty check, so with all counts at zero the pager still
        // gets an empty adapter, but the tab layout is not attached to it.
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, mArrayFragments));
        if (titles == null || titles.length == 0) {
            return;
        }
        // Five tabs appear only when every category has pending items; in that case the tabs
        // scroll instead of sharing a fixed width.
        if (titles.length > 4) {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // Tab labels come from the adapter, which receives the titles array.
        mTabLayout.setupWithViewPager(mViewPagerCompat);
        mViewPagerCompat.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The highlight is chosen by page index in the compacted list, so index 0 always
                // colours textGouYou, whichever category comes first. Index 4 matches no branch,
                // and the colours stay as the previous page left them.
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

    private void initFragments1() {
        // Returns without touching mArrayFragments when no counts have arrived, so any earlier
        // list stays in place.
        if (orderCount == null) {
            return;
        }
        mArrayFragments = new ArrayList<>();
        // The conditions and their order must match the title-building loop in requestOrderCount1;
        // a mismatch would attach a label to the wrong fragment.
        if (orderCount.getCapital() > 0) {
            mArrayFragments.add(new ZiJinFragment());
        }
        if (orderCount.getCard() > 0) {
            mArrayFragments.add(new JiaYouKaFragment());
        }
        if (orderCount.getStation() > 0) {
            mArrayFragments.add(new JiaYouZhanFragment());
        }
        if (orderCount.getSmall() > 0) {
            mArrayFragments.add(new ZhanFaFragment());
        }
        if (orderCount.getIcrecharge() > 0) {
            mArrayFragments.add(new YouHuiFragment());
        }
    }

    private void initFragments() {
        // Builds the four fixed fragments without looking at the counts.
        mArrayFragments = new ArrayList<>();
        mArrayFragments.add(new ZiJinFragment());
        mArrayFragments.add(new JiaYouKaFragment());
        mArrayFragments.add(new JiaYouZhanFragment());
        mArrayFragments.add(new ZhanFaFragment());
    }

    /**
     * Only writes a log entry; the tabs and counts are left unchanged.
     */
    public void refresh() {
        LogU.e(TAG, "审核刷新调用啦");
    }


    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so the application object does not keep a reference to a
        // destroyed activity.
        SHApplication.getInstance().mQiTaToExamineActivity = null;
        super.onDestroy();
    }
}
