/*
 * Shows the customer list fetched from the CUSTOMERLIST endpoint and, on a tap, opens
 * ModifyJianDangActivity for that customer. requestCustomerListData posts with no parameters; on
 * success it passes the response's data list to initRecyclerView, which binds the adapter and the
 * click handler.
 */
package com.ixbero.shihua.activity.pcenter.jiandang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.JianDangCustomerAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JianDangCustomerForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class JianDangCustomerActivity extends BaseActivity{

    @ViewInject(R.id.ac_gouyoushenhe_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_gysh_rlv)
    private RecyclerView mRecyclerView;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jiandang_customer);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("选择客户");
    }

    @Override
    protected void initData() {
        requestCustomerListData();
    }

    private void requestCustomerListData(){
        HashMap<String,Object> map = new HashMap<>();
        okHttpHelper.post(Contants.API.CUSTOMERLIST, null,new SpotsCallback<BaseBean<JianDangCustomerForm>>(JianDangCustomerActivity.this) {
            @Override
            public void onSuccess(String response, BaseBean<JianDangCustomerForm> jianDangCustomerFormBaseBean) throws IOException {
                // The RecyclerView is set up only after a successful response, so the screen stays
                // empty until then.
                initRecyclerView(jianDangCustomerFormBaseBean.getData());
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
    }

    private void initRecyclerView(final List<JianDangCustomerForm> list){
        // The adapter is final so the click listener can read its current rows by position.
        final JianDangCustomerAdapter mAdatper = new JianDangCustomerAdapter(this,R.layout.item_select_user_jiandang,list);
        // setHasFixedSize tells RecyclerView that item changes will not resize the view itself,
        // which lets it skip some layout passes.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdatper);

        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(JianDangCustomerActivity.this, ModifyJianDangActivity.class);
                // Passes the tapped row's customer_id, unit_code and manager_id under the keys
                // customer_id, unitcode and managerid.
                intent.putExtra("customer_id",mAdatper.getDatas().get(position).getCustomer_id());
                intent.putExtra("unitcode",mAdatper.getDatas().get(position).getUnit_code());
                intent.putExtra("managerid",mAdatper.getDatas().get(position).getManager_id());
                startActivity(intent);
                // Because this activity finishes here, pressing Back from the edit screen skips
                // this picker.
                finish();
            }
        });
    }



}
