/*
 * Lets the user pick a gas station from a list held in application state and returns the pick to
 * the calling screen. The list can be narrowed by a substring search on station names, started
 * either from the search text or by pressing ENTER in the field. Clearing the field puts the full
 * list back. Each search or reset rebuilds the RecyclerView adapter through initRecyclerView, and
 * a row tap sends that adapter's item back with RESULT_OK.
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
import com.ixbero.shihua.adapter.SelectJYZAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.SmallFreightForm;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class SelectJYZActivity extends BaseActivity {

    @ViewInject(R.id.ac_select_user_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_select_user_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_jiashiyuanguanli_serach)
    private EditText etSerachJYZ;
    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;

    /**
     * The full station list; searches build filtered copies and never modify it.
     */
    private List<SmallFreightForm.DataBean.StationListBean> list;

    private SelectJYZAdapter mAdatper;

    private String content;

    /**
     * Holds the last search result; each search replaces it with a fresh list.
     */
    private List<SmallFreightForm.DataBean.StationListBean> tempList = new ArrayList<>();

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gouyou_select_jiayouzhan);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("选择加油站");
    }

    @Override
    protected void initData() {
        // Takes the list from SHApplication rather than loading it, so the screen shows whatever
        // was stored there before it opened.
        list = SHApplication.getInstance().stationListBeanList;
        initRecyclerView(list);
    }

    /**
     * Builds a new adapter over the given list on each call, which is how search results and the
     * full list are swapped in. The click listener is attached to that new adapter, so a tap
     * returns the item from the list currently shown.
     */
    private void initRecyclerView(List<SmallFreightForm.DataBean.StationListBean> stationListBeanList) {
        final SelectJYZAdapter mAdatper = new SelectJYZAdapter(this, R.layout.item_xuanzejiayouzhan, stationListBeanList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent();
                // The chosen station goes back to the caller under "jiayouzhan1", and the screen
                // closes with RESULT_OK.
                intent.putExtra("jiayouzhan1", (Serializable) mAdatper.getItem(position));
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
                SelectJYZActivity.this.finish();
            }
        });
        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A station matches when its name contains the trimmed text. For example, the
                // query "North" keeps "North 1" and "Far North" but drops "South".
                content = etSerachJYZ.getText().toString().trim();
                tempList = new ArrayList<>();
                // An empty query, or a null or empty station list, skips filtering and leaves the
                // current rows showing. Stations with empty names never match.
                if (list != null && list.size() > 0 && (!TextUtils.isEmpty(content))) {
                    for (int i = 0; i < list.size(); i++) {
                        String name = list.get(i).getStation_name();
                        if (!TextUtils.isEmpty(name)) {
                            if (name.contains(content)) {
                                tempList.add(list.get(i));
                            }
                        }
                    }
                    // If nothing matches, an empty list is shown.
                    initRecyclerView(tempList);
                }
            }
        });
        etSerachJYZ.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of ENTER runs the search, using the same filter as the search
                // button, after hiding the keyboard. Returning true consumes that event; every
                // other key event is passed on.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SelectJYZActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    content = etSerachJYZ.getText().toString().trim();
                    tempList = new ArrayList<>();
                    if (list != null && list.size() > 0 && (!TextUtils.isEmpty(content))) {
                        for (int i = 0; i < list.size(); i++) {
                            String name = list.get(i).getStation_name();
                            if (!TextUtils.isEmpty(name)) {
                                if (name.contains(content)) {
                                    tempList.add(list.get(i));
                                }
                            }
                        }
                        initRecyclerView(tempList);
                    }
                    return true;
                }
                return false;
            }
        });
        etSerachJYZ.addTextChangedListener(new TextWatcher() {//监听值为空时，刷新列表
            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text changes nothing until a search is run; only an emptied field
                // restores the full list.
                if (TextUtils.isEmpty(s.toString())) {
                    initRecyclerView(list);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });

    }
}
