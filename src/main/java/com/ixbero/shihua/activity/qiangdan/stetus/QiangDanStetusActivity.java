/*
 * Shows the status nodes of one grabbed order as a list. initData reads the order id from the
 * launching intent's "order_id" extra and posts it to the driver-state endpoint. On success, the
 * returned node list is handed to a QiangDanStetusAdapter bound to the ListView. Tapping the title
 * bar closes the screen.
 */
package com.ixbero.shihua.activity.qiangdan.stetus;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.QiangDanStetusAdapter;
import com.ixbero.shihua.bean.QiangDanStetusForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * @desc 抢单界面标记当前节点状态
 */
public class QiangDanStetusActivity extends BaseActivity {
    @ViewInject(R.id.ac_shehuicar_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.fg_shenpi_listview)
    private ListView listView;
    private QiangDanStetusAdapter mAdapter;
    /**
     * Set in initData before the request is built. It is the only parameter sent with the request.
     */
    public String orderID;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qiangdan_stetus);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("订单节点");
    }

    @Override
    protected void initData() {
        // Must run before requestShenpiStetusData, because the request map copies this field when
        // it is built.
        orderID=getIntent().getExtras().getString("order_id");
        requestShenpiStetusData();
    }

    private void requestShenpiStetusData() {
        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("order_id",orderID);
        // The adapter is only created inside this success callback, so the list shows nothing
        // until a successful response arrives.
        okHttpHelper.post(Contants.API.DRIVERSTATE, hashMap, new SpotsCallback<QiangDanStetusForm>(this) {
            @Override
            public void onSuccess(String response, QiangDanStetusForm qiangDanStetusForm) throws IOException {
                initListViewShenpi(qiangDanStetusForm.getData());
            }
        });
    }
    /**
     * Builds a new adapter over the given list and replaces any earlier one, so each call rebinds
     * the whole list.
     */
    private void initListViewShenpi(List<QiangDanStetusForm.DataBean> list){
        mAdapter=new QiangDanStetusAdapter(this,list);
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // The listener is on the whole title view rather than only its back button, so a tap
        // anywhere on the title finishes the activity.
        customTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
