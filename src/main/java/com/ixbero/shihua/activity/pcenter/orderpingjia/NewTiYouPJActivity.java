/*
 * Shows a searchable, paged list of order evaluations filtered by a query condition taken from a
 * server-supplied menu. initData fetches the condition menu, and its callback makes the first
 * condition the default, shows its name as the title and loads the list through requestTiYouData.
 * requestTiYouData builds a fresh Pager bound to the refresh layout and recycler view. The fields
 * menuId and query_value are shared by every listener. The condition dialog changes menuId and
 * clears the search box, while the Enter key, the search button and an emptied box all re-request
 * with the current pair.
 */
package com.ixbero.shihua.activity.pcenter.orderpingjia;

import android.app.Activity;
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
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

public class NewTiYouPJActivity extends BaseActivity {

    @ViewInject(R.id.ac_newqitachaxun_title)
    private TextView title;

    @ViewInject(R.id.ac_jiashiyuanguanli_serach)
    private EditText editSearch;

    @ViewInject(R.id.ac_newqitachaxun_select)
    private LinearLayout layoutSelect;

    @ViewInject(R.id.rl_back)
    private RelativeLayout back;

    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;

    @ViewInject(R.id.fg_yk_order_refresh_recyclerView)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.fg_yk_order_mrl)
    private MaterialRefreshLayout mRefreshLayout;

    /**
     * Holds the most recently built Pager; each new search replaces it, while each page listener
     * keeps its own instance through ownPager.
     */
    private Pager pager;

    /**
     * Last trimmed text from the search box; it starts empty, so the first load sent from
     * initTitle carries no query_value.
     */
    private String query_value = "";
    private List<NewPingJiaForm> menuList = new ArrayList<>();
    /**
     * Id of the selected condition, sent as query_condition; it stays "-1" until the menu response
     * arrives or a condition is picked.
     */
    private String menuId = "-1";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_newqitachaxun);
    }

    @Override
    protected void initData() {
        requestMenuData();
    }

    /**
     * 查询条件菜单列表
     */
    private void requestMenuData() {

        okHttpHelper.post(Contants.API.ORDERPJMENU, null, new SpotsCallback<BaseBean<NewPingJiaForm>>(this) {
            @Override
            public void onSuccess(String message, BaseBean<NewPingJiaForm> response) throws IOException {
                List<NewPingJiaForm> data = response.getData();
                // A null data list becomes an empty one, so initTitle changes nothing and sends no
                // list request, and the condition dialog opens with no items.
                menuList = data != null ? data : new ArrayList<NewPingJiaForm>();
                initTitle();
            }
        });
    }

    /**
     * Entries with empty values are left out of the request; for example query_value "" with
     * menuId "0" sends only query_type "2" and query_condition "0". Every caller shown passes
     * query type "2".
     */
    private void requestTiYouData(String query_value, String query_type, String query_condition) {

        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(query_type)) {
            params.put("query_type", query_type);
        }
        if (!TextUtils.isEmpty(query_value)) {
            params.put("query_value", query_value);
        }
        if (!TextUtils.isEmpty(query_condition)) {
            params.put("query_condition", query_condition);
        }

        // A one-element final array lets the anonymous listener reach the Pager built by this
        // call. The pager field can be replaced by a later search, but ownPager[0] keeps pointing
        // at this call's own instance.
        final Pager[] ownPager = new Pager[1];
        pager = ownPager[0] = new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.API.PJORDERLIT)
                .setLoadMore(true)
                .setRefreshLayout(mRefreshLayout)
                .setOnPageListener(new Pager.OnPageListener<PJOrder>() {
                    // The adapter is created in load, so refresh and loadMore rely on load having
                    // already run for this pager.
                    private NewPJTiYouAdapter mAdatper;

                    @Override
                    public void load(List<PJOrder> data, int total_page) {
                        initHint(ownPager[0].json);
                        // Each first load builds a new adapter and layout manager, replacing the
                        // previous search's list wholesale.
                        mAdatper = new NewPJTiYouAdapter(NewTiYouPJActivity.this, R.layout.item_pj_gouyou, data, false);
                        mRecyclerView.setAdapter(mAdatper);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(NewTiYouPJActivity.this));
                    }

                    @Override
                    public void refresh(List<PJOrder> data, int total_page) {
                        mAdatper.refreshData(data);
                        mRecyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void loadMore(List<PJOrder> data, int total_page) {
                        mAdatper.loadMoreData(data);
                        // Scrolls to the last item of the grown list; for example 20 items plus 10
                        // more goes to position 29.
                        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
                    }
                })
                .build(this, new TypeToken<Page<PJOrder>>() {
                }.getType());
        pager.request();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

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
                // Dialog items are the condition names in menuList order, so the tapped index maps
                // straight back to menuList.
                String[] strings = oilStoreListBeanListDataToArray10();
                showOilStoreList10(strings);

            }
        });

        //软键盘回车搜索监听
        editSearch.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the release of Enter starts a search; the press and all other keys return
                // false and are handled as usual.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager manager = ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE));
                    // The keyboard is hidden before the request so the list is visible when
                    // results arrive.
                    manager.hideSoftInputFromWindow(NewTiYouPJActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    query_value = editSearch.getText().toString().trim();

                    // Only condition ids -1, 0 and 1 lead to a request, and each branch sends the
                    // same arguments; any other id sends nothing.
                    if (menuId.equals("-1")) {
                        requestTiYouData(query_value, "2", menuId);
                    } else if (menuId.equals("0")) {
                        requestTiYouData(query_value, "2", menuId);
                    } else if (menuId.equals("1")) {
                        requestTiYouData(query_value, "2", menuId);
                    }
                    // Returning true consumes the Enter release, so the EditText does not handle
                    // it further.
                    return true;
                }
                return false;
            }
        });

        //清除搜索框内容时
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A request fires only when the box becomes empty, reloading the list for the
                // current condition without a query value; non-empty text waits for Enter or the
                // search button.
                query_value = s.toString().trim();
                if (TextUtils.isEmpty(query_value)) {
                    if (menuId.equals("-1")) {
                        requestTiYouData(query_value, "2", menuId);
                    } else if (menuId.equals("0")) {
                        requestTiYouData(query_value, "2", menuId);
                    } else if (menuId.equals("1")) {
                        requestTiYouData(query_value, "2", menuId);
                    }
                }
            }
        });

        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query_value = editSearch.getText().toString().trim();

                if (menuId.equals("-1")) {
                    requestTiYouData(query_value, "2", menuId);
                } else if (menuId.equals("0")) {
                    requestTiYouData(query_value, "2", menuId);
                } else if (menuId.equals("1")) {
                    requestTiYouData(query_value, "2", menuId);
                }
            }
        });
    }

    /**
     * 选择查询条件
     *
     * @param item
     */
    private void showOilStoreList10(String[] item) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("选择查询条件");
        dialog.setItems(item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                NewPingJiaForm newPingJiaForm = menuList.get(i);
                // The condition is set before the box is cleared, so the TextWatcher reload that
                // follows setText("") uses the new menuId.
                menuId = menuList.get(i).getCondition_id();
                title.setText(menuList.get(i).getCondition_name());
                editSearch.setText("");
            }
        });
        dialog.show();
    }

    private String[] oilStoreListBeanListDataToArray10() {
        int size = menuList.size();
        // An empty menuList yields an empty array.
        String[] arrays = new String[size];
        for (int i = 0; i < size; i++) {
            arrays[i] = menuList.get(i).getCondition_name();
        }
        return arrays;

    }

    private void initTitle() {
        // Runs after the menu response; the first entry becomes the default condition and triggers
        // the first list load.
        if (menuList != null && menuList.size() != 0) {
            menuId = menuList.get(0).getCondition_id();
            title.setText(menuList.get(0).getCondition_name());

            if (menuId.equals("-1")) {
                requestTiYouData(query_value, "2", menuId);
            } else if (menuId.equals("0")) {
                requestTiYouData(query_value, "2", menuId);
            } else if (menuId.equals("1")) {
                requestTiYouData(query_value, "2", menuId);
            }
        }
    }

    private void initHint(String json) {

    }


}
