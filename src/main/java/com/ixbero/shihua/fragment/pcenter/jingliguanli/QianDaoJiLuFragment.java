/*
 * Shows the current user's sign-in records for one month in a paged list, with a count of days
 * signed and days not signed. init sets the date label first, then initData reads the user from
 * SHApplication and passes the label text to requestData, which builds a Pager that sends that
 * text as "time" along with user_type. The Pager reports back through load for the first result,
 * then refresh and loadMore; load also parses the Pager's raw JSON for the two counts. Confirming
 * a month in the picker rewrites the label and calls initData again, so the label text is what
 * carries the chosen month into the next request.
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
import com.ixbero.shihua.adapter.QianDaoJiLuAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.ManagerQianDao;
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
 * 签到记录
 */
@ContentView(R.layout.fragment_qiandaojilu)
public class QianDaoJiLuFragment extends BaseFragment implements Pager.OnPageListener {
    @ViewInject(R.id.ac_qiandao_jilu_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_qiandao_jilu_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_qiandao_jilu_name)
    private TextView textName;
    @ViewInject(R.id.ac_qiandao_jilu_date)
    private TextView textDate;
    @ViewInject(R.id.fg_qiandaojulu_yq)
    private TextView textYQ;
    @ViewInject(R.id.fg_qiandaojulu_wq)
    private TextView textWQ;
    private QianDaoJiLuAdapter mAdapter;
    /**
     * A new Pager replaces this one on every request, and load reads the json field of whichever
     * Pager is stored here.
     */
    private Pager pager;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // initView must run before initData, because initData sends the label's text as the
        // request date.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        textDate.setText(TimeUtils.getCurrentDate3());
    }

    /**
     * 监听事件
     */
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
        // The picker opens on today. The null listener means the picked date is only read when the
        // dialog is confirmed.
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
                        // getMonth() is zero-based, so picking March gives 2 and the label ends in
                        // "-3". The text has no day and no zero padding. The label changes and
                        // the list is requested again for that month.
                        textDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1));
                        initData();
                    }
                });
        builder.show();
    }

    /**
     * 请求数据
     */
    protected void initData() {
        // If no user is logged in, nothing is requested and the name, counts and list keep their
        // old values.
        if (SHApplication.getInstance().getUser_2() == null)
            return;
        textName.setText(SHApplication.getInstance().getUser_2().getUser_name());
        // The trimmed label text becomes the "time" parameter, whether TimeUtils set it or the
        // picker did.
        requestData(textDate.getText().toString().trim());
    }

    private void requestData(String date) {
        HashMap<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null)
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.put("time", date);
        pager = new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.API.MESSAGESIGNLIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<ManagerQianDao>>() {
                }.getType());
        pager.request();
    }

    /**
     * 加载数据完成
     */
    @Override
    public void load(List result, int page) {
        // The counts are read before the adapter is built. A bad or incomplete response only
        // prints a stack trace, and the list is still shown.
        initSignDay(pager.json);
        // Only load creates the adapter, so refresh and loadMore rely on load having run at least
        // once for this fragment.
        mAdapter = new QianDaoJiLuAdapter(getActivity(), R.layout.item_qiandao_jilu, result);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 刷新
     */
    @Override
    public void refresh(List result, int page) {
        mAdapter.refreshData(result);
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void loadMore(List result, int page) {
        mAdapter.loadMoreData(result);
        // Scrolls to the last row, so the newly appended page comes into view. For example, 20
        // rows followed by 10 more gives position 29.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    /**
     * getInt throws JSONException when a key is missing or is not numeric. That exception is
     * caught here, and in that case the labels keep their previous text.
     */
    private void initSignDay(String json) {
        try {
            JSONObject object = new JSONObject(json);
            textYQ.setText(object.getInt("sign_count")+"");
            textWQ.setText(object.getInt("un_sign_count")+"");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
