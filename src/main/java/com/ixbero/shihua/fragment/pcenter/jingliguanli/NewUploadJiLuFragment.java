/*
 * Shows the logged-in user's visit records for a chosen month in a paged, pull-to-refresh list.
 * init publishes this instance on the application object, sets the date label and loads data
 * through requestData, which builds a new Pager for the label text. The Pager calls back load for
 * the initial result, refresh for a pull-to-refresh and loadMore for further pages, and load also
 * shows a visit count read from the raw response. refresh() reloads for the current label, and
 * onDestroyView clears the published reference.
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
import com.ixbero.shihua.adapter.NewBfJiLuAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BfJiLu;
import com.ixbero.shihua.bean.Page;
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

@ContentView(R.layout.activity_new_upload_jilu)
public class NewUploadJiLuFragment extends BaseFragment implements Pager.OnPageListener {
    @ViewInject(R.id.ac_upload_jilu_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_upload_jilu_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_upload_jilu_date)
    private TextView textDate;
    @ViewInject(R.id.fg_upload_name)
    private TextView textName;
    @ViewInject(R.id.fg_upload_yf)
    private TextView textYF;
    private Pager pager;
    private NewBfJiLuAdapter mAdapter;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }
    @Override
    public void init() {
        // Stores this fragment on the application object; it is cleared in onDestroyView so the
        // reference does not outlive the view.
        SHApplication.getInstance().mNewUploadJiLuFragment  = this;
        initView();
        initData();
        initListener();
    }
    private void initView() {
        textDate.setText(TimeUtils.getCurrentDate3());
    }
    protected void initData() {
        // With no logged-in user nothing is requested, and the list and name stay empty.
        if (SHApplication.getInstance().getUser_2() == null) {
            return;
        }
        textName.setText(SHApplication.getInstance().getUser_2().getUser_name());
        requestData(textDate.getText().toString().trim());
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
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        View view = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, month, day, null);
        // Dates after today cannot be picked, so a future month cannot be queried.
        datePicker.setMaxDate(System.currentTimeMillis());
        new AlertDialog.Builder(getActivity())
                .setTitle("选择日期")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The label becomes year-month with a 1-based, unpadded month and the day
                        // dropped; e.g. month index 2 (March) gives "<year>-3", and that text is
                        // sent as the date parameter.
                        textDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth()+1));
                        requestData(textDate.getText().toString().trim());
                    }
                }).show();
    }


    private void requestData(String time) {
        HashMap<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        params.put("date", time);
        // Each call replaces the previous Pager; user_type is omitted when no user is set, and
        // load events for the new date come back to this fragment.
        pager = new Pager().newBuidler().putParams(params).setUrl(Contants.API.BFCUSTOMERJILU).setLoadMore(true)
                .setOnPageListener(this).setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<BfJiLu>>() {
                }.getType());
        pager.request();
    }
    @Override
    public void load(List datas, int totalPage) {
        // pager.json holds the raw last response; the count is read from the key "vistit_count"
        // exactly as spelled there.
        initSignDay(pager.json);
        // A new adapter is created on every load, so refresh and loadMore require that load has
        // already run at least once.
        mAdapter = new NewBfJiLuAdapter(getActivity(),R.layout.item_new_upload_jilu,datas);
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
        // After appending a page, the list scrolls to the last record.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    private void initSignDay(String json) {
        try {
            JSONObject object = new JSONObject(json);
            textYF.setText( object.getString("vistit_count"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Public reload entry point that re-queries using whatever month the date label currently
     * shows.
     */
    public void refresh(){
        requestData(textDate.getText().toString().trim());
    }
    @Override
    public void onDestroyView() {
        SHApplication.getInstance().mNewUploadJiLuFragment = null;
        super.onDestroyView();
    }
}
