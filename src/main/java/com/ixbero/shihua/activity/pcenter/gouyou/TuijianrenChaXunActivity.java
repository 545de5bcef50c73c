/*
 * Lists referees whose name matches the tuijianren extra and returns the tapped one to the caller.
 * initData posts that name, or an empty string when it is missing or empty, to the referee list
 * endpoint. The success callback stores the results in data and builds the list. onItemClick reads
 * that same list by position and finishes with RESULT_OK, carrying the chosen item under the same
 * tuijianren key.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.TuiJianRenAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.TuiJianRen;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 选择推荐人
 */

public class TuijianrenChaXunActivity extends BaseActivity  implements BaseAdapter.OnItemClickListener{

    @ViewInject(R.id.ac_select_user_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_select_user_rlv)
    private RecyclerView mRecyclerView;
    private List<TuiJianRen> data;// 结果集


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_custom_user);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("选择推荐人");
    }

    @Override
    protected void initData() {
       String tuijianren =  getIntent().getExtras().getString("tuijianren");

        // Either branch sends referee_name, so the parameter is always present and is "" when no
        // name was passed.
        if(!TextUtils.isEmpty(tuijianren)){
            requestData1(tuijianren);
        } else {
            requestData1("");
        }

    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void requestData1(String  tuijianren) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("referee_name", tuijianren);
        okHttpHelper.post(Contants.API.REFEREELIST, params, new SpotsCallback<BaseBean<TuiJianRen>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<TuiJianRen> resultBean) throws IOException {
                // data holds the response list. onItemClick indexes it directly, so it must be the
                // same list handed to the adapter.
                data = resultBean.getData();
                initRecyclerView();
            }

        });
    }

    private void initRecyclerView() {
        // A new adapter is built for each response, and the activity itself receives item clicks.
        TuiJianRenAdapter mAdatper = new TuiJianRenAdapter(this, R.layout.item_select_user, data);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position maps straight into data, because the adapter was built from that list.
        callBackTuijianren(data.get(position));
    }

    private void callBackTuijianren(TuiJianRen customer) {
        Intent intent = new Intent();
        // The result uses the same key the caller passed in, so the caller reads the chosen
        // referee from that key in its result.
        intent.putExtra("tuijianren", customer);
        setResult(RESULT_OK, intent);
        finish();
    }
}
