/*
 * Customer picker: downloads the customer list and shows it in a RecyclerView. Pressing Enter in
 * the search box filters by customer name, and clearing the box shows the full list again. Tapping
 * a row returns that customer to the caller as the "customer" extra with RESULT_OK and closes the
 * screen.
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
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ZiJinKehuAdapter;
import com.ixbero.shihua.bean.ZiJinForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

public class ZiJinCustomerActivity extends BaseActivity {

    @ViewInject(R.id.ac_customer_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;
    @ViewInject(R.id.ac_customer_rlv)
    private RecyclerView mRecyclerView;

    /**
     * list holds the full server result; tempList is reused for each search result and cleared
     * before every search.
     */
    private List<ZiJinForm.DataBean.CustomerListBean> list;
    private List<ZiJinForm.DataBean.CustomerListBean> tempList = new ArrayList<ZiJinForm.DataBean.CustomerListBean>();;
    private String content;



    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("客户");        // 标题
    }


    @Override
    protected void initData() {
        requestZiJinForm();
    }

    /**
     * 请求资金表单
     */
    private void requestZiJinForm() {
        // No parameters are sent; the request fetches all customers.
        okHttpHelper.post(Contants.API.ZIJINFORM, null, new SpotsCallback<ZiJinForm>(this) {

            @Override
            public void onSuccess(String response, ZiJinForm ziJinForm) throws IOException {
                dismissDialog();

                list = ziJinForm.getData().getCustomer_list();
                initRecyclerView(list);
            }

            // Overridden with an empty body and no super call, so SpotsCallback's own onResponse
            // handling does not run for this request.
            @Override
            public void onResponse(Response response) {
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

                // Emptying the search box puts the full list back without needing Enter.
                if (TextUtils.isEmpty(s.toString())) {
                    initRecyclerView(list);
                }
            }
        });


        editSearch.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                int keyCodeValue = event.getKeyCode();
                // 修改回车键功能
                if (keyCodeValue == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) ZiJinCustomerActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);

                    imm.hideSoftInputFromWindow(ZiJinCustomerActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    content = editSearch.getText().toString().trim();
                    // An empty query is consumed but changes nothing; the full list was already
                    // restored by afterTextChanged.
                    if (TextUtils.isEmpty(content)) {
                        return true;
                    }

                    // Cleared first so results from an earlier search do not pile up.
                    tempList.clear();

                    if (list != null && list.size() > 0) {
                        if (!TextUtils.isEmpty(content)) {
                            for (int i = 0;i < list.size();i++) {
                                String customerName = list.get(i).getCustomer_name();
                                if (!TextUtils.isEmpty(customerName)) {
                                    // Case-sensitive substring match: "A" matches "AB Co" but not
                                    // "ab co"; customers with an empty name never match.
                                    if (customerName.contains(content)) {
                                        tempList.add(list.get(i));
                                    }
                                }
                            }
                        }
                    }


                    // 按客户名称检索显示结果
                    initRecyclerView(tempList);

                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Builds a new adapter on each call; the click listener captures data, so a tapped position
     * indexes whichever list is shown, filtered or full.
     */
    private void initRecyclerView(final List<ZiJinForm.DataBean.CustomerListBean> data) {
        ZiJinKehuAdapter customerAdapter = new ZiJinKehuAdapter(this,
                R.layout.item_select_user,data);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(customerAdapter);

        //客户点击
        customerAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent();
                // Returned to the caller, which reads it from the result intent under the key
                // "customer".
                intent.putExtra("customer", data.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
