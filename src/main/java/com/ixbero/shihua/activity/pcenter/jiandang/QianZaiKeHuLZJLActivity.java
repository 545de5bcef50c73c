/*
 * Lists the development records of one potential customer. initData takes order_id from the
 * launching Intent, and requestShenpiStetusData posts it to the record endpoint. The success
 * callback hands the returned data list to a new adapter on the ListView.
 */
package com.ixbero.shihua.activity.pcenter.jiandang;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.QianZaiKeHuLZJLAdapter;
import com.ixbero.shihua.bean.QianZaiKeHuLZJLForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 潜在客户开发记录
 */
public class QianZaiKeHuLZJLActivity extends BaseActivity {
    @ViewInject(R.id.custom_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;

    private String orderId;
    private QianZaiKeHuLZJLAdapter mAdapter;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qianzaikehu_liuzhuanjilu);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        customTitle.setTitle("开发记录");
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // The Intent must carry extras, because getExtras returns null otherwise and this line
        // throws. A missing order_id key yields null, which is then sent as the parameter.
        orderId = extras.getString("order_id");

        requestShenpiStetusData();
    }

    @Override
    protected void initListener() {
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void requestShenpiStetusData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        // okHttpHelper is inherited from BaseActivity. The list is filled only from onSuccess, so
        // a failed request leaves the ListView empty.
        okHttpHelper.post(Contants.API.QIANZAIKEHULZJL, params, new SpotsCallback<QianZaiKeHuLZJLForm>(this) {
            @Override
            public void onSuccess(String string, QianZaiKeHuLZJLForm shenpiStateForm) throws IOException {
                initListViewShenpi(shenpiStateForm.getData());
            }
        });

    }

    /**
     * Each call builds a fresh adapter and replaces the ListView's adapter, rather than updating
     * the old one.
     */
    private void initListViewShenpi(List<QianZaiKeHuLZJLForm.DataBean> dataList) {
        mAdapter = new QianZaiKeHuLZJLAdapter(this, dataList);
        mListView.setAdapter(mAdapter);
    }

}
