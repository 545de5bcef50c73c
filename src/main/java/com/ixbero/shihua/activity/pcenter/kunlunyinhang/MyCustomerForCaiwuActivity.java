/*
 * Lets the user pick a customer, then routes the tap by the integer "type" extra this screen was
 * started with. initData reads that type and posts for the customer list, and the reply fills the
 * RecyclerView. A tap on a row either opens another screen with the row's customer_id, or posts a
 * second request whose raw response text is handed as a url to KunLunBankActivity. The type0 field
 * is shared between the start-up read and the click handler, so it has to be set before any row
 * can be tapped.
 */
package com.ixbero.shihua.activity.pcenter.kunlunyinhang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.WebViewActivity;
import com.ixbero.shihua.activity.kunlunbank.KunLunBankActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.MyCustomerForCaiwuAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.KunLunBankForm;
import com.ixbero.shihua.bean.MyCustomerForCaiwu;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MyCustomerForCaiwuActivity extends BaseActivity {

    @ViewInject(R.id.ac_location_upload_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.fg_yk_order_refresh_recyclerView)
    private RecyclerView recyclerView;

    /**
     * Set once from the launching intent; Bundle.getInt returns 0 when the "type" key is absent,
     * which sends every tap to the request branch.
     */
    private int type0;
    private List<MyCustomerForCaiwu> list = new ArrayList<>();

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mycustomerforcaiwu);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("选择客户");
    }

    @Override
    protected void initData() {
        // getExtras() is null when the intent carries no extras at all, so calling getInt on it
        // would throw; the launching screen has to supply a bundle.
        Bundle bundle = this.getIntent().getExtras();
        type0 = bundle.getInt("type");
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
        okHttpHelper.post(Contants.API.MYCUSTOMERFORCAIWU, null, new SpotsCallback<BaseBean<MyCustomerForCaiwu>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<MyCustomerForCaiwu> baseBean) throws IOException {
                // The list field is replaced by the server's data and passed on, so each response
                // rebuilds the adapter from scratch.
                list = baseBean.getData();
                initRecyclerView(list);
            }
        });
    }

    private void initRecyclerView(List<MyCustomerForCaiwu> list) {
        MyCustomerForCaiwuAdapter mAdatper = new MyCustomerForCaiwuAdapter(this, R.layout.item_mycustomerforcaiwu, list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        recyclerView.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Routing by type: 5 opens YouYiDaiJDActivity and 2 opens WebViewActivity, both
                // with only the customer_id. Any other value, e.g. 3, posts request(3, id, "") and
                // this screen stays open until that call succeeds.
                if (type0 == 5 || type0 == 2) {
                    if (type0 == 5) {
                        Intent intent = new Intent(MyCustomerForCaiwuActivity.this, YouYiDaiJDActivity.class);
                        intent.putExtra("customer_id", mAdatper.getItem(position).getCustomer_id());
                        MyCustomerForCaiwuActivity.this.startActivity(intent);
                    } else {
                        Intent intent = new Intent(MyCustomerForCaiwuActivity.this, WebViewActivity.class);
                        intent.putExtra("customer_id", mAdatper.getItem(position).getCustomer_id());
                        MyCustomerForCaiwuActivity.this.startActivity(intent);
                    }
                } else {
                    // No order has been chosen on this path, so order_id is sent as an empty
                    // string.
                    request(type0, mAdatper.getItem(position).getCustomer_id(), "");
                }
            }
        });
    }


    private void request(int type, String customerId, String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("customer_id", customerId);
        params.put("order_id", orderId);
        okHttpHelper.post(Contants.API.CAIWUH5, params, new SpotsCallback<KunLunBankForm>(this) {
            @Override
            public void onSuccess(String response, KunLunBankForm svgCont) throws IOException {
                Intent intent = new Intent(MyCustomerForCaiwuActivity.this, KunLunBankActivity.class);
                // The raw response body, not the parsed form object, becomes the url extra.
                intent.putExtra("url", response);
                MyCustomerForCaiwuActivity.this.startActivity(intent);
                // Finishing here drops the picker from the back stack, so backing out of the bank
                // screen skips it.
                MyCustomerForCaiwuActivity.this.finish();
            }
        });
    }
}
