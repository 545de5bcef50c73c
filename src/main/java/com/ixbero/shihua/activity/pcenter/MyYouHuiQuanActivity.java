/*
 * Shows the coupons held by one chosen customer. On start it asks the server for the user's
 * customer list, and when exactly one customer comes back it selects that customer itself;
 * otherwise the user picks one through the customer picker, and the choice arrives in
 * onActivityResult. Either path sets customerId and then requests that customer's coupons, and the
 * response fills the count label and the list. While alive, the activity registers itself on the
 * application object so that code holding that reference can call refresh, and onDestroy clears
 * it.
 */
package com.ixbero.shihua.activity.pcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.MyYouHuiQuanAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.MyYouHuiQuan;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MyYouHuiQuanActivity extends BaseActivity {

    @ViewInject(R.id.ac_myyouhuiquan_title)
    private CustomTitleText mCustomTitle;
    @ViewInject(R.id.ac_myyouhuiquan_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_myyouhuiquan_ltd)
    private TextView textLtd;
    @ViewInject(R.id.ac_myyouhuiquan_get)
    private TextView textGetYHQ;

    /**
     * Id of the chosen customer. It stays null until requestCustomerListData finds exactly one
     * customer or the picker returns one. Every coupon request and both navigation buttons depend
     * on it.
     */
    private String customerId;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_myyouhuiquan);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("我的优惠券");
        mCustomTitle.setRightTitle("失效券");
    }

    @Override
    protected void initData() {
        // Publishes this instance on the application singleton so refresh can be reached through
        // it; onDestroy sets it back to null so the reference does not outlive the activity.
        SHApplication.getInstance().mMyYouHuiQuanActivity = this;

        // Only the customer list is fetched here; coupons are loaded once a customer id is known.
        requestCustomerListData();


    }

    @Override
    protected void initListener() {

        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Refuses to open the expired-coupon screen without a customer, because
                // customer_id is the only extra that screen is given.
                if(TextUtils.isEmpty(customerId)) {

                    ToastUtils.show(MyYouHuiQuanActivity.this,"请选择客户");
                    return;
                }

                Intent intent = new Intent(MyYouHuiQuanActivity.this, ShiXiaoQuanActivity.class);
                intent.putExtra("customer_id",customerId);

                startActivity(intent);

            }
        });

        textGetYHQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same guard for the coupon-centre screen, which also receives only customer_id.
                if(TextUtils.isEmpty(customerId)) {

                    ToastUtils.show(MyYouHuiQuanActivity.this,"请选择客户");
                    return;
                }

                Intent intent = new Intent(MyYouHuiQuanActivity.this,GetQuanCenterActivity.class);
                intent.putExtra("customer_id",customerId);

                startActivity(intent);
            }
        });

        textLtd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // issale is passed as 0, and the request code ActivitySign.Result.CUSTOMER is what
                // onActivityResult matches to read back the chosen customer.
                Intent it = new Intent(MyYouHuiQuanActivity.this, CustomerActivity.class);
                it.putExtra("issale",0);
                startActivityForResult(it,ActivitySign.Result.CUSTOMER);

            }
        });
    }

    /**
     * Posts user_type (added only when a user is present) and customer_id to the coupon endpoint.
     * On success, the unrecerive count drives the label text: for example, 3 produces a label
     * saying three coupons can be claimed. The data list then rebuilds the RecyclerView.
     */
    private void requestYouHuiQuanData(){

        HashMap<String, Object> hashMap = new HashMap<>();
        if(SHApplication.getInstance().getUser_2() != null) {
            hashMap.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        hashMap.put("customer_id", customerId);

        okHttpHelper.post(Contants.API.MYYOUHUIQUAN, hashMap, new SpotsCallback<MyYouHuiQuan>(this) {
            @Override
            public void onSuccess(String url, MyYouHuiQuan response) throws IOException {

                int unrecerive = response.getUnrecerive();
                if(unrecerive==0) {

                    textGetYHQ.setVisibility(View.VISIBLE);
                    textGetYHQ.setText("有0张可以领券的优惠券");
                    textGetYHQ.setVisibility(View.VISIBLE);

                }else {
                    textGetYHQ.setText("有"+unrecerive+"张可以领券的优惠券");
                    textGetYHQ.setVisibility(View.VISIBLE);
                    textGetYHQ.setVisibility(View.VISIBLE);
                }

                initRecyclerView(response.getData());
            }
        });

    }



    /**
     * Builds a new adapter for every response rather than updating an old one, so each call to
     * requestYouHuiQuanData replaces the whole list. The layout manager is set again each time as
     * well.
     */
    private void initRecyclerView(final List<MyYouHuiQuan.DataBean> datas) {
        MyYouHuiQuanAdapter adapter = new MyYouHuiQuanAdapter(this, R.layout.item_myyouhuiquan, datas);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        //添加点击事件
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

            }

        });
    }

    /**
     * Requests the customer list with sales_promotion 0 and one_ticket_flag 2. Only a result of
     * exactly one customer is acted on: that customer is selected and its coupons are loaded. With
     * zero or several customers nothing changes, so customerId stays null until the user picks one
     * through the label.
     */
    private void requestCustomerListData() {

        HashMap<String, Object> hashMap = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null) {
            hashMap.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        hashMap.put("sales_promotion", 0);
        hashMap.put("one_ticket_flag", 2);


        okHttpHelper.post(Contants.API.CUSTOMERLIST, hashMap, new SpotsCallback<BaseBean<BuyForm.DataBean.CustomerListBean>>(this) {
            @Override
            public void onSuccess(String url, BaseBean<BuyForm.DataBean.CustomerListBean> response) throws IOException {

                if (response.getData() != null && response.getData().size() > 0) {

                    if (response.getData().size() == 1) {

                        customerId = response.getData().get(0).getCustomer_id();
                        textLtd.setText(response.getData().get(0).getCustomer_name());

                        requestYouHuiQuanData();

                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        SHApplication.getInstance().mMyYouHuiQuanActivity = null;
        super.onDestroy();
    }

    /**
     * Reloads the coupons for the current customerId without touching the selection.
     */
    public void refresh(){

        requestYouHuiQuanData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the customer picker is handled. The chosen customer
        // arrives as a serializable under the key customer, and its name and id replace the
        // current selection before the coupons are requested again.
        if(requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK){

            Bundle bundle = data.getExtras();
            BuyForm.DataBean.CustomerListBean customerListBean = (BuyForm.DataBean.CustomerListBean) bundle.getSerializable("customer");

            textLtd.setText(customerListBean.getCustomer_name());

            customerId = customerListBean.getCustomer_id();

            requestYouHuiQuanData();
        }
    }
}
