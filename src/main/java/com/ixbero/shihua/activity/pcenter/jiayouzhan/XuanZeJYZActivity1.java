/*
 * Lets the user pick a station from the station list held on the application instance and returns
 * the choice to the caller. The list is shown in a RecyclerView, and tapping a row sets RESULT_OK
 * with the chosen item under the extra "jiayouzhan", then finishes. Pressing Enter in the search
 * box filters the list by station name and rebuilds the adapter on the filtered copy. Clearing the
 * search box rebuilds the adapter on the full list again.
 */
package com.ixbero.shihua.activity.pcenter.jiayouzhan;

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
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.JiaYouZhanHuiQianAdapter;
import com.ixbero.shihua.adapter.SelectJiaYouZhanAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.JiaYouZhanHuiQianForm;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class XuanZeJYZActivity1 extends BaseActivity {
    @ViewInject(R.id.ac_select_user_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_select_user_rlv)
    private RecyclerView mRecyclerView;
    private SelectJiaYouZhanAdapter mAdatper;
    @ViewInject(R.id.ac_jiashiyuanguanli_serach)
    private EditText etSerachJYZ;
    /**
     * Holds the same list object as the application field, not a copy; tempList is one reused
     * buffer that each search clears and refills.
     */
    private List<JiaYouZhanHuiQianForm.DataBean.StationListBean> list;
    private String content;
    private List<JiaYouZhanHuiQianForm.DataBean.StationListBean> tempList = new ArrayList<>();

    @Override
    protected void initLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_xuanze_jyz1);


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("选择加油站");
    }


    @Override
    protected void initData() {
        list = SHApplication.getInstance().jyzhqList;
        initRecyclerView(list);
    }


    /**
     * Builds a fresh adapter on every call, so the click handler reads from the list it was given.
     * After a search, pos indexes the filtered list: for full [A, B, C] and search "B", tempList
     * is [B] and tapping row 0 returns B.
     */
    private void initRecyclerView(List<JiaYouZhanHuiQianForm.DataBean.StationListBean> list) {
        final JiaYouZhanHuiQianAdapter mAdatper = new JiaYouZhanHuiQianAdapter(this,R.layout.item_xuanzejiayouzhan, list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent();
                // The item goes into the extra through a cast; a bean that does not implement
                // Serializable would throw ClassCastException here.
                intent.putExtra("jiayouzhan", (Serializable) mAdatper.getItem(pos));
                setResult(RESULT_OK, intent);
                finish();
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

        etSerachJYZ.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter runs the search, so one press filters once. The Enter
                // key-down and all other keys return false and reach the EditText as usual.
                if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {     //修改回车键功能
                    // 先隐藏键盘
                    ((InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    content = etSerachJYZ.getText().toString().trim();
                    // The buffer is cleared before the checks. With an empty query or an empty
                    // source list, nothing is re-rendered and the current rows stay on screen.
                    tempList.clear();
                    if (list != null && list.size() > 0) {
                        if (!TextUtils.isEmpty(content)) {
                            for (int i = 0; i < list.size(); i++) {
                                String stationname = list.get(i).getStation_name();
                                if (!TextUtils.isEmpty(stationname)) {
                                    // Case-sensitive substring match: the query "东" keeps "城东站"
                                    // and "东区站" and drops "西站". Stations with an empty name never
                                    // match.
                                    if (stationname.contains(content)) {
                                        tempList.add(list.get(i));
                                    }
                                }
                            }
                            // Runs even when nothing matched, so an empty result clears the
                            // visible list.
                            initRecyclerView(tempList);
                        }
                    }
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
                // Filtering needs Enter, but emptying the field restores the full list at once,
                // with no key press.
                if (TextUtils.isEmpty(s.toString())) {
                    initRecyclerView(list);
                }
            }
        });


    }


}
