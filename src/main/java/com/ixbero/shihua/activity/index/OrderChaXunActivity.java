/*
 * Hosts four order-query fragments in a swipeable pager, with a row of four text tabs kept in step
 * with it. Tab clicks move the pager and swipes update the tabs; both paths go through
 * changeTextStatus, which styles the given tab as selected and the other three as unselected. The
 * "qidongmoshi" extra decides back behaviour. When it equals "singleTask", both the back image and
 * the hardware back key open IndexActivity and close this screen; otherwise back just finishes.
 * Titles, fragments and tabs share one index order: purchase, pickup, depot change, freight.
 */
package com.ixbero.shihua.activity.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.index.GouYouOrderChaXunFragment;
import com.ixbero.shihua.fragment.pcenter.newtiyou.NewTiYouOrderChaXunFragment;
import com.ixbero.shihua.fragment.pcenter.yikued.YiKuOrderChaXunFragment;
import com.ixbero.shihua.fragment.pcenter.yunfeied.YunFeiOrderChaXunFragment;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class OrderChaXunActivity extends BaseActivity {

    @ViewInject(R.id.ac_order_chaxun_back)
    private ImageView imageBack;   //返回

    @ViewInject(R.id.ac_order_vpc)
    private ViewPagerCompat mViewPagerCompat;

    @ViewInject(R.id.ac_order_gouyou)
    private TextView textGouYou;  //购油

    @ViewInject(R.id.ac_order_tiyou)
    private TextView textTiYou; //提油

    @ViewInject(R.id.ac_order_yiku)
    private TextView textYiKu; //换库

    @ViewInject(R.id.ac_order_yunfei)
    private TextView textYunFei;//运费

    /**
     * Titles are paired with fragments by position, so both must keep the same length and order as
     * the tab views and the index checks in onPageSelected.
     */
    private String[] titles = {"购油订单","提油订单","换库订单","运费订单"};
    private List<BaseFragment> list = new ArrayList<>();
    /**
     * Set once in initData from the launch extra; read by the back image's click handler and by
     * onKeyDown.
     */
    private boolean isSingleTask;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_order_chaxun);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The launching intent must carry a string extra named qidongmoshi; any value other than
        // "singleTask" keeps the ordinary back behaviour.
        String qidongmoshi = getIntent().getExtras().getString("qidongmoshi");
        if (qidongmoshi.equals("singleTask")){
            isSingleTask = true;
        }
        // The add order fixes the page indexes from 0 to 3; the first two fragments receive the
        // arguments "1" and "2" through newInstance.
        list.add(GouYouOrderChaXunFragment.newInstance("1"));
        list.add(NewTiYouOrderChaXunFragment.newInstance("2"));
        list.add(new YiKuOrderChaXunFragment());
        list.add(new YunFeiOrderChaXunFragment());
        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles,list));
    }

    @Override
    protected void initListener() {
        mViewPagerCompat.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the selected page to its tab; the final else branch covers position 3 and
                // any higher position.
                if (position == 0){
                    changeTextStatus(textGouYou);
                }else if (position == 1){
                    changeTextStatus(textTiYou);
                }else if (position == 2){
                    changeTextStatus(textYiKu);
                }else {
                    changeTextStatus(textYunFei);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSingleTask){
                    //返回到首页
                    startActivitySingleIns();
                }else {
                    finish();
                }
            }
        });
        textGouYou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextStatus(textGouYou);
                // The tab is styled before the page is switched; if the page actually changes,
                // onPageSelected calls changeTextStatus again with the same tab, which reapplies
                // the same colours.
                mViewPagerCompat.setCurrentItem(0);
            }
        });
        textTiYou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextStatus(textTiYou);
                mViewPagerCompat.setCurrentItem(1);
            }
        });
        textYiKu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextStatus(textYiKu);
                mViewPagerCompat.setCurrentItem(2);
            }
        });
        textYunFei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTextStatus(textYunFei);
                mViewPagerCompat.setCurrentItem(3);
            }
        });
    }

    /**
     * 改变导航的textview的状态
     */
    private void changeTextStatus(TextView textView) {
        //每次先全部都设置成原始状态
        textGouYou.setTextColor(getResources().getColor(R.color.white));
        textGouYou.setBackgroundColor(getResources().getColor(R.color.transparent));
        textTiYou.setTextColor(getResources().getColor(R.color.white));
        textTiYou.setBackgroundColor(getResources().getColor(R.color.transparent));
        textYiKu.setTextColor(getResources().getColor(R.color.white));
        textYiKu.setBackgroundColor(getResources().getColor(R.color.transparent));
        textYunFei.setBackgroundColor(getResources().getColor(R.color.transparent));
        textYunFei.setTextColor(getResources().getColor(R.color.white));
        //选择的那个设置成选中的状态
        textView.setTextColor(getResources().getColor(R.color.main_orgen));
        // Together with the line above, this gives the selected tab main_orgen text on a white
        // background, the reverse of the white-on-transparent reset applied to all four tabs.
        textView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key in singleTask mode is consumed by returning true; every other key, and
        // back in the ordinary mode, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (isSingleTask){
                startActivitySingleIns();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens IndexActivity and then finishes this screen, so leaving a singleTask launch shows the
     * index screen instead of only closing this one.
     */
    private void startActivitySingleIns(){
        startActivity(new Intent(OrderChaXunActivity.this, IndexActivity.class));
        finish();
    }
}
