/*
 * Daily check-in screen. initCalendar first shows the current month with no signed dates, then
 * requestSignDate fetches the sign records, redraws the calendar with them and decides whether the
 * check-in button is active. Tapping an active button posts a sign-in; on success the button is
 * marked done and the records are fetched again to redraw. monthDatas is shared by both paths and
 * holds one month entry after each redraw.
 */
package com.ixbero.shihua.activity.pcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.wecoder.signcalendar.library.MonthSignData;
import cn.wecoder.signcalendar.library.SignCalendar;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.Sign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MeiRiQianDaoActivity extends BaseActivity {
    @ViewInject(R.id.ac_meiriqiandao_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_meiriqiandao_calendar)
    private SignCalendar mSignCalendar;

    //签到按钮
    @ViewInject(R.id.ac_meiriqiandao_sign)
    private ImageView imageSign;

    /**
     * List handed to the calendar; cleared and refilled rather than replaced, so the calendar
     * keeps the same instance.
     */
    private ArrayList<MonthSignData> monthDatas = new ArrayList<>();

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_meiriqiandao);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("每日签到");

    }

    @Override
    protected void initData() {
        // The calendar gets today and an empty month first, so it has something to show while the
        // request runs.
        initCalendar();
        requestSignDate();
    }

    /**
     * 请求签到日期
     */
    private void requestSignDate() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("time", TimeUtils.getCurrentDate3());
        okHttpHelper.post(Contants.API.SIGNLIST, params, new SpotsCallback<BaseBean<Sign>>(this) {
            @Override
            public void onSuccess(String url, BaseBean<Sign> signBaseBean) throws IOException {
                List<Sign> signs = signBaseBean.getData();
                // With no records the button's listener is attached and the calendar is left as
                // initCalendar drew it.
                if (signs == null || signs.size() == 0){
                    imageSign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestSign();
                        }
                    });
                    return;
                }
                MonthSignData month = new MonthSignData();
                month.setYear(TimeUtils.getYear());
                month.setMonth(TimeUtils.getMonth());
                ArrayList<Date> dates = new ArrayList<>();
                boolean signedToday = false;
                // Each sign date is added to the calendar. When one equals today's date string,
                // the button is marked as signed, its listener is removed, and later entries do
                // not restore it. This relies on sign_date using the same format as
                // TimeUtils.getCurrentDate().
                for (Sign sign : signs) {
                    String date = sign.getSign_date();
                    Date d = TimeUtils.dateToDateFormat(date);
                    dates.add(d);
                    if (date.equals(TimeUtils.getCurrentDate())){
                        imageSign.setImageResource(R.mipmap.qiandao_dianji);
                        imageSign.setOnClickListener(null);
                        signedToday = true;
                        continue;
                    }
                    if (signedToday) continue;
                    // Setting a listener again replaces the previous one, so repeated entries
                    // before today's leave a single active listener.
                    imageSign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestSign();
                        }
                    });
                }
                month.setSignDates(dates);
                // Clearing first keeps repeated calls (for example after a sign-in) from stacking
                // extra month entries.
                monthDatas.clear();
                monthDatas.add(month);
                // The deprecated Date constructor takes years since 1900, hence the subtraction;
                // for example, year 2000 becomes 100.
                Date date = new Date(TimeUtils.getYear() - 1900, TimeUtils.getMonth(), TimeUtils.getMonthDay());
                mSignCalendar.setToday(date);
                mSignCalendar.setSignDatas(monthDatas);
            }
        });
    }



    /**
     * 初始化日历
     */
    private void initCalendar() {
        // Starts the calendar on the current month with an empty sign list, before any server data
        // arrives.
        MonthSignData month = new MonthSignData();
        month.setYear(TimeUtils.getYear());
        month.setMonth(TimeUtils.getMonth());
        month.setSignDates(new ArrayList<Date>());
        monthDatas.add(month);
        Date date = new Date(TimeUtils.getYear() - 1900, TimeUtils.getMonth(), TimeUtils.getMonthDay());
        mSignCalendar.setToday(date);
        mSignCalendar.setSignDatas(monthDatas);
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
     * 签到
     */
    private void requestSign(){
        HashMap<String, Object> params = new HashMap<>();
        // user_type is sent only when a user object exists; otherwise the sign-in posts empty
        // parameters.
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        okHttpHelper.post(Contants.API.SIGNIN, params, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String url, BaseBean<Object> objectBaseBean) throws IOException {
                // The records are requested again, and the button is updated at once without
                // waiting for that response.
                requestSignDate();
                imageSign.setImageResource(R.mipmap.qiandao_dianji);
                imageSign.setOnClickListener(null);
                ToastUtils.show(MeiRiQianDaoActivity.this,objectBaseBean.getStatus().getMessage());
            }
        });
    }
}
