/*
 * Shows the customer-manager menu screen. It draws a sign-in calendar for the current month with
 * no signed days. It then loads an icon list from the server into a four-column grid. Tapping a
 * grid item passes that entry's page name, action URL and forbid flag to startActivityForPageName.
 * The grid only appears once the request succeeds, because the adapter is built inside the success
 * callback.
 */
package com.ixbero.shihua.activity.pcenter.jingliguanli;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.wecoder.signcalendar.library.MonthSignData;
import cn.wecoder.signcalendar.library.SignCalendar;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.FenLeiAdapter;
import com.ixbero.shihua.bean.Icon1;
import com.ixbero.shihua.bean.StartBean;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyGridLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class CustomerManagerActivity extends BaseActivity {

    @ViewInject(R.id.ac_customer_manager_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_customer_manager_calendar)
    private SignCalendar mSignCalendar;

    @ViewInject(R.id.ac_customer_manager_recyclerview)
    private RecyclerView mRecyclerView;

    /**
     * One entry per month given to the calendar; initCalendar adds only the current month, with an
     * empty date list, so no day is marked as signed.
     */
    private ArrayList<MonthSignData> monthDatas = new ArrayList<>();

    private int[] icon = {R.mipmap.jingli_qiandao,R.mipmap.jingli_dingwei,R.mipmap.jingli_rbao,R.mipmap.jingli_qidai};

    private String [] name = {"签到","定位上传","日报","敬请期待"};

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer_manager);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("客户经理管理");

    }

    @Override
    protected void initData() {
        initCalendar();
        requestHDData();
    }

    private void initCalendar() {
        MonthSignData monthData = new MonthSignData();
        monthData.setYear(TimeUtils.getYear());
        monthData.setMonth(TimeUtils.getMonth());
        monthData.setSignDates(new ArrayList<String>());
        monthDatas.add(monthData);
        // The java.util.Date constructor counts years from 1900, hence the subtraction; the month
        // and day are passed on exactly as TimeUtils returns them.
        Date todayDate = new Date(TimeUtils.getYear()-1900,TimeUtils.getMonth(),TimeUtils.getMonthDay());
        mSignCalendar.setToday(todayDate);
        // setToday runs before setSignDatas, so the calendar has its reference day before it
        // receives the month data.
        mSignCalendar.setSignDatas(monthDatas);
    }

    private void requestHDData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_no", "2_50");
        // The response's data list goes straight into initRecyclerViewTool, so an empty list gives
        // an empty grid and a failed call leaves none at all.
        okHttpHelper.post(Contants.API.ICONLIST, params, new SpotsCallback<Icon1>(this) {
            @Override
            public void onSuccess(String msg, Icon1 hd) throws IOException {
                List<Icon1.DataBean> datas = hd.getData();
                initRecyclerViewTool(datas);
            }
        });
    }

    private void initRecyclerViewTool(final List<Icon1.DataBean> datas) {
        final FenLeiAdapter mAdatper = new FenLeiAdapter(this, R.layout.item_index_hot, datas);
        mRecyclerView.setHasFixedSize(true);
        // Four columns per row, so the icons are laid out four to a line.
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4));
        mRecyclerView.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position indexes both datas and the adapter's list, so the page name
                // and the other two fields are expected to come from the same entry.
                startActivityForPageName(new StartBean(datas.get(position).getPage_name(), mAdatper.getDatas().get(position).getIcon_act_url()
                ,mAdatper.getDatas().get(position).getIs_forbid_item()));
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
}
