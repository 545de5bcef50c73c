/*
 * Shows a six-page promotion screen. A ViewPagerCompat holds four native fragments and two
 * BaseWebviewFragment pages, and six bottom LinearLayout tabs choose between them. Tab clicks and
 * page-selection callbacks both call setCurrentItem and changeButtomStatus, so the highlighted tab
 * follows the shown page. The current page position is saved under "index" in onSaveInstanceState
 * and read back in initView, and initData uses it to reopen that page and highlight its tab. Page
 * positions 0 to 5 must line up across list, titles, the tabs and every if chain and switch below.
 */
package com.ixbero.shihua.activity.index.cuxiao;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.index.cuxiao.jinjia.JJFragment;
import com.ixbero.shihua.fragment.index.cuxiao.miaosha.MSFragment;
import com.ixbero.shihua.fragment.index.cuxiao.zongchou.ZCFragment;
import com.ixbero.shihua.fragment.index.cuxiao.zuihui.ZHFragment;
import com.ixbero.shihua.fragment.pcenter.newcuxiao.BaseWebviewFragment;
import com.ixbero.shihua.view.CustomTitle1;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class CuXiaoGouYouActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.ac_cuxiaogouyou_vpc)
    private ViewPagerCompat mViewPagerCompat;
    @ViewInject(R.id.ac_cuxiaogouyou_title)
    private CustomTitle1 mCustomTitle1;

    @ViewInject(R.id.ac_cuxiaogouyou_ms)
    private LinearLayout layoutMS;
    @ViewInject(R.id.ac_cuxiaogouyou_zh)
    private LinearLayout layoutZH;
    @ViewInject(R.id.ac_cuxiaogouyou_zc)
    private LinearLayout layoutZC;
    @ViewInject(R.id.ac_cuxiaogouyou_jj)
    private LinearLayout layoutJJ;
    @ViewInject(R.id.ac_cuxiaogouyou_zuhe)
    private LinearLayout layoutZUHE;
    @ViewInject(R.id.ac_cuxiaogouyou_chaiqi)
    private LinearLayout layoutCQ;

    /**
     * Titles handed to ToExamineAdapter in page order, so the title at position n goes with
     * list.get(n).
     */
    private String[] titles = {"秒杀", "最惠", "众筹", "竞价", "组合", "柴汽"};
    /**
     * Page to open at start: 0 by default, or the position restored from the saved state bundle.
     */
    private int index = 0;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cuxiaogouyou);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // On a first launch the bundle is null, so index stays 0 and the first page opens.
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("index");
        }
        mCustomTitle1.setTitle("促销购油");
    }

    /**
     * Fragments in page order; initData appends to it, so one call leaves six entries.
     */
    List<BaseFragment> list = new ArrayList<>();

    @Override
    protected void initData() {
        list.add(new MSFragment());
        list.add(new ZHFragment());
        list.add(new ZCFragment());
        list.add(new JJFragment());
        // Positions 4 and 5 are web pages built from path strings rather than native fragments.
        list.add(BaseWebviewFragment.getInstance("/hgy_h5/index.html#/Notoilselect"));
        list.add(BaseWebviewFragment.getInstance("/hgy_h5/index.html#/SelectOil"));
        mViewPagerCompat.setNoScroll(true);
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, list));
        // Opens the restored page. For example, a saved index of 3 opens the fourth page and the
        // chain below highlights layoutJJ. A value outside 0 to 5 passes no tab to
        // changeButtomStatus.
        mViewPagerCompat.setCurrentItem(index);
        if (index == 0) {
            changeButtomStatus(layoutMS);
        } else if (index == 1) {
            changeButtomStatus(layoutZH);
        } else if (index == 2) {
            changeButtomStatus(layoutZC);
        } else if (index == 3) {
            changeButtomStatus(layoutJJ);
        } else if (index == 4) {
            changeButtomStatus(layoutZUHE);

        } else if (index == 5) {
            changeButtomStatus(layoutCQ);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pager's live position, not the field index, because index is set only at start
        // and is not updated by tab clicks or page changes.
        outState.putInt("index", mViewPagerCompat.getCurrentItem());
    }

    @Override
    protected void initListener() {
        mCustomTitle1.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //当前页面的返回事件
                finish();
            }
        });

        layoutMS.setOnClickListener(this);
        layoutZH.setOnClickListener(this);
        layoutZC.setOnClickListener(this);
        layoutJJ.setOnClickListener(this);
        layoutZUHE.setOnClickListener(this);
        layoutCQ.setOnClickListener(this);

        // Keeps the tab highlight in step with any page change, including those made through
        // setCurrentItem. Each branch calls setCurrentItem with the position that was just
        // selected.
        mViewPagerCompat.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    changeButtomStatus(layoutMS);
                    mViewPagerCompat.setCurrentItem(0);
                } else if (position == 1) {
                    changeButtomStatus(layoutZH);
                    mViewPagerCompat.setCurrentItem(1);

                } else if (position == 2) {
                    mViewPagerCompat.setCurrentItem(2);
                    changeButtomStatus(layoutZC);

                } else if (position == 3) {
                    mViewPagerCompat.setCurrentItem(3);
                    changeButtomStatus(layoutJJ);

                } else if (position == 4) {
                    mViewPagerCompat.setCurrentItem(4);
                    changeButtomStatus(layoutZUHE);

                } else if (position == 5) {
                    mViewPagerCompat.setCurrentItem(5);
                    changeButtomStatus(layoutCQ);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each tab id maps to a fixed page position. For example, the ac_cuxiaogouyou_jj tab shows
        // page 3 and highlights layoutJJ. Ids not listed fall to default and change nothing.
        switch (view.getId()) {
            case R.id.ac_cuxiaogouyou_ms:
                changeButtomStatus(layoutMS);
                mViewPagerCompat.setCurrentItem(0);
                break;
            case R.id.ac_cuxiaogouyou_zh:
                changeButtomStatus(layoutZH);
                mViewPagerCompat.setCurrentItem(1);
                break;
            case R.id.ac_cuxiaogouyou_zc:
                mViewPagerCompat.setCurrentItem(2);
                changeButtomStatus(layoutZC);
                break;
            case R.id.ac_cuxiaogouyou_jj:
                mViewPagerCompat.setCurrentItem(3);
                changeButtomStatus(layoutJJ);
                break;
            case R.id.ac_cuxiaogouyou_zuhe:
                mViewPagerCompat.setCurrentItem(4);
                changeButtomStatus(layoutZUHE);
                break;
            case R.id.ac_cuxiaogouyou_chaiqi:
                mViewPagerCompat.setCurrentItem(5);
                changeButtomStatus(layoutCQ);
                break;
            default:
                break;
        }
    }

    /**
     * First resets all six tabs to main_orgen, then paints only the given one red, so a single tab
     * stays highlighted. The reset must come first, or it would overwrite the red on the chosen
     * tab.
     */
    private void changeButtomStatus(LinearLayout layout) {
        layoutMS.setBackgroundColor(getResources().getColor(R.color.main_orgen));
        layoutZH.setBackgroundColor(getResources().getColor(R.color.main_orgen));
        layoutZC.setBackgroundColor(getResources().getColor(R.color.main_orgen));
        layoutJJ.setBackgroundColor(getResources().getColor(R.color.main_orgen));
        layoutZUHE.setBackgroundColor(getResources().getColor(R.color.main_orgen));
        layoutCQ.setBackgroundColor(getResources().getColor(R.color.main_orgen));


        layout.setBackgroundColor(getResources().getColor(R.color.red));
    }
}
