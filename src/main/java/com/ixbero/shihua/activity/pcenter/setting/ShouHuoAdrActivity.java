/*
 * Shows a customer's delivery addresses and hands the tapped one back to the activity that opened
 * this screen. initData reads the customer id from the launch intent and, if it is non-empty,
 * posts it to the address-list API. The success callback replaces the data list and builds a new
 * adapter around it. Tapping a row joins the address parts into one string and returns it with the
 * address id as an OK result. The title's right button and the add text both open
 * AddNewAdrActivity with the same id, and onResume reloads unless SHApplication says no refresh is
 * needed.
 */
package com.ixbero.shihua.activity.pcenter.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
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

/*收货地址
* */
public class ShouHuoAdrActivity extends BaseActivity{
    private static final String TAG = "ShouHuoAdrActivity";
    @ViewInject(R.id.ac_shouhuo_adr_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_shouhuo_adr_listview)
    private ListView mListView;
    @ViewInject(R.id.ac_shouhuo_adr_add)
    private TextView textAdd;

    /**
     * Address rows from the latest response; the item click listener indexes this list by row
     * position, so it has to be the same list the current adapter was built from.
     */
    private List<Address> data;
    /**
     * Customer id taken from the "customer_id" extra; it is the only parameter of each list
     * request and is passed on to AddNewAdrActivity under the same key.
     */
    public String kehuId;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shouhuo_adr);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("收货地址");
        mCustomTitle.setRightButtonBgRes(R.mipmap.cheliang_jia);
    }

    @Override
    protected void initData() {
        //获取客户id
        kehuId = this.getIntent().getExtras().getString("customer_id");

        // initData only requests when the id is non-empty, so a missing id leaves the list without
        // rows at this point.
        if(!TextUtils.isEmpty(kehuId)){
            requestData();
        }

    }


    private void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", kehuId);
        okHttpHelper.post( Contants.API.ADDRESSLIST,params, new SpotsCallback<BaseBean<Address>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<Address> gmcllbBaseBean) throws IOException {

                if(data!= null){
                    data.clear();
                }
                data = gmcllbBaseBean.getData();
                // Each response gets a newly built adapter instead of a notify on the old one, so
                // the view always matches the list just assigned to data.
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

        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShouHuoAdrActivity.this,AddNewAdrActivity.class);
                intent.putExtra("customer_id", kehuId);
                startActivity(intent);
            }
        });


        textAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShouHuoAdrActivity.this,AddNewAdrActivity.class);
                intent.putExtra("customer_id", kehuId);
                startActivity(intent);

            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Address address = data.get(position);

                // The parts are joined with no separator, e.g. province "A", city "B", area "C"
                // and detail "D" give "ABCD"; the numeric id is turned into a string by
                // concatenation.
                callBackAdr(address.getAddr_province()+address.getAddr_city()+address.getAddr_area()+address.getAddr_detail(),address.getAddr_id()+"");
            }
        });


    }



    private void initListView() {

        AddressAdapter addressAdapter = new AddressAdapter(this,data,R.layout.item_shouhuo);
        mListView.setAdapter(addressAdapter);
    }

    /**
     * The caller reads the joined text under "address" and the id under "addressid" from its
     * result intent; finishing right after setResult closes this screen with that result.
     */
    private void callBackAdr(String name,String addresId){
        Intent intent = new Intent();
        intent.putExtra("address", name);
        intent.putExtra("addressid", addresId);
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }


    public void refresh(){
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SHApplication decides per activity whether a reload is due; otherwise refresh repeats
        // the same list request, which picks up addresses added in AddNewAdrActivity.
        if (SHApplication.getInstance().isNoNeedFlush(ShouHuoAdrActivity.this)) {//无需刷新
            return;
        } else {
            refresh();
        }
    }
}
