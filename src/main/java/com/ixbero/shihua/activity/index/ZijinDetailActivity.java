/*
 * Shows a funds-detail list for one customer. initData takes customer_id, accept_branch and
 * erp_code from the intent and posts them to a progress-query endpoint. A non-empty data list in
 * the reply is bound to a vertical list, and the reply's balance fills a header row. Tapping a row
 * opens ZiJinShenPiActivity with that row's order_id and approve_id, which that activity uses to
 * choose which fragment to show.
 */
package com.ixbero.shihua.activity.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ZiJinDetailListAdapter;
import com.ixbero.shihua.bean.ZiJinDetail;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 资金详情
 */
public class ZijinDetailActivity extends BaseActivity {
    private static final String TAG = ZijinDetailActivity.class.getSimpleName();

    @ViewInject(R.id.ck_zijindetail_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ck_zijindetail_rlv)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ck_zijindetail_erp)
    private TextView mERPVlaue;

    @ViewInject(R.id.ck_zijindetail_balance)
    private View balanceView;


    private ZiJinDetailListAdapter mAdatper;
    private Pager pager;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zijin_detail);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("资金详情");

    }

    @Override
    protected void initData() {
        String customer_id = getIntent().getStringExtra("customer_id");
        String accept_branch = getIntent().getStringExtra("accept_branch");
        String erp_code = getIntent().getStringExtra("erp_code");
        LogU.i(TAG, "customer_id : " + customer_id + "accept_branch : " + accept_branch + "erp_code : " + erp_code);

        requestList(customer_id, accept_branch, erp_code);
    }


    /**
     * All three values are sent as given, including any that were missing from the intent.
     */
    private void requestList(String customer_id,String accept_branch,String erp_code){
        HashMap<String,Object> params = new HashMap<>();
        params.put("customer_id",customer_id);
        params.put("accept_branch",accept_branch);
        params.put("erp_code",erp_code);

        okHttpHelper.post(Contants.API.QUERY_ICBC_PEOGRESS, params, new SpotsCallback<ZiJinDetail>(this) {
            @Override
            public void onSuccess(String responseString, ZiJinDetail response) throws IOException {
                // A null or empty data list leaves the screen untouched, including the balance
                // row, which keeps the visibility the layout gives it.
                if(response.getData()!=null && response.getData().size()!=0) {
                    initRecyclerView(response.getData(), response.getBalance());
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    private void initRecyclerView(List<ZiJinDetail.DataBean> data, String balance) {
        LogU.e(TAG, "balance : " +balance);
        // Balance is shown only when it is non-null and non-empty. For example, "1200.00" makes
        // the row visible with that text, while null or "" hides the row with GONE so it takes no
        // space.
        if (balance != null && !"".equals(balance)) {
            balanceView.setVisibility(View.VISIBLE);
            mERPVlaue.setText("" + balance);
        } else {
            balanceView.setVisibility(View.GONE);
        }

        // A new adapter is created on every successful reply, replacing the previous one rather
        // than appending to it.
        mAdatper = new ZiJinDetailListAdapter(this,R.layout.item_zijin_detail, data);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(ZijinDetailActivity.this, ZiJinShenPiActivity.class);
                // ZiJinShenPiActivity reads both extras under these same keys, and approve_id
                // decides which fragment it shows.
                intent.putExtra("order_id", mAdatper.getDatas().get(pos).getOrder_id());
                intent.putExtra("approve_id", mAdatper.getDatas().get(pos).getApprove_id());
                startActivity(intent);
            }
        });
    }
}
