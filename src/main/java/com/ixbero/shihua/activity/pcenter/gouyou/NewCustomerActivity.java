/*
 * Asks the server for a customer list and lets the user choose one customer, which is returned as
 * the "customer" extra with RESULT_OK. The promotion flag ("issale") and the one-ticket flag
 * ("isypjs") from the opening intent go into the request, together with the user type when a user
 * is set. The response is stored in list. Pressing Enter or tapping the search text narrows list
 * by customer_name into tempList. Emptying the box shows the full list again. Every display goes
 * through initRecyclerView.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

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
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.NewKehuAdapter;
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

import org.xutils.view.annotation.ViewInject;

/**
 * 选择客户
 */

public class NewCustomerActivity extends BaseActivity {
    @ViewInject(R.id.ac_customer_rlv)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ac_customer_title)
    private CustomTitle mCustomTitle;
    /**
     * Null until the request succeeds. The null guard in both search paths means a search run
     * before the data arrives just shows an empty list.
     */
    private List<BuyForm.DataBean.CustomerListBean> list;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;
    private String content;
    private List<BuyForm.DataBean.CustomerListBean> tempList = new ArrayList<>();
    //是否促销
    private int salesPromotion;
    /**
     * Sent as one_ticket_flag. It comes from the "isypjs" extra and is 2 when the opener left that
     * extra out.
     */
    private int isyojs;
    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;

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
        // getInt returns 0 when "issale" is absent, so by default the request sends
        // sales_promotion 0.
        salesPromotion = getIntent().getExtras().getInt("issale");
        isyojs = getIntent().getExtras().getInt("isypjs",2);
        requestCustomerListData();
    }

    private void requestCustomerListData() {
        HashMap<String, Object> map = new HashMap<>();
        // The user_type key is left out of the request entirely when no user is stored.
        if (SHApplication.getInstance().getUser_2()!=null){
            map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        map.put("sales_promotion", salesPromotion);
        map.put("one_ticket_flag", isyojs);
        okHttpHelper.post(Contants.API.CUSTOMERLIST, map, new SpotsCallback<BaseBean<BuyForm.DataBean.CustomerListBean>>(this) {

            @Override
            public void onSuccess(String response, BaseBean<BuyForm.DataBean.CustomerListBean> baseBean) throws IOException {
                // Only a successful response fills list, and it replaces whatever was there
                // before.
                list = baseBean.getData();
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
                // Clearing the box restores the full server list, even if a filter was applied
                // earlier.
                if (TextUtils.isEmpty(s.toString())) {
                    initRecyclerView(list);
                }
            }
        });

        // Enter on release hides the keyboard, then filters. A blank query is consumed without
        // changing the list. Other keys pass through because the method returns false.
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //判断是否为回车键
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() ==
                        KeyEvent.ACTION_UP) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    content = editSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        return true;
                    } else {
                        tempList.clear();
                        if (list != null && list.size() > 0 && !TextUtils.isEmpty(content)) {
                            for (int i = 0; i < list.size(); i++) {
                                // Names are tested with a case-sensitive substring match, and
                                // empty names are skipped. For example, "张" matches "张三" but not
                                // "李四".
                                String pay_name = list.get(i).getCustomer_name();
                                if (!TextUtils.isEmpty(pay_name)) {
                                    if (pay_name.contains(content)) {
                                        tempList.add(list.get(i));
                                    }
                                }
                            }
                        }
                        initRecyclerView(tempList);
                        return true;
                    }
                }
                return false;
            }
        });
        // Runs the same filter as the Enter key but leaves the keyboard open. A blank query does
        // nothing.
        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = editSearch.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    return;
                } else {
                    tempList.clear();
                    if (list != null && list.size() > 0 && !TextUtils.isEmpty(content)) {
                        for (int i = 0; i < list.size(); i++) {
                            String pay_name = list.get(i).getCustomer_name();
                            if (!TextUtils.isEmpty(pay_name)) {
                                if (pay_name.contains(content)) {
                                    tempList.add(list.get(i));
                                }
                            }
                        }
                    }
                    initRecyclerView(tempList);
                    return;
                }
            }
        });
    }

    /**
     * data is final so the click handler indexes the same list the adapter shows. After a search,
     * position 0 is therefore the first match, not the first customer overall.
     */
    private void initRecyclerView(final List<BuyForm.DataBean.CustomerListBean> data) {
        NewKehuAdapter adapter = new NewKehuAdapter(this, R.layout.item_new_select_user, data);
        mRecyclerView.setHasFixedSize(true);
        // A new adapter and layout manager are built each time this is called, for the full list
        // and for each search result alike.
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(NewCustomerActivity.this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("customer", data.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
