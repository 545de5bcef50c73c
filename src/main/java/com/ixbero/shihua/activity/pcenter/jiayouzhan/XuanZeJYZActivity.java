/*
 * Lets the user pick a fuel station and returns it to the calling activity. The full list comes
 * from the application singleton's xzjyzList and is shown in a RecyclerView. Tapping a row puts
 * that station into the result intent under "jiayouzhan" with RESULT_OK and finishes. Releasing
 * Enter in the search box filters stations by substring of their name into tempList and rebuilds
 * the list. Clearing the box rebuilds it from the full list again.
 */
package com.ixbero.shihua.activity.pcenter.jiayouzhan;

import android.app.Activity;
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
import com.ixbero.shihua.adapter.SelectJiaYouZhanAdapter;
import com.ixbero.shihua.adapter.XEZFJiaYouZhanAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.ZhanFaXEPSForm;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class XuanZeJYZActivity extends BaseActivity {
    @ViewInject(R.id.ac_select_user_title)
    private CustomTitle  mCustomTitle;
    @ViewInject(R.id.ac_select_user_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_jiashiyuanguanli_serach)
    private EditText etSerachJYZ;

    private SelectJiaYouZhanAdapter mAdatper;
    /**
     * Reused for every search and cleared before each filter. After a search, the adapter on
     * screen reads directly from this list.
     */
    private List<ZhanFaXEPSForm.DataBean.StationListBean> tempList = new ArrayList<>();
    /**
     * Holds the most recent trimmed search text.
     */
    private String content;
    private List<ZhanFaXEPSForm.DataBean.StationListBean> list;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_xuanze_jyz);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("选择加油站");
    }

    @Override
    protected void initData() {
        // The list is read once at startup. A later search filters this reference, and clearing
        // the box shows it again.
        list=SHApplication.getInstance().xzjyzList;
        initRecyclerView(list);
    }

    private void initRecyclerView(List<ZhanFaXEPSForm.DataBean.StationListBean> list) {
        // Each call builds a new adapter and replaces the previous one. The click listener below
        // is bound to this adapter, so getItem reads from whichever list was passed in.
        final XEZFJiaYouZhanAdapter  mAdatper = new XEZFJiaYouZhanAdapter(this, R.layout.item_xuanzejiayouzhan, list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The cast is needed because putExtra has no overload for a plain bean. The caller
                // reads it back with getSerializable under the same "jiayouzhan" key.
                intent.putExtra("jiayouzhan", (Serializable) mAdatper.getItem(position));
                // The caller acts on the result only with RESULT_OK; leaving through the back
                // button finishes without a result.
                setResult(Activity.RESULT_OK, intent);
                finish();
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
            etSerachJYZ.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // 松开回车键后按名称筛选加油站列表，并刷新列表显示
                    if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // Filtering runs only on Enter release, not while typing. Hiding the
                        // keyboard first relies on getCurrentFocus being non-null, which holds
                        // while the search box has focus.
                        String name = etSerachJYZ.getText().toString().trim();
                        content = name;
                        tempList.clear();
                        // The list is rebuilt only when there are stations and a search term.
                        // Otherwise tempList is cleared but the screen keeps showing its current
                        // list. For example, with stations "A1" and "B2", searching "1" shows only
                        // "A1".
                        if(list!=null&&list.size()>0&&!TextUtils.isEmpty(content)){
                            for (int i = 0; i < list.size(); i++) {
                                String accountName = list.get(i).getStation_name();
                                if(!TextUtils.isEmpty(accountName)&&accountName.contains(content)){
                                    tempList.add(list.get(i));
                                }
                            }
                            initRecyclerView(tempList);
                        }
                        // Returning true consumes the Enter release. Every other key returns
                        // false, so ordinary typing goes through.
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
                        // An empty box restores the full list; this is the only way to undo a
                        // filter, because pressing Enter on empty text does not rebuild the list.
                        if(TextUtils.isEmpty(s.toString())){
                            initRecyclerView(list);
                        }
                    }
                });
    }
    }
