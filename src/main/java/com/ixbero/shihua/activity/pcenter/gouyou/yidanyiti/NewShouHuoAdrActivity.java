/*
 * Lists one customer's delivery addresses and returns the tapped one to the caller. initData reads
 * customer_id from the starting intent and posts ADDRESSLIST only when it is non-empty; the
 * response replaces data and a new adapter is set on the list. A tap joins province, city, area
 * and detail into one string and returns it with the address id through setResult, then finishes.
 * onResume requests the list again unless SHApplication.isNoNeedFlush says not to, which gives a
 * way to reload after returning from the add screen.
 */
package com.ixbero.shihua.activity.pcenter.gouyou.yidanyiti;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.setting.AddNewAdrActivity;
import com.ixbero.shihua.adapter.AddressAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Address;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * @desc:选择收货地址
 */
public class NewShouHuoAdrActivity extends BaseActivity {

    public String kehuId;
    private List<Address> data;
    private static final String TAG = "NewShouHuoAdrActivity";

    @ViewInject(R.id.ac_shouhuo_adr_listview)
    private ListView mListView;
    @ViewInject(R.id.ac_shouhuo_adr_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_shouhuo_adr_add)
    private TextView textAdd;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_shouhuoadr);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("收货地址");
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // getExtras() must be non-null here, so this screen has to be started with a customer_id
        // extra, as the form screen does.
        kehuId = extras.getString("customer_id");
        if (!TextUtils.isEmpty(kehuId)) {
            requestData();
        }
    }

    private void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", kehuId);
        okHttpHelper.post(Contants.API.ADDRESSLIST, params, new SpotsCallback<BaseBean<Address>>(this) {
            @Override
            public void onSuccess(String s, BaseBean<Address> adrBaseBean) throws IOException {
                // Clearing the old list also empties the list the previous adapter still holds,
                // before the new list and adapter replace it.
                if (data != null) {
                    data.clear();
                }
                data = adrBaseBean.getData();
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
        textAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(NewShouHuoAdrActivity.this, AddNewAdrActivity.class);
                // The add screen receives the same customer id this list was loaded for.
                intent.putExtra("customer_id",kehuId);
                startActivity(intent);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes data directly, because the adapter is built from this same
                // list.
                Address address = data.get(position);
                // The parts are joined with no separators. The id is turned into a string with +""
                // because the caller reads it back with getString.
                callBackAdr(address.getAddr_province()+address.getAddr_city()+address.getAddr_area()+address.getAddr_detail(),address.getAddr_id()+"");
            }
        });
    }

    private void initListView() {
        // A new adapter is created for every response instead of updating the existing one.
        AddressAdapter adapter = new AddressAdapter(this, data, R.layout.item_shouhuo);
        mListView.setAdapter(adapter);

    }

    /**
     * The keys "address" and "addressid" are read back by NewJiaYouZhanPSActivity under request
     * code ADDRESS.
     */
    private void callBackAdr(String adr,String adrId){
        Intent intent=new Intent();
        intent.putExtra("address",adr);
        intent.putExtra("addressid",adrId);
        // The caller only applies the address when the result is RESULT_OK, so this code is
        // required.
        setResult(RESULT_OK,intent);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This request is not guarded by the empty-kehuId check that initData applies.
        if (SHApplication.getInstance().isNoNeedFlush(this)) {
            return;
        } else {
            refresh();
        }
    }

    public void refresh() {
        requestData();
    }
}
