/*
 * Shows a paged list of work records for one month, with a count read from the response. init
 * registers the fragment on the application, shows the current date text and loads data if a user
 * exists, and only then wires the date view to a picker. Picking a month, or calling refresh(),
 * builds a new Pager with user_type and time and requests again; Pager then calls back load,
 * refresh or loadMore. Only load creates mAdapter, so it must run before the other two callbacks.
 */
package com.ixbero.shihua.fragment.pcenter.jingliguanli;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.adapter.RiBaoAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.RiBao;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.utils.TimeUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_gongzuojilu)
public class GongZuoJiLuFragment extends BaseFragment implements Pager.OnPageListener {

    @ViewInject(R.id.ac_gongzuo_jilu_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_gongzuo_jilu_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_gongzuo_jilu_name)
    private TextView textName;
    @ViewInject(R.id.ac_gongzuo_jilu_num)
    private TextView textNum;
    @ViewInject(R.id.ac_gongzuo_jilu_date)
    private TextView textDate;

    private RiBaoAdapter mAdapter;
    /**
     * Replaced on every requestData call. load reads its json field to get the count.
     */
    private Pager pager;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Publishes this instance on the application so refresh() can be reached through it while
        // the view exists. onDestroyView sets it back to null.
        SHApplication.getInstance().mGongZuoJiLuFragment = this;
        initView();
        initData();
        // The listener is attached after initData, so the first request has already been sent
        // before the date can be tapped.
        initListener();
    }

    private void initView() {

        // The date text also serves as the request's time value, because initData, the dialog and
        // refresh() all read it back.
        textDate.setText(TimeUtils.getCurrentDate3());
    }

    private void initListener() {

        textDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDateDialog();
            }
        });
    }

    private void showDateDialog() {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);

        View view = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        // The picker opens on today with no change listener; only the positive button reads it.
        datePicker.init(year, month, date, null);

        // Days after today cannot be picked.
        datePicker.setMaxDate(System.currentTimeMillis());

        new AlertDialog.Builder(getActivity())
                .setTitle("选择日期")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // getMonth() is zero-based, so one is added. A year Y with getMonth()
                        // returning 2 yields "Y-3". The day is dropped, and this text becomes the
                        // time that is sent.
                        textDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1));
                        requestData(textDate.getText().toString().trim());
                    }
                })
                .show();
    }

    protected void initData() {

        // With no user nothing is requested. requestData also returns without a request when no
        // user is present, so the dialog and refresh() load nothing either.
        if (SHApplication.getInstance().getUser_2() == null)
            return;

        textName.setText(SHApplication.getInstance().getUser_2().getUser_name());

        requestData(textDate.getText().toString().trim());
    }

    private void requestData(String time) {

        if (SHApplication.getInstance().getUser_2() == null)
            return;

        HashMap<String, Object> params = new HashMap<>();
        params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.put("time", time);

        // Each new Pager carries the params, the MANAGERJILU url, load-more turned on, this
        // fragment as listener and the refresh layout. The TypeToken tells it to parse pages of
        // RiBao.
        pager = new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.API.MANAGERJILU)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<RiBao>>() {
                }.getType());
        pager.request();
    }

    @Override
    public void load(List datas, int totalPage) {

        // The count comes from pager.json of the request now in flight.
        initSignDay(pager.json);
        // Each time load runs it creates a new adapter, layout manager and item animator.
        mAdapter = new RiBaoAdapter(getActivity(), R.layout.item_gongzuo_jilu, datas);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        mAdapter.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdapter.loadMoreData(datas);
        // Scrolls to the last index of the merged list; with 10 items after appending, it goes to
        // position 9.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    private void initSignDay(String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            // getInt throws JSONException when the key is missing or not numeric. The catch then
            // only prints the error, and textNum keeps its old text.
            textNum.setText(jsonObject.getInt("daily_work_count") + "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests again for the month shown in textDate, passing through the same user check as
     * requestData.
     */
    public void refresh() {

        requestData(textDate.getText().toString().trim());
    }

    @Override
    public void onDestroyView() {
        SHApplication.getInstance().mGongZuoJiLuFragment = null;
        super.onDestroyView();
    }
}
