/*
 * Lets the user pick one unit from a list that the application object holds, and sends the pick
 * back to the screen that opened this one. initData reads SHApplication.unitList and shows it
 * through load. Pressing Enter in the search box narrows the list to entries whose pay_name
 * contains the query. Clearing the box shows the whole list again. Tapping a row returns that item
 * as the "khdw" extra with RESULT_OK. When the screen finishes, the shared list is set to null.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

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
import android.widget.ImageView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.KaiFaLtdAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.GouYouForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class KeHuKaiFaLtdActivity extends BaseActivity {

    @ViewInject(R.id.ac_kehujl_search)
    private EditText editSearch;
    @ViewInject(R.id.ac_kehujl_back)
    private ImageView imageViewBack;
    @ViewInject(R.id.ac_kehujl_recyclerView)
    private RecyclerView mRecyclerView;
    /**
     * Replaced on every load call. The click handler reads from the current adapter, so a tapped
     * position always refers to the list now shown, whether that is the full list or the filtered
     * one.
     */
    private KaiFaLtdAdapter mAdatper;
    private String areaName;
    /**
     * Holds the same object as SHApplication.unitList, because this is a reference assignment and
     * nothing is copied. Filtering never changes it; matches go into tempList.
     */
    private List<GouYouForm.DataBean.CreateUnitListBean> list;
    private String queryStr;
    /**
     * Reused for every search and cleared first, so results from one query never carry over into
     * the next.
     */
    private List<GouYouForm.DataBean.CreateUnitListBean> tempList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kehukaifaltd);
    }

    @Override
    protected void initData() {
        // If the field was never set, list is null, and the search guard then always gives an
        // empty result.
        list = SHApplication.getInstance().unitList;
        load(list, 0);
    }

    @Override
    protected void initListener() {
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
                // Typing only changes the box; filtering waits for Enter. Emptying the box, for
                // example by deleting the last character, brings the full list back at once.
                if (TextUtils.isEmpty(s.toString())) {
                    load(list, 0);
                }
            }
        });
        // Only the release of Enter runs the search, so one press filters once. Every other key,
        // and the Enter key-down, returns false and reaches the EditText as usual.
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //判断是否为回车键
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() ==
                        KeyEvent.ACTION_UP) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Surrounding spaces are trimmed. A query of only spaces is treated as empty:
                    // the key is consumed and the list on screen stays as it was.
                    queryStr = editSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(queryStr)) {
                        return true;
                    } else {
                        tempList.clear();
                        if (list != null && list.size() > 0 && !TextUtils.isEmpty(queryStr)) {
                            for (int i = 0; i < list.size(); i++) {
                                // The match is a plain, case-sensitive substring test, and entries
                                // with an empty or null pay_name are skipped. For example, the
                                // query "城" keeps "西城站" and drops "东方站".
                                String pay_name = list.get(i).getPay_name();
                                if (!TextUtils.isEmpty(pay_name)) {
                                    if (pay_name.contains(queryStr)) {
                                        tempList.add(list.get(i));
                                    }
                                }
                            }
                        }
                        // If nothing matches, an empty list is shown and the full list is not
                        // restored. The user has to clear the box to get it back.
                        load(tempList, 0);
                        return true;
                    }
                }
                return false;
            }
        });
    }


    /**
     * Each call builds a new adapter, layout manager and item animator, instead of updating the
     * current adapter.
     */
    public void load(List list, int index) {
        mAdatper = new KaiFaLtdAdapter(this, R.layout.item_kaifaltd, list);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent mIntent = new Intent();
                // The item is cast to Serializable so it can travel in the result Intent. The
                // opener reads it under the key "khdw".
                mIntent.putExtra("khdw", (Serializable) mAdatper.getItem(position));
                KeHuKaiFaLtdActivity.this.setResult(Activity.RESULT_OK, mIntent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The shared list is dropped when this screen is finished, so it has to be assigned again
        // before the next open. A screen recreated after a configuration change still reads it.
        if (isFinishing()) {
            SHApplication.getInstance().unitList = null;
        }
        super.onDestroy();
    }
}
