/*
 * Lists one customer's orders and, on a tap, asks the server for a bank-page address for that
 * order. initData takes customer_id from the launching intent, which MyCustomerForCaiwuActivity
 * sends when its type is 5, and posts it to fetch the orders; the reply builds the list. A tapped
 * row's order_id goes to the endpoint the picker also uses, together with the same customer_id and
 * a fixed type of 5. The reply text then opens KunLunBankActivity.
 */
package com.ixbero.shihua.activity.pcenter.kunlunyinhang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.kunlunbank.KunLunBankActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.SHGouYouAdapter;
import com.ixbero.shihua.adapter.YouYiDaiJDAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.KunLunBankForm;
import com.ixbero.shihua.bean.YouYiDaiJieDong;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class YouYiDaiJDActivity extends BaseActivity {

    @ViewInject(R.id.ac_gysh_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_gouyoushenhe_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_gysh_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;
    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;

    private String queryStr;
    private List<YouYiDaiJieDong> list = new ArrayList<>();
    /**
     * Read once in initData and reused by both the list request and every row tap.
     */
    private String customerId;
    private SHGouYouAdapter mAdatper;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_youyidai_jiedong);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("未解冻订单");
    }

    @Override
    protected void initData() {
        Bundle bundle = this.getIntent().getExtras();
        // A missing key leaves customerId null, and that null is what gets put into both requests'
        // params.
        customerId = bundle.getString("customer_id");
        requestData();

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


    private void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id",customerId);
        okHttpHelper.post(Contants.API.YOUYIDAIJD, params, new SpotsCallback<BaseBean<YouYiDaiJieDong>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<YouYiDaiJieDong> baseBean) throws IOException {
                list = baseBean.getData();
                initRecyclerView(list);
            }
        });
    }

    private void initRecyclerView(List<YouYiDaiJieDong> list) {
        // The adapter is a local built fresh on each response; the click listener below reads rows
        // from this instance, not from the mAdatper field.
        YouYiDaiJDAdapter mAdatper = new YouYiDaiJDAdapter(this, R.layout.item_youyidai_jiedong, list,true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Type is fixed at 5 here, matching the picker branch that opened this screen;
                // e.g. customer c1 and order o9 post type=5, customer_id=c1, order_id=o9.
                request(5, customerId,mAdatper.getItem(position).getOrder_id());
            }
        });
    }


    private void request(int type, String customerId,String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("customer_id", customerId);
        params.put("order_id",orderId);
        okHttpHelper.post(Contants.API.CAIWUH5, params, new SpotsCallback<KunLunBankForm>(this) {
            @Override
            public void onSuccess(String response, KunLunBankForm svgCont) throws IOException {
                Intent intent = new Intent(YouYiDaiJDActivity.this, KunLunBankActivity.class);
                // As in the picker, the unparsed response text is what KunLunBankActivity receives
                // as url.
                intent.putExtra("url", response);
                YouYiDaiJDActivity.this.startActivity(intent);
                // Finishing this screen means back from the bank page returns to the customer
                // picker rather than to this order list.
                YouYiDaiJDActivity.this.finish();
            }
        });
    }
}
