/*
 * Shows a paged, searchable list of drivers fetched from the JSYLIST endpoint and hands the tapped
 * driver back to the screen that opened it as an activity result. Pages arrive through the Pager
 * callbacks: load builds the adapter for the first page, refresh replaces its data and loadMore
 * appends to it. The search box and the public refresh() share queryStr, so every re-request uses
 * the latest typed text. While alive, the activity is stored on the SHApplication singleton so
 * other code can reach refresh(); onDestroy clears that reference.
 */
package com.ixbero.shihua.activity.wait.jiashiyuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.car.AddCarActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.JiaShiYuanGuanLiAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.JiaShiYuan;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * Listens to the pager for page data and to the adapter for row taps.
 */
public class JiaShiYuanGuanLiActivity extends BaseActivity implements Pager.OnPageListener, BaseAdapter.OnItemClickListener {
    @ViewInject(R.id.ac_jiashiyuanguanli_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_jiashiyuanguanli_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_jiashiyuanguanli_trl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_jiashiyuanguanli_serach)
    private EditText editSearch;
    private JiaShiYuanGuanLiAdapter mAdapter;
    /**
     * Current search text; it stays null until the user types, which requestData treats the same
     * as no filter.
     */
    private String queryStr;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jiashiyuanguanli);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("驾驶员管理");
        mCustomTitle.setRightButtonBgRes(R.mipmap.cheliang_jia);
    }

    @Override
    protected void initData() {
        // Publishes this instance so other screens can trigger refresh(); the reference is dropped
        // in onDestroy.
        SHApplication.getInstance().mJiaShiYuanGuanLiActivity = this;
        requestData(queryStr);
    }

    /**
     * An empty or null filter leaves out drive_value, so the server returns the unfiltered list.
     * Each call builds a fresh Pager bound to the refresh layout with load-more enabled, and the
     * TypeToken makes the response parse as Page<JiaShiYuan>.
     */
    private void requestData(String str) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(str)) {
            map.put("drive_value", str);
        }
        new Pager().newBuidler()
                .putParams(map)
                .setUrl(Contants.API.JSYLIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<JiaShiYuan>>() {
                }.getType()).request();
    }

    /**
     * Puts the tapped driver into the result under "idcard", sets RESULT_OK and closes, so the
     * caller receives the choice in its result callback.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        //驾驶员管理
        Intent intent = new Intent(this, AddCarActivity.class);
        intent.putExtra("idcard", mAdapter.getItem(position));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * mAdapter is created only here, so refresh, loadMore and onItemClick depend on this
     * first-page callback having run.
     */
    @Override
    public void load(List datas, int totalPage) {
        mAdapter = new JiaShiYuanGuanLiAdapter(this, R.layout.item_jiashiyuanguanli, datas);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Replaces the whole list and jumps back to the top, as after a pull-to-refresh or a new
        // search.
        mAdapter.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdapter.loadMoreData(datas);
        // Scrolls to the last row after appending; with 20 rows loaded the target is position 19.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //上传身份证
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(JiaShiYuanGuanLiActivity.this, IdCardUploadActivity.class));
            }
        });
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to ACTION_UP, so one Enter press starts exactly one search instead
                // of one on key-down and another on key-up.
                if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_UP)) {//修改回车键功能
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard before searching, then trims the text so leading or
                    // trailing spaces are not sent as part of the filter.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    queryStr = editSearch.getText().toString().trim();
                    requestData(queryStr);
                    // Returning true consumes the Enter key; any other key returns false and is
                    // handled normally by the EditText.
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
                // Keeps queryStr in step with every edit, untrimmed, so refresh() uses the current
                // text even if Enter was never pressed.
                queryStr = s.toString();
            }
        });
    }

    /**
     * Re-runs the request with whatever filter is currently stored.
     */
    public void refresh() {
        requestData(queryStr);
    }

    @Override
    protected void onDestroy() {
        // Clears the application reference so no other code calls refresh() on a destroyed screen.
        SHApplication.getInstance().mJiaShiYuanGuanLiActivity = null;
        super.onDestroy();
    }

}
