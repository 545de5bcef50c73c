/*
 * Shows the visit-upload records for a chosen month with a visit count, loaded page by page
 * through Pager. It follows the same path as the sign-in screen: the date label's text goes to
 * requestData, here as "date" with user_type, and load reads "vistit_count" from the Pager's raw
 * JSON before building the adapter. init stores the fragment in SHApplication.mUploadJiLuFragment
 * so code elsewhere can call the no-argument refresh(), and onDestroyView clears that field.
 * Confirming a month in the picker calls requestData directly, so the name label is set only once,
 * in initData.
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
import com.ixbero.shihua.adapter.BfJiLuAdapter;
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

/**
 * 上传记录
 */
@ContentView(R.layout.activity_upload_jilu)
public class UploadJiLuFragment extends BaseFragment implements Pager.OnPageListener {
    @ViewInject(R.id.ac_upload_jilu_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_upload_jilu_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.fg_upload_name)
    private TextView textName;
    @ViewInject(R.id.fg_upload_yf)
    private TextView textYF;
    @ViewInject(R.id.ac_upload_jilu_date)
    private TextView textDate;
    private BfJiLuAdapter mAdapter;
    /**
     * Replaced on every request. load reads the json field of whichever Pager is stored here.
     */
    private Pager pager;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Registered before anything loads. The field is cleared in onDestroyView, so the
        // application does not keep a fragment whose views are gone.
        SHApplication.getInstance().mUploadJiLuFragment = this;
        initView();
        // initView runs first because initData sends the label text as the request date.
        initData();
        initListener();
    }

    private void initView() {
        textDate.setText(TimeUtils.getCurrentDate3());
    }

    protected void initData() {
        // Without a logged-in user, no request is made and the name label stays empty.
        if(SHApplication.getInstance().getUser_2() == null)
            return;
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

    /**
     * 选择年月对话框
     */
    private void showDateDialog() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        View view = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, month, day, null);
        //设置最大日期  当前日期
        datePicker.setMaxDate(System.currentTimeMillis());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("选择日期")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1));
                        // Goes straight to requestData, not initData. The name label is not set
                        // again, and user_type is left out if no user is logged in.
                        requestData(textDate.getText().toString().trim());
                    }
                });
        builder.show();
    }

    private void requestData(String date) {
        HashMap<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null)
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        // This list uses the key "date", where the sign-in list sends "time".
        params.put("date",date);
        pager = new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.API.BFCUSTOMERJILU)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<BfJiLu>>() {
                }.getType());
        pager.request();
    }

    @Override
    public void load(List result, int page) {
        // The visit count is read before the adapter is built. A JSON error only prints a trace.
        initSignDay(pager.json);
        // Only load creates the adapter, so refresh and loadMore assume a first load has
        // completed.
        mAdapter = new BfJiLuAdapter(getActivity(), R.layout.item_upload_jilu, result);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List result, int page) {
        mAdapter.refreshData(result);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List result, int page) {
        mAdapter.loadMoreData(result);
        // Scrolls to the last row so the appended page is visible. For example, 20 rows plus 10
        // gives position 29.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }
    private void initSignDay(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // getString also turns a numeric value into text. A missing key throws, is caught, and
            // leaves the old count showing.
            textYF.setText(object.getString("vistit_count"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 刷新
     */
    public void refresh() {
        requestData(textDate.getText().toString().trim());
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass runs, so outside code stops reaching this fragment through
        // the application.
        SHApplication.getInstance().mUploadJiLuFragment = null;
        super.onDestroyView();
    }
}
