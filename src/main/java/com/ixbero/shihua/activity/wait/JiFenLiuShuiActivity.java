/*
 * Shows point flow records in two tabs. initData sets startTime to today and requests the point
 * totals. Only after that request succeeds are the two fragments created and paged through a
 * ToExamineAdapter, with the TabLayout tied to the pager. The calendar button on the title lets
 * the user pick a new start date. That date replaces the public startTime field and is followed by
 * refresh() on each fragment that exists. startTime, hgyJF and yzJF are public, so other classes
 * can read them.
 */
package com.ixbero.shihua.activity.wait;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.ToExamineAdapter;
import com.ixbero.shihua.bean.TotalJifen;
import com.ixbero.shihua.fragment.HuiGouYouJiFenFragment;
import com.ixbero.shihua.fragment.YouZanJiFenFragment;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.ViewPagerCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class JiFenLiuShuiActivity extends BaseActivity {

    /**
     * 开始时间
     */
    public String startTime;
    @ViewInject(R.id.ac_jifenliushui_title)
    private CustomTitle mCustomTitle;//标题
    @ViewInject(R.id.ac_jifenliushui_layout)
    private TabLayout mTabLayout;
    @ViewInject(R.id.ac_jifenliushui_vpc)
    private ViewPagerCompat mViewPagerCompat;
    /**
     * Tab labels, in the same order as the fragments added to the list in initTabLayout.
     */
    private String[] titles = new String[]{"油分子发放明细", "可用油分子"};
    private List<BaseFragment> list;
    private HuiGouYouJiFenFragment huiGouYouJiFenFragment;
    private YouZanJiFenFragment youZanJiFenFragment;

    /**
     * Both stay at their default of 0 until the totals response arrives, which happens before the
     * tabs are created.
     */
    public int hgyJF, yzJF;//本应用的油分子总数和有赞商城的油分子总数

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jiufenliushui);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("油分子流水记录");
        mCustomTitle.setRightButtonBgRes(R.mipmap.jifen_rli);
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
    }

    @Override
    protected void initData() {
        // Starts as today in whatever format TimeUtils.getCurrentDate returns. A date picked in
        // the dialog replaces it with an unpadded year-month-day string.
        startTime = TimeUtils.getCurrentDate();
        requestJifenData();
    }

    /**
     * 请求油分子数据
     */
    private void requestJifenData() {
        // Sends no parameters. Because the tabs are only built in this success callback, the pager
        // stays empty until the totals arrive.
        okHttpHelper.post(Contants.API.TOTALJIFEN, null, new SpotsCallback<TotalJifen>(this) {
            @Override
            public void onSuccess(String response, TotalJifen totalJifen) throws IOException {
                hgyJF = totalJifen.getData().getHgy_point();
                yzJF = totalJifen.getData().getYz_point();
                // Toasts the server's status message on every successful response.
                ToastUtils.show(JiFenLiuShuiActivity.this, totalJifen.getStatus().getMessage());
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
    }

    /**
     * Each call creates new fragments and a new adapter. It runs once for each successful totals
     * request, which initData issues once.
     */
    private void initTabLayout() {
        list = new ArrayList<>();

        huiGouYouJiFenFragment = new HuiGouYouJiFenFragment();
        youZanJiFenFragment = new YouZanJiFenFragment();
        list.add(huiGouYouJiFenFragment);
        list.add(youZanJiFenFragment);

        mViewPagerCompat.setAdapter(new ToExamineAdapter(getSupportFragmentManager(), titles, list));
        mTabLayout.setupWithViewPager(mViewPagerCompat);
    }

    /**
     * 日期选择
     */
    private void showDateDialog() {
        // The picker opens on the current date.
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        View vDate = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) vDate.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, month, day, null);
        // Future days cannot be picked, because the maximum is the current moment.
        datePicker.setMaxDate(System.currentTimeMillis());
        new AlertDialog.Builder(this)
                .setTitle("开始时间")
                .setView(vDate)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // DatePicker months are zero-based, hence the +1, and no zero padding is
                        // applied. For example, month index 2 and day 5 become "3" and "5", not
                        // "03" and "05".
                        startTime = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                        // The fragments exist only after the totals request succeeds. A date
                        // picked before then only updates startTime.
                        if (huiGouYouJiFenFragment != null) {
                            huiGouYouJiFenFragment.refresh();
                        }
                        if (youZanJiFenFragment != null) {
                            youZanJiFenFragment.refresh();
                        }
                    }
                }).show();
    }
}
