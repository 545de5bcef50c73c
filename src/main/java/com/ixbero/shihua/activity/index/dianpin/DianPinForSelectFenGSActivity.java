/*
 * Fetches the list of branches and lets the user pick one to see its customer-manager ranking.
 * initData posts an empty parameter map to the branch-list endpoint. On success the list is kept
 * and shown in a RecyclerView, and tapping a row opens KehuManagerPaiHanActivity with that
 * branch's unit id under "pjfgs".
 */
package com.ixbero.shihua.activity.index.dianpin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.DianPinAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.PjLtd;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitleText;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class DianPinForSelectFenGSActivity extends BaseActivity{
    @ViewInject(R.id.ac_shenhe_title)
    private CustomTitleText mCustomTitle;
    @ViewInject(R.id.ac_shenhe_list)
    private RecyclerView mRecyclerView;
    private List<PjLtd> data;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shenhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("选择分公司");
        mCustomTitle.setRightTitle("");
    }

    @Override
    protected void initData() {
        request();

    }
    private void request() {
        // No filter is sent, so the rows shown are exactly what the response returns.
        HashMap<String, Object> params = new HashMap<>();
        okHttpHelper.post(Contants.API.DIANPINFENGSLIST, params, new SpotsCallback<BaseBean<PjLtd>>(this) {
            @Override
            public void onSuccess(String msg, BaseBean<PjLtd> pjLtdBaseBean) throws IOException {
                // The adapter is built only once the response arrives, so the list stays empty
                // until then.
                data = pjLtdBaseBean.getData();
                initRecyclerView(data);
            }
        });

    }

    /**
     * The click handler reads the same list the adapter was given, so the tapped position indexes
     * straight into it.
     */
    private void initRecyclerView(final List<PjLtd> data) {
        DianPinAdapter adapter = new DianPinAdapter(this, R.layout.item_dianpin, data);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(DianPinForSelectFenGSActivity.this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(DianPinForSelectFenGSActivity.this,KehuManagerPaiHanActivity.class);
                // "pjfgs" is the key KehuManagerPaiHanActivity reads as its branch filter.
                intent.putExtra("pjfgs",data.get(position).getUnit_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DianPinForSelectFenGSActivity.this.finish();
            }
        });
    }
}
