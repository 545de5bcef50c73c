/*
 * Lets the user pick an order-evaluation category from a menu supplied by the server, then browse
 * a paged, searchable list of orders in that category. requestMenuData fetches the menu and
 * initTitle selects its first entry. The chosen entry's item_id, kept in menuId, decides which
 * request method runs: "1" goes to requestGouYouData, "2" goes to requestTiYouData, and any other
 * id loads nothing. Both methods build a new Pager against the same list URL, store it in pager,
 * and show the result pages through their own adapter. The search box feeds query_value: pressing
 * Enter runs a filtered search, and emptying the box reloads the unfiltered list.
 */
package com.ixbero.shihua.activity.index;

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
import com.ixbero.shihua.adapter.NewPJTiYouAdapter;
import com.ixbero.shihua.adapter.PJGouYouAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.OrderMenu;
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

public class OrderPJSelectActivity extends BaseActivity {

    @ViewInject(R.id.fg_yk_order_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.fg_yk_order_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.rl_back)
    private RelativeLayout back;
    @ViewInject(R.id.ac_newqitachaxun_select)
    private LinearLayout layoutSelect;
    @ViewInject(R.id.ac_newqitachaxun_title)
    private TextView title;
    @ViewInject(R.id.ac_jiashiyuanguanli_serach)
    private EditText editSearch;
    /**
     * Category entries from the menu request. The response replaces the whole list, and both
     * readers below check it for null and for being empty.
     */
    private List<OrderMenu> menuList = new ArrayList<>();
    /**
     * The most recent Pager built by either request method; each search or category change
     * replaces it.
     */
    private Pager pager;
    private String query_value;//查询关键字

    /**
     * "-1" matches neither category branch, so until the menu arrives, pressing Enter or clearing
     * the search box sends no request.
     */
    private String menuId = "-1";

    @Override
    protected void initLayout(Bundle sah) {
        setContentView(R.layout.activity_newqitachaxun);
    }

    @Override
    protected void initView(Bundle sah) {

    }

