/*
 * Shows a paged list of work records for a chosen month, together with a daily work count, and
 * renders rows with NewRiBaoAdapter. init registers the fragment on the application, shows the
 * current date text and loads if a user exists, and after that makes the date tappable. Each
 * request builds a new Pager for MANAGERJILU with user_type and time, and Pager calls back load,
 * refresh or loadMore. load alone creates mAdapter, so refresh and loadMore depend on it having
 * run first.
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
import com.ixbero.shihua.adapter.NewRiBaoAdapter;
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

@ContentView(R.layout.fragment_new_gongzuojilu)
public class NewGongZuoJiLuFragment extends BaseFragment implements Pager.OnPageListener {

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

    private NewRiBaoAdapter mAdapter;
    /**
     * Rebuilt by every requestData call; load reads pager.json from it to fill the count.
     */
    private Pager pager;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Exposes this instance on the application so refresh() can be called through it.
        // onDestroyView clears the reference so a destroyed view is not reached that way.
        SHApplication.getInstance().mNewGongZuoJiLuFragment = this;
        initView();
        initData();
        // Wiring the click last means the initial request has already gone out before any date can
        // be chosen.
        initListener();
    }

    private void initView() {

        // This text is both the label and the time parameter; every later request reads it back.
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
        // Starts the picker on today's date with no change listener, so only the confirm button
        // applies a choice.
        datePicker.init(year, month, date, null);

        // Caps the picker at the current moment, so later days cannot be chosen.
        datePicker.setMaxDate(System.currentTimeMillis());

        new AlertDialog.Builder(getActivity())
                .setTitle("选择日期")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Adds one to the zero-based month; getMonth() returning 11 in year Y
                        // gives "Y-12". Only year and month are kept for the time parameter.
                        textDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1));
                        requestData(textDate.getText().toString().trim());
                    }
                })
                .show();
    }

    protected void initData() {

        // Without a user nothing loads. requestData also returns without a request when no user
        // is present, so later calls from the dialog or refresh() load nothing either.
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

        // A fresh Pager takes the params, url, load-more flag, this listener and the refresh
        // layout. Its TypeToken makes it parse pages of RiBao items.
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

        // The count is read before the adapter is built, from the JSON text of this request.
        initSignDay(pager.json);
        // Every load replaces the adapter and resets the layout manager and animator.
        mAdapter = new NewRiBaoAdapter(getActivity(), R.layout.item_new_gongzuo_jilu, datas);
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
        // Jumps to the last index of the combined list, for example position 14 when it holds 15
        // items.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    private void initSignDay(String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing or non-numeric daily_work_count throws JSONException, which is caught and
            // printed, so textNum is left as it was.
            textNum.setText(jsonObject.getInt("daily_work_count") + "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-runs the request for the month in textDate; with no user, requestData returns without
     * sending.
     */
    public void refresh() {

        requestData(textDate.getText().toString().trim());
    }

    @Override
    public void onDestroyView() {
        SHApplication.getInstance().mNewGongZuoJiLuFragment = null;
        super.onDestroyView();
    }
}
