/*
 * Shows the customer managers fetched from the MANAGERLIST endpoint and returns the one the user
 * taps to the calling activity. initData starts the request, and initRecyclerView builds the list
 * only from its success callback. The tapped Manager1 goes back under the "manager" extra with
 * RESULT_OK, and the screen closes.
 */
package com.ixbero.shihua.activity.helper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.Manager1Adapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.Manager1;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class ManagerActivity extends BaseActivity {
    @ViewInject(R.id.ac_customer_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_customer_rlv)
    private RecyclerView mRecyclerView;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("客户经理");
    }

    @Override
    protected void initData() {
        requestCustomerListData();
    }

    private void requestCustomerListData() {
        // The list is built only in onSuccess; the screen shows no rows until a reply has been
        // parsed.
        okHttpHelper.post(Contants.API.MANAGERLIST, null, new SpotsCallback<BaseBean<Manager1>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<Manager1> baseBean) throws IOException {
                initRecyclerView(baseBean.getData());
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

    private void initRecyclerView(final List<Manager1> data) {

        Manager1Adapter adapter = new Manager1Adapter(this, R.layout.item_select_user, data);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // Indexes the same list the adapter shows, so the clicked position maps directly
                // to the displayed manager.
                intent.putExtra("manager",data.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

}
