/*
 * Shows a paged, searchable and sortable ranking of customer managers, limited to the branch
 * passed in as "pjfgs" when that is not empty. requestList gathers the current search text, sort
 * id and branch into parameters and hands them to a Pager. The Pager starts at page 1, drives the
 * refresh layout and reports back through load, refresh and loadMore. The sort options are fetched
 * in initData and offered in a dialog from the title's right button. Choosing a sort, submitting a
 * search or clearing the search box each restarts the list, and tapping a manager opens
 * DianPinActivity with that row's branch and manager ids.
 */
package com.ixbero.shihua.activity.index.dianpin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.KeHuManagerPhAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.KHManagerPh;
import com.ixbero.shihua.bean.PJLtdType;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class KehuManagerPaiHanActivity extends BaseActivity implements Pager.OnPageListener {
    @ViewInject(R.id.ac_gouyoushenhe_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;
    @ViewInject(R.id.ac_gysh_mrl)
    private MaterialRefreshLayout mMaterialRefreshLayout;
    @ViewInject(R.id.ac_gysh_rlv)
    private RecyclerView mRecyclerView;
    private KeHuManagerPhAdapter mAdatper;
    /**
     * queryStr, sort_type and accept_branch hold the filter state that every requestList call
     * reads.
     */
    private String queryStr;//搜索用
    private String accept_branch;//补充selectFenGS页面传递而来
    private String sort_type = "";//分公司筛选id
    private List<PJLtdType> khjlcityList;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kehumanagerpaihan);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("客户经理排行");
        mCustomTitle.setRightButtonBgRes(R.mipmap.pai_xu);
    }

    @Override
    protected void initData() {
        // An empty "pjfgs" leaves the list unfiltered by branch, because requestList skips empty
        // values.
        accept_branch = this.getIntent().getExtras().getString("pjfgs");
        requestList();

        // The sort options are requested right after the first page. Until they arrive
        // khjlcityList is null, and the sort dialog gets an empty array.
        okHttpHelper.post(Contants.API.PJGSMANAGERTYPE,null,new SpotsCallback<BaseBean<PJLtdType>>(KehuManagerPaiHanActivity.this) {
            @Override
            public void onSuccess(String msg, BaseBean<PJLtdType> pjLtdTypeBaseBean) throws IOException {
                khjlcityList = pjLtdTypeBaseBean.getData();
            }
        });
    }

    /**
     * Maps the sort options to their display names in the same order, so a dialog index also
     * indexes khjlcityList.
     */
    private String[] khjlListBeanListDataToArray() {
        // 排序类型尚未加载时返回空列表
        if (this.khjlcityList == null) {
            return new String[0];
        }
        String[] khjlListBeanStringList = new String[this.khjlcityList.size()];
        for (int i = 0;i < khjlListBeanStringList.length;i++) {
            khjlListBeanStringList[i] = this.khjlcityList.get(i).getSort_name();
        }
        return khjlListBeanStringList;
    }

    private void showDQDialog(final String[] khjlListBeanStringList) {
        new AlertDialog.Builder(this).setTitle("选择分公司").setItems(khjlListBeanStringList, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row and is valid in khjlcityList because the names were
                // built from it in order; the new sort id then drives a fresh request.
                sort_type = khjlcityList.get(which).getSort_id();
                requestList();
            }
        }).show();
    }

    private void requestList() {
        HashMap<String, Object> params = new HashMap<>();
        // Empty values are left out rather than sent as empty strings, so clearing a filter
        // removes it from the request.
        if (!TextUtils.isEmpty(queryStr)) {
            params.put("query_str", queryStr);
        }
        if (!TextUtils.isEmpty(sort_type)) {
            params.put("sort_type", sort_type);
        }
        if (!TextUtils.isEmpty(accept_branch)) {
            params.put("accept_branch", accept_branch);
        }
        // Each call builds a new Pager that starts from page 1, so any filter change resets the
        // list to its first page.
        new Pager().newBuidler().setUrl(Contants.API.DAIPJMANAGERLIST)
                .putParams(params).setLoadMore(true).setOnPageListener(KehuManagerPaiHanActivity.this)
                .setPage_no(1)
                .setRefreshLayout(mMaterialRefreshLayout)

                .build(KehuManagerPaiHanActivity.this, new TypeToken<Page<KHManagerPh>>() {
                }.getType()).request();
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the release of Enter, so one key press triggers one search.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); //隐藏系统软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    queryStr = editSearch.getText().toString().trim();
                    requestList();
                    return true;
                }
                return false;
            }
        });
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDQDialog(khjlListBeanListDataToArray());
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
                // Typing alone does not search. Only when the trimmed text becomes empty is the
                // unfiltered list requested again; other text waits for Enter.
                queryStr = s.toString().trim();
                if (TextUtils.isEmpty(queryStr)) {
                    queryStr = "";
                    requestList();
                }
            }
        });

    }

    @Override
    public void load(List datas, int totalPage) {
        // Builds a fresh adapter and layout manager on every call. The click handler reads rows
        // through mAdatper.getDatas() at click time rather than the datas passed in here.
        mAdatper = new  KeHuManagerPhAdapter(KehuManagerPaiHanActivity.this, R.layout.item_kehujinlipaihan, datas);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(KehuManagerPaiHanActivity.this,DianPinActivity.class);
                // These values become DianPinActivity's "brandid" and "managerid" extras.
                intent.putExtra("brandid",mAdatper.getDatas().get(position).getAccept_branch_id());
                intent.putExtra("managerid",mAdatper.getDatas().get(position).getManager_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // A refresh that arrives before any load creates the adapter; later refreshes replace its
        // rows and jump back to the top.
        if (mAdatper == null) {
            load(datas, totalPage);
        } else {
            mAdatper.refreshData(datas);
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        // After appending, the list scrolls to the adapter's last row, e.g. position 19 when it
        // then holds 20 rows.
        if (mAdatper == null) {
            load(datas, totalPage);
        } else {
            mAdatper.loadMoreData(datas);
            mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
        }
    }
}
