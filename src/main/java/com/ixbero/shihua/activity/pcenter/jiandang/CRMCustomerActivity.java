/*
 * Lets the user pick a CRM customer from a searchable, pageable list and returns the choice to the
 * caller. requestList builds the filter from the logged-in user's type and the shared queryStr,
 * then starts a new Pager request at page 1. The Pager.OnPageListener callbacks load, refresh and
 * loadMore fill or update the RecyclerView. A search starts from the Enter key, from the search
 * text view, or from clearing the input. Tapping a row finishes with RESULT_OK and the chosen
 * CRMCustomerForm under the "customer" extra.
 */
package com.ixbero.shihua.activity.pcenter.jiandang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.CRMCustomerAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.CRMCustomerForm;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class CRMCustomerActivity extends BaseActivity implements Pager.OnPageListener{
    @ViewInject(R.id.ac_gouyoushenhe_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_gysh_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_gysh_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;


    private CRMCustomerAdapter mAdatper;
    /**
     * Holds the current trimmed search text. All three search listeners write it and requestList
     * reads it; when it is null or empty, no query_str filter is sent.
     */
    private String queryStr;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_crm_customer);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("选择客户");
    }

    @Override
    protected void initData() {
        requestList();

    }

    /**
     * Builds a new Pager on every call rather than reusing one, so each search restarts from the
     * first page with the current queryStr.
     */
    private void requestList() {
        HashMap<String,Object> map = new HashMap<>();
        // user_type is sent only when a user object is present; otherwise the request carries no
        // user type at all.
        if (SHApplication.getInstance().getUser_2()!=null){
            map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        if (!TextUtils.isEmpty(queryStr)){
            map.put("query_str",queryStr);
        }

        new Pager().newBuidler()
                .setUrl(Contants.API.CRMCUSTOMER)
                .putParams(map)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<CRMCustomerForm>>(){}.getType())
                .request();
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the ACTION_UP of Enter runs the search, so one key press, which delivers
                // both a down and an up event, triggers a single request. Other keys return false
                // and are left to the EditText.
                if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // 先隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(CRMCustomerActivity.this.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //进行搜索操作的方法，在该方法中可以添加搜索完成后的操作
                    queryStr = editSearch.getText().toString().trim();
                    // queryStr was just set from the trimmed input, so a blank box reloads the
                    // unfiltered list.
                    requestList();
                    return true;
                }
                return false;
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
                queryStr = s.toString().trim();
                // Only an emptied box triggers a reload here, so typing does not fire a request on
                // every keystroke. For example, deleting the last character of "ab" reloads the
                // full list, while typing "abc" only updates queryStr until a search is confirmed.
                if(TextUtils.isEmpty(queryStr)){
                    queryStr = "";
                    requestList();
                }
            }
        });

        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryStr = editSearch.getText().toString().trim();
                requestList();
            }
        });

    }


    @Override
    public void load(final List datas, int pageNo) {
        // Creates a new adapter over datas on every call; refresh and loadMore also come here when
        // no adapter exists yet.
        mAdatper = new CRMCustomerAdapter(this, R.layout.item_crm_customer, datas);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                CRMCustomerForm bean = (CRMCustomerForm) datas.get(position);
                intent.putExtra("customer",bean);
                // RESULT_OK together with the "customer" extra is what the starting activity
                // receives as its result.
                CRMCustomerActivity.this.setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void refresh(List data, int pageNo) {
        // When there is no adapter yet, the first refreshed page is shown through load. Otherwise
        // the existing adapter's data is replaced and the list jumps to the top.
        if (mAdatper == null) {
            load(data, pageNo);
            return;
        }
        mAdatper.refreshData(data);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List data, int pageNo) {
        if (mAdatper == null) {
            load(data, pageNo);
            return;
        }
        mAdatper.loadMoreData(data);
        // Scrolls to the last row after appending. For example, 20 rows plus a 10-row page gives
        // 30 rows, so the list scrolls to index 29.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }
}
