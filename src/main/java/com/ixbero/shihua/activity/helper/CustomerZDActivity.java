/*
 * Lists customers for the bill screen and opens that customer's bill when one is tapped. The
 * request and search work like the purchase customer list: the issale and isypjs extras become
 * sales_promotion and one_ticket_flag, the result is held in list, and Enter filters it by name
 * into tempList. Unlike that list, an empty query on Enter copies every customer into tempList,
 * and there is no search label. A tap starts MyZhangDanActivity with the customer's unit code and
 * id instead of returning a result.
 */
package com.ixbero.shihua.activity.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.MyZhangDanActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.KehuAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

/**
 * 我的账单-客户列表
 */

public class CustomerZDActivity extends BaseActivity {

    @ViewInject(R.id.ac_customer_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_customer_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;
    /**
     * Read from the "issale" extra (0 when absent) and used only in the request. The bill screen
     * is always opened with issale 0.
     */
    private int salesPromotion;
    /**
     * Read from the "isypjs" extra with a default of 2 and sent as one_ticket_flag.
     */
    private int isyojs;
    /**
     * Unfiltered server result. It is null until the request succeeds.
     */
    private List<BuyForm.DataBean.CustomerListBean> list;
    private String content;
    /**
     * Shared filter buffer, cleared at the start of every Enter search.
     */
    private List<BuyForm.DataBean.CustomerListBean> tempList=new ArrayList<>();

    /**
     * 页面初始化监听
     *
     * @param savedInstanceState 页面bundle缓存
     */
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("客户");
    }

    @Override
    protected void initData() {
        salesPromotion = getIntent().getExtras().getInt("issale");
        isyojs = getIntent().getExtras().getInt("isypjs", 2);
        requestCustomerListData();
    }

    private void requestCustomerListData() {
        HashMap<String, Object> params = new HashMap<>();
        // user_type is sent only when a user object exists.
        if (SHApplication.getInstance().getUser_2() != null)
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.put("sales_promotion", salesPromotion);
        params.put("one_ticket_flag", isyojs);
        okHttpHelper.post(Contants.API.CUSTOMERLIST, params, new SpotsCallback<BaseBean<BuyForm.DataBean.CustomerListBean>>(this) {

            @Override
            public void onSuccess(String message, BaseBean<BuyForm.DataBean.CustomerListBean> response) throws IOException {
                // Kept so that searches and an emptied box can rebuild from the full data.
                list = response.getData();
                initRecyclerView(list);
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

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box changes the view here; typed text waits for Enter.
                if (TextUtils.isEmpty(s.toString())) {
                    initRecyclerView(list);
                }
            }
        });

        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting on ACTION_UP alone runs the search once per Enter press. Returning true
                // consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    content=editSearch.getText().toString().trim();
                    // When list is null or empty nothing is added afterwards, so an empty list is
                    // rendered.
                    tempList.clear();
                    if (list != null && list.size() > 0) {
                        if (!TextUtils.isEmpty(content)) {
                            for (int i = 0; i < list.size(); i++) {
                                String customerName = list.get(i).getCustomer_name();
                                if (!TextUtils.isEmpty(customerName)) {
                                    // Case-sensitive substring match that skips entries with empty
                                    // names. For example, names "ab", "bc" and the query "b" keep
                                    // both entries.
                                    if (customerName.contains(content)) {
                                        tempList.add(list.get(i));
                                    }
                                }
                            }
                        } else {
                            // An empty query shows every customer. The entries are copied into
                            // tempList, so the next clear() leaves list untouched.
                            tempList.addAll(list);
                        }
                    }
                    initRecyclerView(tempList);
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Builds a new adapter on every call. The click listener captures data, so a tapped position
     * refers to the list shown at that time.
     */
    private void initRecyclerView(final List<BuyForm.DataBean.CustomerListBean> data) {
        KehuAdapter mOrderAdapter = new KehuAdapter(this, R.layout.item_select_user, data);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Null entries are ignored, so tapping one opens nothing.
                if(data.get(position)==null)
                    return;
                Intent intent = new Intent(CustomerZDActivity.this, MyZhangDanActivity.class);
                intent.putExtra("issale", 0);
                intent.putExtra("unitcode", data.get(position).getUnit_code());
                intent.putExtra("customer_id", data.get(position).getCustomer_id());
                startActivity(intent);
            }
        });
    }
}