    @Override
    protected void initData() {
        // Only the menu is fetched here; the first list load follows from its success callback
        // through initTitle.
        requestMenuData();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //筛选
        layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenuList(menuListBeanListDataToArray());
            }
        });
        //搜索
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // One Enter press delivers both a down and an up event, so checking for ACTION_UP
                // runs the search once. Returning true consumes the event.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏键盘
                    imm.hideSoftInputFromWindow(OrderPJSelectActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The text is trimmed, so a query of only spaces becomes empty and the request
                    // method then sends no query_value parameter.
                    query_value = editSearch.getText().toString().trim();
                    if (menuId.equals("1")) {
                        requestGouYouData(query_value, menuId);
                    } else if (menuId.equals("2")) {
                        requestTiYouData(query_value, menuId);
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

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text does not search here; typed text only filters once Enter is
                // pressed. When the box becomes empty, whether cleared by hand or by the category
                // dialog, the unfiltered list is reloaded for the current category.
                query_value = s.toString().trim();
                if (TextUtils.isEmpty(query_value)) {
                    if (menuId.equals("1")) {
                        requestGouYouData(query_value, menuId);
                    } else if (menuId.equals("2")) {
                        requestTiYouData(query_value, menuId);
                    }
                }
            }
        });
    }


    private void requestMenuData() {
        // No parameters are sent. On success the response data replaces menuList and initTitle
        // starts the first list load.
        okHttpHelper.post(Contants.API.ORDERPJMENU, null, new SpotsCallback<BaseBean<OrderMenu>>(OrderPJSelectActivity.this) {
            @Override
            public void onSuccess(String hint, BaseBean<OrderMenu> response) throws IOException {
                menuList = response.getData();
                initTitle();
            }
        });
    }

    /**
     * arr comes from menuListBeanListDataToArray, so the index which of a dialog item matches the
     * same index in menuList.
     */
    private void showMenuList(String[] arr) {
        new AlertDialog.Builder(this)
                .setItems(arr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        menuId = menuList.get(which).getItem_id();
                        title.setText(menuList.get(which).getItem_name());
                        // Clearing the text goes through the watcher's afterTextChanged with an
                        // empty query, and that is what reloads the list for the newly chosen
                        // category; this method sends no request itself.
                        editSearch.setText("");
                    }
                }).show();
    }

    private void initTitle() {
        // With no menu entries, the title and menuId stay unchanged and no list is loaded.
        if (menuList == null || menuList.size() == 0) {
            return;
        }
        // The first entry always wins. Example: for a menu of [id "1", id "2"], the list starts
        // through requestGouYouData with query_value, which stays null unless text was entered
        // earlier.
        menuId = menuList.get(0).getItem_id();
        title.setText(menuList.get(0).getItem_name());
        if (menuId.equals("1")) {
            requestGouYouData(query_value, menuId);
        } else if (menuId.equals("2")) {
            requestTiYouData(query_value, menuId);
        }
    }

    private String[] menuListBeanListDataToArray() {
        // A null menu gives a zero-length array, so the dialog opens with no items.
        int length = menuList == null ? 0 : menuList.size();
        String[] result = new String[length];
        for (int i = 0; i < length; i++) {
            result[i] = menuList.get(i).getItem_name();
        }
        return result;
    }

    private void requestGouYouData(String query_value, String query_type) {
        HashMap<String, Object> pm = new HashMap<>();
        // Empty values are left out of the map rather than sent blank. For example, query_value ""
        // with type "1" sends only query_type=1.
        if (!TextUtils.isEmpty(query_type)) {
            pm.put("query_type", query_type);
        }
        if (!TextUtils.isEmpty(query_value)) {
            pm.put("query_value", query_value);
        }
        // A one-element array lets the anonymous listener, which is created before build returns,
        // later reach the finished Pager and read its json field.
        final Pager[] ownPager = new Pager[1];
        pager = ownPager[0] = new Pager().newBuidler()
                .putParams(pm)
                .setUrl(Contants.API.PJORDERLIT)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener() {

                    // Created in load and reused by refresh and loadMore, so those two depend on
                    // load having already run for this Pager.
                    private PJGouYouAdapter mAdatper;

                    @Override
                    public void load(List datas, int totalPage) {
                        initHint(ownPager[0].json);
                        mAdatper = new PJGouYouAdapter(OrderPJSelectActivity.this, R.layout.item_pj_gouyou, datas, true);
                        mRecyclerView.setAdapter(mAdatper);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(OrderPJSelectActivity.this));
                    }

                    @Override
                    public void refresh(List datas, int totalPage) {
                        mAdatper.refreshData(datas);
                        // A refresh replaces the data, so the view returns to the top.
                        mRecyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void loadMore(List datas, int totalPage) {
                        mAdatper.loadMoreData(datas);
                        // Example: appending a second page of 10 rows to the first 10 leaves the
                        // adapter holding 20, so the view scrolls to index 19, the last appended
                        // row.
                        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
                    }

                })
                .setRefreshLayout(mRefreshLayout)
                .build(OrderPJSelectActivity.this, new TypeToken<Page<PJOrder>>() {
                }.getType());

        // Starts the request; results come back through the listener's load, refresh and loadMore.
        pager.request();

    }


    /**
     * Follows the same flow as requestGouYouData, with the same URL and item layout. The only
     * differences are the adapter class and its last argument, which is false here where that
     * method passes true.
     */
    private void requestTiYouData(String query_value, String query_type) {
        HashMap<String, Object> pm = new HashMap<>();
        if (!TextUtils.isEmpty(query_type)) {
            pm.put("query_type", query_type);
        }
        if (!TextUtils.isEmpty(query_value)) {
            pm.put("query_value", query_value);
        }
        final Pager[] ownPager = new Pager[1];
        pager = ownPager[0] = new Pager().newBuidler()
                .putParams(pm)
                .setUrl(Contants.API.PJORDERLIT)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener() {

                    private NewPJTiYouAdapter mAdatper;

                    @Override
                    public void load(List datas, int totalPage) {
                        initHint(ownPager[0].json);
                        mAdatper = new NewPJTiYouAdapter(OrderPJSelectActivity.this, R.layout.item_pj_gouyou, datas, false);
                        mRecyclerView.setAdapter(mAdatper);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(OrderPJSelectActivity.this));
                    }

                    @Override
                    public void refresh(List datas, int totalPage) {
                        mAdatper.refreshData(datas);
                        mRecyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void loadMore(List datas, int totalPage) {
                        mAdatper.loadMoreData(datas);
                        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
                    }

                })
                .setRefreshLayout(mRefreshLayout)
                .build(OrderPJSelectActivity.this, new TypeToken<Page<PJOrder>>() {
                }.getType());

        pager.request();
    }


    /**
     * Called from each listener's load with the Pager's json; its body is empty, so it has no
     * effect.
     */
    private void initHint(String json) {
    }


}
