/*
 * Hosts three fragment pages in a ViewPagerCompat under three tab labels, plus an add button whose
 * target screen depends on the current page. Tab clicks and page swipes both go through
 * changeTextStatus, so the highlighted label follows the page shown. A SaveCarEvent delivered on
 * the main thread, or an activity result with request code 112 and RESULT_OK, is passed on to the
 * first two fragments; the driver page gets neither.
 */
package com.ixbero.shihua.activity.pcenter.car;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.newcheliang.AddZiTiCarActivity1;
import com.ixbero.shihua.activity.wait.jiashiyuan.IdCardUploadActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.SaveCarEvent;
import com.ixbero.shihua.bean.TokenData;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.car.JiaShiYuanGuanLiFragment;
import com.ixbero.shihua.fragment.pcenter.car.ShehuiGuanLianCarFragment;
import com.ixbero.shihua.fragment.pcenter.car.YunshuGuanLianLtdFragment;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ViewInject;

public class CarGuanLianActivity extends BaseActivity {

    @ViewInject(R.id.ac_car_guanlian_back)
    private ImageView imageBack;
    @ViewInject(R.id.ac_car_guanlian_tianjia)
    private ImageView imageAdd;
    @ViewInject(R.id.ac_car_guanlian_shehui)
    private TextView textSheHui;
    @ViewInject(R.id.ac_car_guanlian_yunshu)
    private TextView textYunShu;
    @ViewInject(R.id.ac_car_guanlian_jiashiyuan)
    private TextView textJiaShiYuan;
    @ViewInject(R.id.ac_car_guanlian_vpc)
    private ViewPagerCompat mViewPagerCompat;


    /**
     * Titles for the pager adapter; their order must match the fragment order in initLayoutData,
     * and indexes 0, 1 and 2 are the page numbers the listeners test.
     */
    private String[] titles = {"个人车辆", "中油公司车辆","驾驶员"};
    private List<BaseFragment> list;
    /**
     * Kept as fields so that the event handler and onActivityResult can reach the fragments after
     * the adapter has taken them.
     */
    private ShehuiGuanLianCarFragment shehuiGuanLianCarFragment;
    private YunshuGuanLianLtdFragment yunshuGuanLianLtdFragment;
    private JiaShiYuanGuanLiFragment jiaShiYuanGuanLiFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_guanlian);
    }

    @Override
    protected void initData() {
        initLayoutData();
    }

    @Override
    protected void initListener() {
        mViewPagerCompat.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The add button is hidden only on page 1 when the user type is "2"; pages 0 and 2
                // always show it.
                TokenData.DataBean user = SHApplication.getInstance().getUser_2();
                if (position == 0) {
                    imageAdd.setVisibility(View.VISIBLE);
                    changeTextStatus(textSheHui);
                } else if (position == 1) {
                    changeTextStatus(textYunShu);
                    if (user.getUser_type().equals("2")) {
                        imageAdd.setVisibility(View.INVISIBLE);
                    }else {
                        imageAdd.setVisibility(View.VISIBLE);
                    }
                } else {
                    imageAdd.setVisibility(View.VISIBLE);
                    changeTextStatus(textJiaShiYuan);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the add screen by page: pages 0 and 1 open their add screens with
                // belong_flag "3", and page 2 opens the ID card upload.
                if (mViewPagerCompat.getCurrentItem() == 0){
                    Intent intent1 = new Intent(CarGuanLianActivity.this, AddZiTiCarActivity1.class);
                    intent1.putExtra("belong_flag",  "3");
                    startActivity(intent1);
                }else if (mViewPagerCompat.getCurrentItem() == 1){
                    Intent intent = new Intent(CarGuanLianActivity.this, NewAddPeiSongCarActivity.class);
                    intent.putExtra("belong_flag", "3");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(CarGuanLianActivity.this,IdCardUploadActivity.class);
                    startActivity(intent);
                }
            }
        });
        textSheHui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextStatus(textSheHui);
                // The label is highlighted before the page changes; onPageSelected then highlights
                // the same label again, so both paths stay consistent.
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
        textJiaShiYuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTextStatus(textJiaShiYuan);
                mViewPagerCompat.setCurrentItem(2);
            }
        });
    }

    /**
     * The order of list.add fixes the page indexes used throughout this class.
     */
    private void initLayoutData() {

        list = new ArrayList<>();
        shehuiGuanLianCarFragment = new ShehuiGuanLianCarFragment();
        yunshuGuanLianLtdFragment = new YunshuGuanLianLtdFragment();
        jiaShiYuanGuanLiFragment = new JiaShiYuanGuanLiFragment();
        list.add(shehuiGuanLianCarFragment);
        list.add(yunshuGuanLianLtdFragment);
        list.add(jiaShiYuanGuanLiFragment);
        initTabLayout();
    }

    /**
     * Runs on the main thread, as the annotation requests, because refresh touches views; the null
     * checks cover events that arrive before initLayoutData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SaveCarEvent event) {
        if (shehuiGuanLianCarFragment != null) {
            shehuiGuanLianCarFragment.refresh();
        }
        if (yunshuGuanLianLtdFragment != null){
            yunshuGuanLianLtdFragment.refresh();
        }

    }

    private void initTabLayout() {
        ToExamineAdapter toExamineAdapter = new ToExamineAdapter(getSupportFragmentManager(), titles, list);
        mViewPagerCompat.setAdapter(toExamineAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Because requestCode is already 112 here, masking with 0xFFFF keeps only the low 16 bits
        // and passes 112 through unchanged to both fragments.
        if (requestCode == 112 && resultCode == RESULT_OK) {
            if (shehuiGuanLianCarFragment != null) {
                shehuiGuanLianCarFragment.onActivityResult(requestCode & 0xFFFF, resultCode, data);
            }
            if (yunshuGuanLianLtdFragment != null){
                yunshuGuanLianLtdFragment.onActivityResult(requestCode & 0xFFFF, resultCode, data);
            }
        }
    }

    /**
     * Resets all three labels to white text on a transparent background, then highlights the given
     * one, so exactly one label is highlighted after each call.
     */
    private void changeTextStatus(TextView textView) {
        textSheHui.setTextColor(getResources().getColor(R.color.white));
        textSheHui.setBackgroundColor(getResources().getColor(R.color.transparent));

        textYunShu.setTextColor(getResources().getColor(R.color.white));
        textYunShu.setBackgroundColor(getResources().getColor(R.color.transparent));

        textJiaShiYuan.setTextColor(getResources().getColor(R.color.white));
        textJiaShiYuan.setBackgroundColor(getResources().getColor(R.color.transparent));



        textView.setTextColor(getResources().getColor(R.color.main_orgen));
        textView.setBackgroundColor(getResources().getColor(R.color.white));
    }

}
