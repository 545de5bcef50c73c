/*
 * Shows a paged list of sign-in records for a chosen month, with signed and unsigned counts. init
 * shows the current date text and loads if a user exists, then makes the date tappable to open a
 * picker. Each request builds a new Pager for MESSAGESIGNLIST, which calls back load, refresh or
 * loadMore; load reads both counts and builds the adapter that the other two callbacks reuse. The
 * fragment is not registered on the application and has no public refresh method.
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
import com.ixbero.shihua.adapter.NewQianDaoJiLuAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.NewQianDaoJilu;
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

@ContentView(R.layout.fragment_new_qiandaojilu)
public class NewQianDaoJiLuFragment extends BaseFragment implements Pager.OnPageListener {

    @ViewInject(R.id.ac_upload_jilu_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_upload_jilu_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_upload_name)
    private TextView textName;
    @ViewInject(R.id.fg_qiandaojulu_yq)
    private TextView textYQD;
    @ViewInject(R.id.fg_qiandaojulu_wq)
    private TextView textWQD;
    @ViewInject(R.id.ac_upload_jilu_date)
    private TextView textDate;

    private NewQianDaoJiLuAdapter mAdapter;
    /**
     * A new Pager is assigned on every requestData call; load reads pager.json from it for the two
     * counts.
     */
    private Pager pager;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        initView();
        initData();
        initListener();
    }

    private void initView() {

        // The displayed date is also the time parameter, read back from the view by every request.
        textDate.setText(TimeUtils.getCurrentDate3());
    }

    protected void initData() {

        // Without a user, both the name and the first load are skipped. A month picked later still
        // calls requestData, which then sends its request without user_type.
        if (SHApplication.getInstance().getUser_2() == null)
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

    private void showDateDialog() {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);

        View view = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        // The picker starts on today with no change listener; its value is read only when the
        // confirm button is pressed.
        datePicker.init(year, month, date, null);

        // Days after today are not selectable.
        datePicker.setMaxDate(System.currentTimeMillis());

        new AlertDialog.Builder(getActivity())
                .setTitle("选择日期")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The month is zero-based, so one is added; getMonth() returning 0 in year
                        // Y gives "Y-1". The day is dropped.
                        textDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1));
                        requestData(textDate.getText().toString().trim());
                    }
                })
                .show();
    }

    private void requestData(String time) {

        HashMap<String, Object> params = new HashMap<>();
        // user_type is added only when a user exists, while time is always sent.
        if (SHApplication.getInstance().getUser_2() != null)
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.put("time", time);

        // Each new Pager is built with the params, the MESSAGESIGNLIST url, load-more on, this
        // listener and the refresh layout. Its TypeToken parses pages of NewQianDaoJilu.
        pager = new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.API.MESSAGESIGNLIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<NewQianDaoJilu>>() {
                }.getType());
        pager.request();
    }

    @Override
    public void load(List datas, int totalPage) {

        // Both counts come from the JSON text of the current request, set before the list is
        // built.
        initSignDay(pager.json);
        // Every load creates a new adapter, layout manager and item animator; refresh and loadMore
        // reuse this adapter.
        mAdapter = new NewQianDaoJiLuAdapter(getActivity(), R.layout.item_new_qiandao_jilu, datas);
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
        // Moves to the last index after appending; 20 items scroll to position 19.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    private void initSignDay(String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            // getString also returns numbers as text. If sign_count is present but un_sign_count
            // is missing, textYQD is updated while textWQD keeps its old text, because the
            // exception is thrown on the second read.
            textYQD.setText(jsonObject.getString("sign_count"));
            textWQD.setText(jsonObject.getString("un_sign_count"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
