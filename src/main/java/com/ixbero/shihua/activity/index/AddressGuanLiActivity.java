/*
 * Lists the delivery addresses of one customer, who has to be picked in CustomerActivity before
 * anything is fetched or added. The picked customer's id is kept in customerId. The pick result
 * calls requestData, which posts to the address-list API and builds a new list adapter from the
 * reply. Each onResume repeats that request unless SHApplication reports that no refresh is
 * needed, so a list changed in AddNewAdrActivity is reloaded on return. The title's right button
 * opens AddNewAdrActivity only once a customer has been chosen.
 */
package com.ixbero.shihua.activity.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.activity.pcenter.setting.AddNewAdrActivity;
import com.ixbero.shihua.adapter.AddressAdapter1;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Address;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

public class AddressGuanLiActivity extends BaseActivity {


    @ViewInject(R.id.ac_address_guanli_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.item_header_customer_add_tv)
    private TextView customerAdd;

    /**
     * Empty until a customer is picked; while it is empty, requestData returns without a request
     * and the add button only shows a toast.
     */
    public String customerId;

    @ViewInject(R.id.ac_address_guanli_lv)
    private ListView mListView;


    /**
     * Holds the current address list: null before the first successful request, and replaced
     * rather than appended to on each reply.
     */
    private List<Address> data;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_guanli);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("地址管理");
        mCustomTitle.setRightButtonBgRes(R.mipmap.cheliang_jia);
    }

    @Override
    protected void initData() {
        // Binds an adapter while data is still null, so the list view has an adapter before any
        // customer is picked.
        initListView();
    }

    private void requestData() {

        HashMap<String, Object> params = new HashMap<>();

        // With no customer yet, no request is sent, so refreshes from onResume do nothing before
        // the first pick.
        if (TextUtils.isEmpty(customerId)) {
            return;
        }

        params.put("customer_id", customerId);

        okHttpHelper.post(Contants.API.ADDRESSLIST, params, new SpotsCallback<BaseBean<Address>>(this) {
            @Override
            public void onSuccess(String msg, BaseBean<Address> response) throws IOException {
                // Empties the previous list before the field points to the new one, then
                // initListView builds a fresh adapter over the new list.
                if (null != data) {
                    data.clear();
                }
                data = response.getData();
                initListView();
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

        customerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressGuanLiActivity.this, CustomerActivity.class);
                intent.putExtra("issale", 0);
                // CUSTOMER must match the request code checked in onActivityResult.
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });

        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new address is tied to customer_id, so adding is refused until a customer is
                // chosen.
                if (TextUtils.isEmpty(customerId)) {
                    ToastUtils.show(AddressGuanLiActivity.this, "请选择客户");
                    return;
                }
                Intent intent = new Intent(AddressGuanLiActivity.this, AddNewAdrActivity.class);
                intent.putExtra("customer_id", customerId);
                startActivity(intent);
            }
        });
    }

    private void initListView() {
        AddressAdapter1 adapter = new AddressAdapter1(this, data, R.layout.item_shouhuo);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Inside this method, data is the result Intent, which shadows the address-list field of
        // the same name.
        if (ActivitySign.Result.CUSTOMER == requestCode && Activity.RESULT_OK == resultCode) {

            // Expects the picker to return a serializable customer under the "customer" extra; its
            // id becomes customerId before the list is requested.
            BuyForm.DataBean.CustomerListBean customer = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
            customerAdd.setText(customer.getCustomer_name());

            customerId = customer.getCustomer_id();
            requestData();
        }
    }

    public void refresh() {
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SHApplication.getInstance().isNoNeedFlush(this))
            return;
        refresh();
    }
}
