/*
 * Lists customers with search and paging the same way as the customer picker, but a tap opens
 * YPJSYunFeiActivity with the chosen customer instead of returning a result, and this screen stays
 * open. requestList sends the current queryStr and the logged-in user's type to a new Pager that
 * starts at page 1. The Pager feeds rows back through load, refresh and loadMore, which share the
 * adapter field. A list request is made in initData and again on every resume unless the
 * application says this activity needs no refresh.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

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
import com.ixbero.shihua.adapter.NewQZYFCustomerAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.NewQZSPCustomer;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class NewQZSPCustomerForNewLCActivity extends BaseActivity implements Pager.OnPageListener {
    @ViewInject(R.id.ac_gouyoushenhe_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_gysh_mrl)
    private MaterialRefreshLayout mMaterialRefreshLayout;
    @ViewInject(R.id.ac_gysh_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;
    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;

    /**
     * Null until load first runs; refresh and loadMore check it and call load while it is still
     * null.
     */
    private NewQZYFCustomerAdapter mAdatper;

    /**
     * Shared by the three search listeners and requestList; starting as null means the first
     * request sends no query_value.
     */
    private String queryStr;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_newqzspcustomer);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("客户");
    }

    @Override
    protected void initData() {
        requestList();
    }

    /**
     * A new Pager is built for every call, always from page 1, so changing the query resets paging
     * rather than continuing it.
     */
    private void requestList(){
        HashMap<String, Object> companyParams = new HashMap<>();
        // The query_value key is omitted when the query is null or empty, which requests the full
        // list.
        if(!TextUtils.isEmpty(queryStr))
            companyParams.put("query_value", queryStr);
        // user_type is added only when a second user object exists.
        if (SHApplication.getInstance().getUser_2() != null) {
            companyParams.put("user_type",
                    SHApplication
                            .getInstance()
                            .getUser_2()
                            .getUser_type());
        }
        // The activity registers itself as the listener, so results arrive through its load,
        // refresh and loadMore methods as lists of the type given by the TypeToken.
        new Pager()
                .newBuidler()
                .setUrl(Contants.API.NEWQZSPCUSTOMERLIST)
                .putParams(companyParams).setLoadMore(true).setOnPageListener(this)
                .setPage_no(1).setRefreshLayout(mMaterialRefreshLayout)
                .build(this, new TypeToken<Page<NewQZSPCustomer.DataBean>>() {
                }.getType()).request();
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
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on the Enter release avoids running the search twice for one key
                // press.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    queryStr = editSearch.getText().toString().trim();
                    requestList();
                    // Consuming the Enter release keeps the EditText from processing it as well;
                    // other keys fall through by returning false.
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
                // Typing non-blank text only stores it; the request waits for Enter or the search
                // label. When the box is cleared, or holds only whitespace that trims to empty,
                // the full list is reloaded immediately.
                queryStr = s.toString().trim();
                if (TextUtils.isEmpty(queryStr)) {
                    queryStr = "";
                    requestList();
                }
            }
        });
        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryStr = editSearch.getText().toString().trim();
                requestList();
            }
        });
    }

    /**
     * Builds a fresh adapter from datas and attaches it, replacing whatever list was shown.
     */
    @Override
    public void load(List datas, int page_no) {
        mAdatper = new NewQZYFCustomerAdapter(this, R.layout.item_select_user, datas);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(NewQZSPCustomerForNewLCActivity.this, YPJSYunFeiActivity.class);
                // The item is a NewQZSPCustomer.DataBean because requestList parses the response as
                // Page<NewQZSPCustomer.DataBean>.
                intent.putExtra("customer", mAdatper.getDatas().get(position));
                // Opens the next screen without calling finish, so pressing back returns to this
                // list.
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returns early when the application reports that this activity needs no refresh;
        // otherwise the list reloads from page 1 on every resume.
        if (SHApplication.getInstance().isNoNeedFlush(this)) {
            return;
        }
        requestList();
    }

    @Override
    public void refresh(List datas, int page_no) {
        // The first result can arrive here before any adapter exists, so it is routed through
        // load.
        if (mAdatper == null) {
            load(datas, page_no);
        } else {
            mAdatper.refreshData(datas);
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void loadMore(List datas, int page_no) {
        if (mAdatper == null) {
            load(datas, page_no);
        } else {
            mAdatper.loadMoreData(datas);
            // Moves to the newest row after appending; with 15 rows already shown and 15 more
            // added, size becomes 30 and the list scrolls to position 29.
            mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
        }
    }
}
