/*
 * Shows a paged, searchable list of Manager records that can be filtered by a unit chosen in a
 * dialog, and opens a detail screen for a tapped row. On start, the unit list (KHJLCITY) is
 * fetched first, and only its success callback triggers the first manager request, so the unit
 * picker stays inactive until that list arrives. Each search or unit pick calls requestData, which
 * builds a new Pager from the current areaName and queryStr. The Pager reports pages back through
 * load, refresh and loadMore.
 */
package com.ixbero.shihua.activity.wait;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ManagerAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.KHJLCITY;
import com.ixbero.shihua.bean.Manager;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 客户经理列表页面
 */
public class KehujlActivity extends BaseActivity implements Pager.OnPageListener {

    @ViewInject(R.id.ac_kehujl_search)
    private EditText editSearch;
    @ViewInject(R.id.ac_kehujl_ltd)
    private TextView textLTD;
    @ViewInject(R.id.ac_kehujl_back)
    private ImageView imageViewBack;
    @ViewInject(R.id.ac_kehujl_trl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_kehujl_recyclerView)
    private RecyclerView mRecyclerView;

    /**
     * Created anew in every load call; refresh and loadMore rely on an earlier load having set it.
     */
    private ManagerAdapter mAdatper;
    /**
     * Holds the unit id picked in the dialog, not its display name, and is sent as the area_name
     * parameter; null until a pick is made, so no area filter applies at first.
     */
    private String areaName;
    /**
     * Trimmed search text, set when Enter is pressed or when the field is cleared; null or empty
     * means no query_str parameter.
     */
    private String queryStr;
    /**
     * Unit entries from the first request; stays null until it succeeds, which the unit picker
     * checks.
     */
    private List<KHJLCITY> khjlcityList;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kehujl);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        requestDQData();
    }

    /**
     * Posts with no parameters; the manager list is requested only after this succeeds, so a
     * failed call leaves the screen without a first page.
     */
    private void requestDQData(){
        okHttpHelper.post(Contants.API.KHJL, null, new SpotsCallback<BaseBean<KHJLCITY>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<KHJLCITY> khjlListBeanBaseBean) throws IOException {
                khjlcityList =khjlListBeanBaseBean.getData();
                requestData();
            }
        });
    }

    /**
     * Keeps the list order, so the index the dialog returns points back to the same KHJLCITY
     * entry.
     */
    private String[] khjlListBeanListDataToArray() {
        int size = khjlcityList.size();
        String[] dataList = new String[size];
        for (int i = 0; i < size; i++) {
            dataList[i] = khjlcityList.get(i).getUnit_name();
        }
        return dataList;
    }

    /**
     * The label shows the unit name, while the filter keeps that unit's id, and the list is
     * reloaded from page one.
     */
    private void showDQDialog(final String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(KehujlActivity.this);
        builder.setTitle("选择分公司");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                areaName=khjlcityList.get(which).getUnit_id();
                textLTD.setText(items[which]);
                requestData();
            }
        });
        builder.show();
    }

    @Override
    protected void initListener() {
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP gives one search per Enter press instead of two, and
                // returning true consumes the key.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // 搜索
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(KehujlActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    queryStr=editSearch.getText().toString().trim();
                    requestData();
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
                // 如果清空则搜索
                if (TextUtils.isEmpty(s.toString())) {
                    queryStr=s.toString();
                    requestData();
                }
            }
        });

        textLTD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until requestDQData has filled the unit list.
                if (khjlcityList == null) {
                    return;
                }
                showDQDialog(khjlListBeanListDataToArray());
            }
        });
    }

    private void requestData(){
        // 请求数据
        HashMap<String,Object> params = new HashMap<>();
        // Empty values are left out of the request, so with nothing set the server gets no filter
        // keys at all.
        if (!TextUtils.isEmpty(areaName)) {
            params.put("area_name",areaName);
        }
        if (!TextUtils.isEmpty(queryStr)) {
            params.put("query_str",queryStr);
        }
        new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.API.MANAGERYUIJIAN)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this,new TypeToken<Page<Manager>>(){}.getType())
                .request();
    }

    /**
     * Builds a new adapter and layout on each call, so a new search replaces the old rows
     * outright; the tapped Manager is passed as a Serializable under "manager", the key the detail
     * screen reads.
     */
    @Override
    public void load(List datas, int total_pages) {
        mAdatper = new ManagerAdapter(this,R.layout.item_kehujl,datas);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(KehujlActivity.this, KehujlDetailActivity.class);
                intent.putExtra("manager",(Serializable) mAdatper.getDatas().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void refresh(List datas, int total_pages) {
        // Resets the rows to the new data and jumps back to the top.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int total_pages) {
        mAdatper.loadMoreData(datas);
        // Appends the page and scrolls to its last row, for example row 39 after a second page of
        // 20.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);

    }
}
