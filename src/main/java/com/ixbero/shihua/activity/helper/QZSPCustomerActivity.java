/*
 * Shows the customers returned by the server and hands the one the user taps back to the calling
 * screen as an activity result. initData posts the current user's type to the customer-list
 * endpoint. The response is kept in list and drawn by initRecyclerView. Pressing Enter in the
 * search box filters list by customer name into tempList and draws that. Emptying the box draws
 * list again. Each draw builds a fresh adapter bound to the list it shows, so a tapped position
 * indexes the rows currently on screen.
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

import org.xutils.view.annotation.ViewInject;

public class QZSPCustomerActivity extends BaseActivity {

    @ViewInject(R.id.ac_customer_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_customer_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText mEditSearch;
    /**
     * Full, unfiltered server response that every search runs against; stays null until the
     * request succeeds.
     */
    private List<BuyForm.DataBean.CustomerListBean> list;
    /**
     * Reused for every search and cleared before each one, so it only ever holds the latest
     * matches.
     */
    private List<BuyForm.DataBean.CustomerListBean> tempList = new ArrayList<>();
    private String searchKey;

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
        requestCustomerListData();
    }

    private void requestCustomerListData() {
        HashMap<String, Object> map = new HashMap<>();
        // With no user set, the map stays empty and the request goes out without user_type.
        if (SHApplication.getInstance().getUser_2() != null) {
            map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        okHttpHelper.post(Contants.API.QZSPCUSTOMERLIST, map, new SpotsCallback<BaseBean<BuyForm.DataBean.CustomerListBean>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<BuyForm.DataBean.CustomerListBean> baseBean) throws IOException {
                // Replacing list here also changes what the next search filters and what clearing
                // the box restores.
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
        mEditSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on the release of Enter filters once per press instead of on both
                // down and up; every other key returns false so the EditText still handles it.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //隐藏软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(QZSPCustomerActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchKey = mEditSearch.getText().toString().trim();
                    // A blank key leaves the current rows unchanged; restoring the full list is
                    // left to the text watcher below.
                    if (TextUtils.isEmpty(searchKey)) {
                        return true;
                    }
                    tempList.clear();
                    // If the request has not finished (list null or empty), tempList stays empty
                    // and an empty list is drawn.
                    if (list != null && list.size() > 0 && !TextUtils.isEmpty(searchKey)) {
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            String customerName = list.get(i).getCustomer_name();
                            // Plain substring match: key "李" selects both "李明" and "张李"; rows with
                            // a blank name are skipped.
                            if (!TextUtils.isEmpty(customerName) && customerName.contains(searchKey)) {
                                tempList.add(list.get(i));
                            }
                        }
                    }
                    initRecyclerView(tempList);
                    return true;
                } else {
                    return false;
                }
            }
        });
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                // Only an emptied box redraws the full list; typing new text does not filter until
                // Enter is pressed.
                if (TextUtils.isEmpty(editable)) {
                    initRecyclerView(list);
                }
            }
        });
    }

    /**
     * data is captured by the click handler, so the row passed back is taken from the same list
     * the adapter displays, whether full or filtered.
     */
    private void initRecyclerView(final List<BuyForm.DataBean.CustomerListBean> data) {
        KehuAdapter adapter = new KehuAdapter(this, R.layout.item_select_user, data);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent();
                // The caller receives the selected row under the key "customer" when this screen
                // finishes with RESULT_OK.
                intent.putExtra("customer", data.get(i));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
