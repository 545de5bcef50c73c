/*
 * Lets the user pick a customer manager and returns the choice to the calling screen. initData
 * posts the list request, which adds query_value only when queryStr is non-empty, and the reply
 * fills the RecyclerView. queryStr is shared between the search box listeners and the request:
 * pressing Enter sends the typed text as a filter, and clearing the box reloads the unfiltered
 * list. A tap puts the chosen item under "manager_list" and finishes with RESULT_OK.
 */
package com.ixbero.shihua.activity.pcenter.maptrack;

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
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.KeHuJLAdapter;
import com.ixbero.shihua.bean.KeHuJLPath;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class ManagerListActivity extends BaseActivity {

    @ViewInject(R.id.ac_jiashiyuanguanli_serach)
    private EditText etSerachJYZ;
    @ViewInject(R.id.ac_select_user_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_select_user_rlv)
    private RecyclerView mRecyclerView;

    private List<KeHuJLPath.DataBean> keHuJLPaths = new ArrayList<>();
    /**
     * Null until the box is edited; null and empty both mean that no filter is sent.
     */
    private String queryStr;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manager_list);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("客户经理选择");
    }

    @Override
    protected void initData() {
        requestZiJinForm();
    }

    // 列表请求
    private void requestZiJinForm() {
        HashMap<String, Object> params = new HashMap<>();
        // For example, with queryStr "li" the body carries query_value=li; with "" or null the
        // params map is posted empty.
        if (!TextUtils.isEmpty(queryStr)) {
            // 是否查询
            params.put("query_value", queryStr);
        }

        okHttpHelper.post(Contants.API.MANAGERLIST1, params, new SpotsCallback<KeHuJLPath>(this) {
            @Override
            public void onSuccess(String response, KeHuJLPath httpsBean) throws IOException {
                keHuJLPaths = httpsBean.getData();
                initRecyclerView(keHuJLPaths);
            }
        });
    }

    /**
     * final lets the click listener read this same list, so positions index the data the adapter
     * was built from.
     */
    private void initRecyclerView(final List<KeHuJLPath.DataBean> data) {
        final KeHuJLAdapter adapter = new KeHuJLAdapter(this, R.layout.item_manager_list, data);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("manager_list", data.get(position));
                // The caller receives this through its activity-result callback; the back button
                // finishes without a result.
                setResult(RESULT_OK, intent);
                ManagerListActivity.this.finish();
            }
        });
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // 搜索
        etSerachJYZ.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both key down and key up reach this listener; checking ACTION_UP means one Enter
                // press sends one request.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    queryStr = etSerachJYZ.getText().toString().trim();
                    requestZiJinForm();
                    // Returning true consumes the Enter key so the EditText does not handle it as
                    // well.
                    return true;
                }
                return false;
            }
        });

        etSerachJYZ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // queryStr tracks every edit, but only an empty box triggers a request here; typed
                // text is sent only when Enter is pressed.
                queryStr = s.toString().trim();
                if (TextUtils.isEmpty(queryStr)) {
                    // 如果搜索框为空的话 刷新下页面
                    queryStr = "";
                    requestZiJinForm();
                }
            }
        });


    }

}
