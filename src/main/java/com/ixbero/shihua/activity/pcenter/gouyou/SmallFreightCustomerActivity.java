/*
 * Shows a paged, searchable customer list and opens SmallFreightActivity for the tapped customer.
 * requestList builds the query from the optional search text, the current user's user_type when a
 * user is held, and a fixed station_flag. It hands the query to a Pager, which calls back into
 * load, refresh or loadMore as pages arrive. queryStr is the shared search state. It is set by the
 * Enter key, the search button and clearing the edit box, and it is read on every request,
 * including the one made from onResume.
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
import com.ixbero.shihua.adapter.SmallFreightCustomerAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.NewQZSPCustomer;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class SmallFreightCustomerActivity extends BaseActivity implements Pager.OnPageListener{

    @ViewInject(R.id.ac_gysh_rlv)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ac_gysh_mrl)
    private MaterialRefreshLayout mMaterialRefreshLayout;

    private SmallFreightCustomerAdapter mAdatper;

    @ViewInject(R.id.ac_gouyoushenhe_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;

    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;

    /**
     * queryStr starts null, so the first request carries no query_value and lists all customers.
     */
    private String queryStr;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_small_freight_customer);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("客户");

    }

    @Override
    protected void initData() {
        requestList();
    }

    private void requestList() {
        HashMap<String, Object> params = new HashMap<>();
        // query_value is sent only for non-empty text. A cleared search ("") therefore asks for
        // the unfiltered list.
        if(!TextUtils.isEmpty(queryStr)){
            params.put("query_value", queryStr);
        }
        // user_type is added only when the application holds a user; otherwise the parameter is
        // omitted.
        if(SHApplication.getInstance().getUser_2() != null){
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        params.put("station_flag", "2");

        // Every call builds a new Pager starting at page 1 with load-more enabled. Any new search
        // or resume therefore restarts from the first page.
        new Pager().newBuidler()
                .setUrl(Contants.API.NEWQZSPCUSTOMERLIST)
                .putParams(params)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .setRefreshLayout(mMaterialRefreshLayout)
                .build(SmallFreightCustomerActivity.this,
                        new TypeToken<Page<NewQZSPCustomer.DataBean>>(){}.getType())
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
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The key listener sees both the down and the up event of Enter. Acting only on
                // ACTION_UP sends a single request per press.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    queryStr = editSearch.getText().toString().trim();
                    requestList();

                    // Returning true consumes the Enter key so the edit box does not also handle
                    // it. Other keys return false and behave normally.
                    return true;
                }
                return false;
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                queryStr = editable.toString().trim();
                // A request is sent only when the box becomes empty, which reloads the full list.
                // Typing non-empty text just updates queryStr and waits for Enter or the search
                // button.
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
    public void load(List datas, int totalPages) {
        // Each load creates a new adapter and replaces the list shown, so it discards whatever was
        // displayed before.
        mAdatper = new SmallFreightCustomerAdapter(this, R.layout.item_select_user, datas);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SmallFreightCustomerActivity.this, SmallFreightActivity.class);
                // The tapped position indexes the adapter's current list, which includes pages
                // appended by loadMore.
                intent.putExtra("customer", mAdatper.getDatas().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the application says no refresh is needed for this screen, the current list is kept.
        // Otherwise each resume re-runs requestList from page 1 with the current queryStr.
        if (SHApplication.getInstance().isNoNeedFlush(SmallFreightCustomerActivity.this))
        {
            return;
        }
        requestList();
    }

    @Override
    public void refresh(List datas, int totalPages) {
        // A refresh that arrives before any adapter exists is handled as a first load.
        if (mAdatper == null)
            load(datas, totalPages);
        else
        {
            // The adapter's data is replaced in place and the list returns to the top.
            mAdatper.refreshData(datas);
            mRecyclerView.scrollToPosition(0);
        }

    }

    @Override
    public void loadMore(List datas, int totalPages) {
        if (mAdatper == null)
            load(datas, totalPages);
        else
        {
            // Appends the new page and scrolls to the last item, at index size - 1, so the newly
            // added rows come into view.
            mAdatper.loadMoreData(datas);
            mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
        }

    }
}
