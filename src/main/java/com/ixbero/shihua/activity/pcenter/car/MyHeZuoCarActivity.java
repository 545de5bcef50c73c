/*
 * Shows two swipeable pages of cooperating vehicles, one fragment each, with two text tabs above
 * them kept in step with the pager. Tapping a tab moves the pager, and swiping restyles the tabs;
 * both paths go through changeTextStatus. The add button opens AddCarActivity with a belong_flag
 * chosen from the visible page. A result with request code 112 is passed on to both fragments.
 * initData must run before the pager is used, because it builds the fragment list and sets the
 * adapter.
 */
package com.ixbero.shihua.activity.pcenter.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.car.ShehuiCarPeisongFragment;
import com.ixbero.shihua.fragment.pcenter.car.YunshuLtdCarPeisongFragment;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 我的合作车辆
 */
public class MyHeZuoCarActivity extends BaseActivity {

    @ViewInject(R.id.ac_my_hezuo_car_back)
    private ImageView imageBack;
    @ViewInject(R.id.ac_my_hezuo_car_tianjia)
    private ImageView imageAdd;//添加
    @ViewInject(R.id.ac_my_hezuo_car_shehui)
    private TextView textSheHui;
    @ViewInject(R.id.ac_my_hezuo_car_yunshu)
    private TextView textYunShu;
    @ViewInject(R.id.ac_my_hezuo_car_vpc)
    private ViewPagerCompat mViewPagerCompat;


    /**
     * Page order of the pager: index 0 is the social-vehicle fragment and index 1 the company
     * fragment, matching titles and the page indexes checked in the listeners.
     */
    private List<BaseFragment> list;
    private String[] titles = {"社会车辆配送", "中油公司车辆"};
    /**
     * Kept as fields as well as in the list, so onActivityResult can reach each fragment directly.
     */
    private ShehuiCarPeisongFragment shehuiCarPeisongFragment;
    private YunshuLtdCarPeisongFragment yunshuLtdCarPeisongFragment;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_hezuo_car);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        initLayoutData();
    }

    /**
     * Builds both fragments in page order and then attaches the adapter; the list must be filled
     * before initTabLayout because the adapter is created from it.
     */
    private void initLayoutData() {
        list = new ArrayList<>();
        shehuiCarPeisongFragment = new ShehuiCarPeisongFragment();
        yunshuLtdCarPeisongFragment = new YunshuLtdCarPeisongFragment();
        list.add(shehuiCarPeisongFragment);
        list.add(yunshuLtdCarPeisongFragment);
        initTabLayout();
    }

    @Override
    protected void initListener() {
        mViewPagerCompat.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only pages 0 and 1 exist, so every swipe lands in one of these branches and the
                // tab styling follows the visible page.
                if (position == 0) {
                    changeTextStatus(textSheHui);
                } else if (position == 1) {
                    changeTextStatus(textYunShu);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag sent to AddCarActivity follows the visible page: page 0 sends "1" and
                // page 1 sends "2".
                if (mViewPagerCompat.getCurrentItem() == 0) {
                    Intent intent = new Intent(MyHeZuoCarActivity.this, AddCarActivity.class);
                    intent.putExtra("belong_flag", (1) + "");
                    startActivity(intent);
                } else if (mViewPagerCompat.getCurrentItem() == 1) {
                    Intent intent = new Intent(MyHeZuoCarActivity.this, AddCarActivity.class);
                    intent.putExtra("belong_flag", (2) + "");
                    startActivity(intent);
                }
            }
        });

        textSheHui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restyles the tab first and then moves the pager; when the page actually changes,
                // onPageSelected applies the same styling again, with the same result.
                changeTextStatus(textSheHui);
                mViewPagerCompat.setCurrentItem(0);
            }
        });
        textYunShu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextStatus(textYunShu);
                mViewPagerCompat.setCurrentItem(1);
            }
        });
    }


    private void initTabLayout() {
        //和ViewPager关联起来呢
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, list));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 112 with RESULT_OK is passed on, and both fragments receive it whichever page
        // is showing. The mask & 0xffff keeps the low 16 bits, so 112 stays 112.
        if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            if (shehuiCarPeisongFragment != null)
                shehuiCarPeisongFragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            if (yunshuLtdCarPeisongFragment != null)
                yunshuLtdCarPeisongFragment.onActivityResult(requestCode & 0xffff, resultCode, data);
        }
    }

    /**
     * Resets both tabs to white text on a transparent background, then marks the given tab with
     * main_orgen text on white, so exactly one tab looks selected.
     */
    private void changeTextStatus(TextView view) {
        textSheHui.setTextColor(getResources().getColor(R.color.white));
        textSheHui.setBackgroundColor(getResources().getColor(R.color.transparent));
        textYunShu.setTextColor(getResources().getColor(R.color.white));
        textYunShu.setBackgroundColor(getResources().getColor(R.color.transparent));

        view.setTextColor(getResources().getColor(R.color.main_orgen));
        view.setBackgroundColor(getResources().getColor(R.color.white));

    }
}
