/*
 * Shows a paged, searchable list of orders filtered by a query condition that the server supplies.
 * initData fetches the condition menu, and initTitle takes its first entry as the current
 * condition and loads the first page. The search key, the search button, clearing the box and
 * picking a condition all go back to requestGouYouData. That method builds a fresh Pager from the
 * shared query_value and menuId. The menu must arrive before any list request can use a real
 * condition id.
 */
package com.ixbero.shihua.activity.pcenter.orderpingjia;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.PJGouYouAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.NewPingJiaForm;
import com.ixbero.shihua.bean.PJOrder;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class NewGouYouPJActivity extends BaseActivity {

    @ViewInject(R.id.rl_back)
    private RelativeLayout back;
    @ViewInject(R.id.ac_jiashiyuanguanli_serach)
    private EditText editSearch;
    @ViewInject(R.id.fg_yk_order_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_yk_order_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_newqitachaxun_title)
    private TextView title;
    @ViewInject(R.id.ac_newqitachaxun_select)
    private LinearLayout layoutSelect;
    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;
    private  Pager pager;

    /**
     * Current trimmed search text; when empty it is left out of the request parameters.
     */
    private String query_value = "";
    /**
     * Replaced by the menu response; the title, the dialog items and the dialog's index lookup all
     * read it.
     */
    private List<NewPingJiaForm> menuList = new ArrayList<>();
    /**
     * Selected condition id, "-1" until the menu arrives. List requests are sent only when it is
     * "-1", "0" or "1"; any other id leaves the list as it was.
     */
    private String menuId = "-1";
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_newqitachaxun);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        requestMenuData();
    }

    /**
     * 获取头部
     */
    private void requestMenuData(){
        okHttpHelper.post(Contants.API.ORDERPJMENU,null, new SpotsCallback<BaseBean<NewPingJiaForm>>(NewGouYouPJActivity.this) {
            @Override
            public void onSuccess(String response, BaseBean<NewPingJiaForm> baseBean) throws IOException {
                // The menu may come back null or empty; initTitle returns early in that case and
                // no list request is made.
                menuList = baseBean.getData();
                initTitle();
            }
        });

    }

    /**
     * 初始化头部
     */
    private void initTitle(){
        if (menuList == null || menuList.size() == 0) {
            return;
        }else{
            // The first entry becomes the default condition. For example, a first entry with id
            // "2" sets the title but loads no list, because none of the three branches match.
            menuId = menuList.get(0).getCondition_id();
            title.setText(menuList.get(0).getCondition_name());
            if(menuId.equals("-1")){
                requestGouYouData(query_value,"1",menuId);
            }else if(menuId.equals("0")){
                requestGouYouData(query_value,"1",menuId);
            }else if(menuId.equals("1")){
                requestGouYouData(query_value,"1",menuId);
            }
        }
    }

    /**
     * Builds the parameter map without empty values: query_value "" with type "1" and condition
     * "0" gives {query_type=1, query_condition=0}.
     */
    private void requestGouYouData(String query_value,String query_type,String query_condition){
        HashMap<String, Object> map = new HashMap<>();
        if(!TextUtils.isEmpty(query_type)){
            map.put("query_type", query_type);
        }
        if(!TextUtils.isEmpty(query_value)){
            map.put("query_value", query_value);
        }
        if(!TextUtils.isEmpty(query_condition)){
            map.put("query_condition", query_condition);
        }

        // A one-element array lets the listener reach its own pager even after a later call
        // replaces the pager field.
        final Pager[] ownPager = new Pager[1];
        // Every call builds a new Pager and replaces the field, so only the latest search is kept
        // there.
        pager = ownPager[0] = new Pager().newBuidler()
                .putParams(map)
                .setUrl(Contants.API.PJORDERLIT)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener() {

                    // Created in load, then used by refresh and loadMore, so those two rely on
                    // load having run first for this pager.
                    private   PJGouYouAdapter  mAdatper;

                    @Override
                    public void load(List datas, int totalPage) {
                        initHint(ownPager[0].json);
                        // A new adapter and layout manager are set each time load runs.
                        mAdatper = new PJGouYouAdapter(NewGouYouPJActivity.this,R.layout.item_pj_gouyou, datas, true);
                        mRecyclerView.setAdapter(mAdatper);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(NewGouYouPJActivity.this));
                    }

                    @Override
                    public void refresh(List datas, int totalPage) {
                        mAdatper.refreshData(datas);
                        // A refresh replaces the data and jumps back to the top.
                        mRecyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void loadMore(List datas, int totalPage) {
                        mAdatper.loadMoreData(datas);
                        // After appending, scrolls to the last item: with 20 items in total it
                        // scrolls to position 19.
                        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
                    }
                })
                .setRefreshLayout(mRefreshLayout)
                .build(this,new TypeToken<Page<PJOrder>>(){}.getType());

        // Fetches the first page for the new parameters.
        pager.request();
    }

    private void initHint(String json){

    }
    @Override
    protected void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a dialog listing the condition names in menuList order.
                showOilStoreList10(oilStoreListBeanListDataToArray10());
            }
        });

        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on Enter key-up and consumes that event. The keyboard is hidden using
                // the window token of the focused view.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(NewGouYouPJActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    query_value = editSearch.getText().toString().trim();
                    if(menuId.equals("-1")){
                        requestGouYouData(query_value,"1",menuId);
                    }else if(menuId.equals("0")){
                        requestGouYouData(query_value,"1",menuId);
                    }else if(menuId.equals("1")){
                        requestGouYouData(query_value,"1",menuId);
                    }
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

            // Requests a list only when the trimmed text becomes empty, which reloads the results
            // without a search value. Typed text waits for Enter or the search button. The
            // dialog's setText("") also reaches this watcher.
            @Override
            public void afterTextChanged(Editable s) {
                query_value = s.toString().trim();
                if(TextUtils.isEmpty(query_value)){
                    if(menuId.equals("-1")){
                        requestGouYouData(query_value,"1",menuId);
                    }else if(menuId.equals("0")){
                        requestGouYouData(query_value,"1",menuId);
                    }else if(menuId.equals("1")){
                        requestGouYouData(query_value,"1",menuId);
                    }
                }
            }
        });

        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same request as the Enter key, but the keyboard stays open.
                query_value = editSearch.getText().toString().trim();
                if(menuId.equals("-1")){
                    requestGouYouData(query_value,"1",menuId);
                }else if(menuId.equals("0")){
                    requestGouYouData(query_value,"1",menuId);
                }else if(menuId.equals("1")){
                    requestGouYouData(query_value,"1",menuId);
                }
            }
        });
    }

    /**
     * 查询条件的弹出框
     */
    private void showOilStoreList10(String[] array) {
        new AlertDialog.Builder(this).setTitle("选择查询条件").setItems(array, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // which indexes menuList directly, because the dialog items were built from that
                // list in the same order.
                NewPingJiaForm up = menuList.get(which);
                menuId = menuList.get(which).getCondition_id();

                title.setText(menuList.get(which).getCondition_name());
                // Clearing the box sends the reload through the text watcher with the new menuId.
                editSearch.setText("");

            }
        }).show();
    }

    /**
     * 查询条件名称数组
     * @return
     */
    private String[] oilStoreListBeanListDataToArray10() {
        // A null menuList gives an empty array, so the dialog opens with no items.
        String[] array = new String[menuList == null ? 0 : menuList.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = menuList.get(i).getCondition_name();
        }
        return array;
    }



}
