/*
 * Shows a paged, searchable list of records for one of several query menus, with the menu list
 * loaded from the server when the screen opens. initData asks for the menus, and initTitle then
 * selects the first one, sets the title and dispatches on its menu_id ("5" to "11") to one of
 * seven request methods. Each request method builds a Pager for its own URL and row type, stores
 * it in the shared pager field and starts it. The Pager's load callback creates a fresh adapter on
 * the shared RecyclerView and sets the search hint from the raw response. Choosing a menu from the
 * dialog updates menuId and clears the search box, so the text watcher reloads the list; pressing
 * Enter runs the typed search against the current menuId.
 */
package com.ixbero.shihua.activity.index;

import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.celue.CeLueShenHedActivity;
import com.ixbero.shihua.activity.pcenter.dangan.DangAnShenHedActivity;
import com.ixbero.shihua.activity.pcenter.jiayouka.JiaYouKaShenHedActivity;
import com.ixbero.shihua.activity.pcenter.jiayouzhan.shenpied.JiaYouZhanShenHedActivity;
import com.ixbero.shihua.activity.pcenter.youhui.YouHuiShenHedActivity;
import com.ixbero.shihua.activity.pcenter.zhanfa.ZhanFaShenHedActivity;
import com.ixbero.shihua.activity.pcenter.zijin.ZiJinShenHedActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.JiaYouKaListAdapter;
import com.ixbero.shihua.adapter.JiaYouZhanListAdapter;
import com.ixbero.shihua.adapter.SHCeLueAdapter;
import com.ixbero.shihua.adapter.SHDangAnAdapter;
import com.ixbero.shihua.adapter.YouHuiListAdapter;
import com.ixbero.shihua.adapter.ZhanFaListAdapter;
import com.ixbero.shihua.adapter.ZiJinChaXunAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.CeLueOrder;
import com.ixbero.shihua.bean.DangAnOrder;
import com.ixbero.shihua.bean.JiaYouKaShenHe;
import com.ixbero.shihua.bean.JiaYouZhanShenHe;
import com.ixbero.shihua.bean.Menu;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.YouHuiShenHe;
import com.ixbero.shihua.bean.ZhanFaShenHe;
import com.ixbero.shihua.bean.ZiJinShenHe;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

public class NewQitaChaXunActivity extends BaseActivity {


    @ViewInject(R.id.rl_back)
    private RelativeLayout back;
    @ViewInject(R.id.ac_jiashiyuanguanli_serach)
    private EditText editSearch;
    @ViewInject(R.id.ac_newqitachaxun_title)
    private TextView title;
    @ViewInject(R.id.fg_yk_order_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_yk_order_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_newqitachaxun_select)
    private LinearLayout layoutSelect;

    /**
     * Holds the most recently built Pager only, since every request method replaces it; earlier
     * Pagers keep working through their own listener.
     */
    private Pager pager;
    /**
     * Starts as null, so the first load from initTitle sends no filter; TextUtils.isEmpty treats
     * null and "" alike in every request method.
     */
    private String query_value;
    /**
     * Filled by requestMenuData; the dialog item index and the title both index into this list, so
     * its order defines the menu order.
     */
    private List<Menu> menuList = new ArrayList<>();
    /**
     * Empty until the menu list arrives; while it is "", no dispatch branch matches, so Enter and
     * clearing the search box request nothing.
     */
    private String menuId = "";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_newqitachaxun);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Loading starts with the menu list because every list request depends on the menuId that
        // initTitle picks from it.
        requestMenuData();
    }


    private void requestMenuData() {
        // Posts with no parameters; the list request only starts after this callback succeeds and
        // calls initTitle.
        okHttpHelper.post(Contants.API.QITACHAXUNMENU, null, new SpotsCallback<BaseBean<Menu>>(this) {
            @Override
            public void onSuccess(String msg, BaseBean<Menu> result) throws IOException {
                // A null data field becomes an empty list, so initTitle returns early and the menu
                // dialog shows no items instead of failing on null.
                menuList = result.getData() != null ? result.getData() : new ArrayList<Menu>();
                initTitle();
            }
        });
    }


    //其他-资金查询列表
    private void requestQiTaData(String queryValue) {
        // The filter is sent only when non-empty, so a null or blank query returns the unfiltered
        // list for this menu.
        final HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(queryValue)) {
            map.put("query_value", queryValue);
        }

        // A one-slot array lets the anonymous listener reach the Pager built in this call, because
        // the local must be final and the Pager does not exist yet when the listener is created.
        final Pager[] ownPager = new Pager[1];
        // The builder supplies the parameters, the endpoint, pull-up loading, the page listener
        // and the refresh layout; the TypeToken gives the parser the concrete Page<ZiJinShenHe>
        // type so listData arrives as typed rows.
        pager = ownPager[0] = new Pager().newBuidler()
                .putParams(map)
                .setUrl(Contants.API.ZIJINCHAXUNLIST)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener<ZiJinShenHe>() {
                    //listData  为返回的json数据集合(已经自动序列化处理)
                    private ZiJinChaXunAdapter mAdatper;

                    @Override
                    public void load(List<ZiJinShenHe> listData, int totalPage) {
                        // The hint comes from the raw response, read through the Pager built by
                        // this call, not the field that later request methods overwrite.
                        initHint(ownPager[0].json);
                        // Each first load builds a new adapter, so switching menus or searching
                        // discards the previous menu's rows and click handler.
                        mAdatper = new ZiJinChaXunAdapter(NewQitaChaXunActivity.this, R.layout.item_chaxun_zijin, listData);
                        mRecyclerView.setAdapter(mAdatper);
                        // The layout manager is set again on every load; it is the same vertical
                        // layout each time.
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(NewQitaChaXunActivity.this));
                        // The row is read from the adapter's current data at click time, so rows
                        // added later by loadMore are reached by their position too.
                        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int pos) {
                                Intent intent = new Intent(NewQitaChaXunActivity.this, ZiJinShenHedActivity.class);
                                // The order_type "5" passed to the detail screen is the same value
                                // as this menu's id.
                                intent.putExtra("order_type", "5");
                                intent.putExtra("order_id", mAdatper.getDatas().get(pos).getOrder_id());
                                intent.putExtra("JOBID", mAdatper.getDatas().get(pos).getJob_id());
                                intent.putExtra("approve_id", mAdatper.getDatas().get(pos).getApprove_id());
                                intent.putExtra("level_id", mAdatper.getDatas().get(pos).getLevel_id());
                                intent.putExtra("approvestate", mAdatper.getDatas().get(pos).getApprove_state());
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void refresh(List<ZiJinShenHe> listData, int totalPage) {
                        // Refresh relies on load having created the adapter first; it swaps in the
                        // new first page and jumps back to the top.
                        mAdatper.refreshData(listData);
                        mRecyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void loadMore(List<ZiJinShenHe> listData, int totalPager) {
                        mAdatper.loadMoreData(listData);
                    	// Scrolls to the last row after appending, e.g. 10 rows plus 10 more gives
                    	// size 20 and position 19.
                    	mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
                    }
                })
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<ZiJinShenHe>>() {
                }.getType());  //自动管理列表  包含(下拉刷新请求  上拉加载请求 )
        // Starts the first page; the result arrives in load above.
        pager.request(); //请求数据
    }

    //7.查询加油站列表
    private void requestJiaYouZhanData(String queryValue) {
        // Same flow as the fund query list, but with the fuel station endpoint, row type and
        // detail screen.
        final HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(queryValue)) {
            map.put("query_value", queryValue);
        }

        final Pager[] ownPager = new Pager[1];
        pager = ownPager[0] = new Pager().newBuidler()
                .putParams(map)
                .setUrl(Contants.API.CHAXUNJIAYOUZHANLIST)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener<JiaYouZhanShenHe>() {
                    //listData  为返回的json数据集合(已经自动序列化处理)
                    private JiaYouZhanListAdapter mAdatper;

                    @Override
                    public void load(List<JiaYouZhanShenHe> listData, int totalPage) {
                        // Reads query_name from this Pager's own response, so the hint matches the
                        // list being shown.
                        initHint(ownPager[0].json);
                        mAdatper = new JiaYouZhanListAdapter(NewQitaChaXunActivity.this, R.layout.item_shenhe_jiayouzhan, listData);
                        mRecyclerView.setAdapter(mAdatper);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(NewQitaChaXunActivity.this));
                        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int pos) {
                                Intent intent = new Intent(NewQitaChaXunActivity.this, JiaYouZhanShenHedActivity.class);
                                // The order_type "7" matches the menu id that dispatches to this
                                // method.
                                intent.putExtra("order_type", "7");
                                intent.putExtra("order_id", mAdatper.getDatas().get(pos).getOrder_id());
                                intent.putExtra("JOBID", mAdatper.getDatas().get(pos).getJob_id());
                                intent.putExtra("approve_id", mAdatper.getDatas().get(pos).getApprove_id());
                                intent.putExtra("level_id", mAdatper.getDatas().get(pos).getLevel_id());
                                intent.putExtra("approvestate", mAdatper.getDatas().get(pos).getApprove_state());
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void refresh(List<JiaYouZhanShenHe> listData, int totalPage) {
                        // Replaces the rows with the refreshed first page and scrolls to the top.
                        mAdatper.refreshData(listData);
                        mRecyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void loadMore(List<JiaYouZhanShenHe> listData, int totalPager) {
                        mAdatper.loadMoreData(listData);
                    	// Keeps the last appended row in view after loading more.
                    	mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
                    }
                })
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<JiaYouZhanShenHe>>() {
                }.getType());  //自动管理列表  包含(下拉刷新请求  上拉加载请求 )
        // Sends the first page request for the fuel station list.
        pager.request(); //请求数据
    }

    //档案提报查询列表
    private void requestDangAnData(String queryValue) {
        // Same flow as the other list requests, using the archive report endpoint and rows.
        final HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(queryValue)) {
            map.put("query_value", queryValue);
        }

        final Pager[] ownPager = new Pager[1];
        pager = ownPager[0] = new Pager().newBuidler()
                .putParams(map)
                .setUrl(Contants.API.DANGANTIBAOCHAXUB)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener<DangAnOrder>() {
                    //listData  为返回的json数据集合(已经自动序列化处理)
                    private SHDangAnAdapter mAdatper;

                    @Override
                    public void load(List<DangAnOrder> listData, int totalPage) {
                        // Sets the hint from the raw response of this request.
                        initHint(ownPager[0].json);
                        mAdatper = new SHDangAnAdapter(NewQitaChaXunActivity.this, R.layout.item_shenhe_dangan, listData);
                        mRecyclerView.setAdapter(mAdatper);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(NewQitaChaXunActivity.this));
                        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int pos) {
                                // Unlike most other detail screens here, this one gets no
                                // order_type extra, only the order, job, approval and level
                                // fields.
                                Intent intent = new Intent(NewQitaChaXunActivity.this, DangAnShenHedActivity.class);
                                intent.putExtra("order_id", mAdatper.getDatas().get(pos).getOrder_id());
                                intent.putExtra("JOBID", mAdatper.getDatas().get(pos).getJob_id());
                                intent.putExtra("approve_id", mAdatper.getDatas().get(pos).getApprove_id());
                                intent.putExtra("level_id", mAdatper.getDatas().get(pos).getLevel_id());
                                intent.putExtra("approvestate", mAdatper.getDatas().get(pos).getApprove_state());
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void refresh(List<DangAnOrder> listData, int totalPage) {
                        // Replaces the rows with the refreshed first page and scrolls to the top.
                        mAdatper.refreshData(listData);
                        mRecyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void loadMore(List<DangAnOrder> listData, int totalPager) {
                        mAdatper.loadMoreData(listData);
                    	// Keeps the last appended row in view after loading more.
                    	mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);

                    }
                })
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<DangAnOrder>>() {
                }.getType());  //自动管理列表  包含(下拉刷新请求  上拉加载请求 )
        // Sends the first page request for the archive list.
        pager.request(); //请求数据
    }

    //9.查询优惠列表
    private void requestYouHuiData(String queryValue) {
        // Same flow as the other list requests, using the discount endpoint and rows.
        final HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(queryValue)) {
            map.put("query_value", queryValue);
        }

        final Pager[] ownPager = new Pager[1];
        pager = ownPager[0] = new Pager().newBuidler()
                .putParams(map)
                .setUrl(Contants.API.CHAXUNYOUHUILIST)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener<YouHuiShenHe>() {
                    //listData  为返回的json数据集合(已经自动序列化处理)
                    private YouHuiListAdapter mAdatper;

                    @Override
                    public void load(List<YouHuiShenHe> listData, int totalPage) {
                        // Sets the hint from the raw response of this request.
                        initHint(ownPager[0].json);
                        mAdatper = new YouHuiListAdapter(NewQitaChaXunActivity.this, R.layout.item_shenhe_youhui, listData);
                        mRecyclerView.setAdapter(mAdatper);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(NewQitaChaXunActivity.this));
                        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int pos) {
                                Intent intent = new Intent(NewQitaChaXunActivity.this, YouHuiShenHedActivity.class);
                                // The order_type "9" matches the menu id that dispatches to this
                                // method.
                                intent.putExtra("order_type", "9");
                                intent.putExtra("order_id", mAdatper.getDatas().get(pos).getOrder_id());
                                intent.putExtra("JOBID", mAdatper.getDatas().get(pos).getJob_id());
                                intent.putExtra("approve_id", mAdatper.getDatas().get(pos).getApprove_id());
                                intent.putExtra("level_id", mAdatper.getDatas().get(pos).getLevel_id());
                                intent.putExtra("approvestate", mAdatper.getDatas().get(pos).getApprove_state());
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void refresh(List<YouHuiShenHe> listData, int totalPage) {
                        // Replaces the rows with the refreshed first page and scrolls to the top.
                        mAdatper.refreshData(listData);
                        mRecyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void loadMore(List<YouHuiShenHe> listData, int totalPager) {
                        mAdatper.loadMoreData(listData);
                    	// Keeps the last appended row in view after loading more.
                    	mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);

                    }
                })
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<YouHuiShenHe>>() {
                }.getType());  //自动管理列表  包含(下拉刷新请求  上拉加载请求 )
        // Sends the first page request for the discount list.
        pager.request(); //请求数据
    }

    //6.查询加油卡列表
    private void requestJiaYouKaData(String queryValue) {
        // Same flow as the other list requests, using the fuel card endpoint and rows.
        final HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(queryValue)) {
            map.put("query_value", queryValue);
        }

        final Pager[] ownPager = new Pager[1];
        pager = ownPager[0] = new Pager().newBuidler()
                .putParams(map)
                .setUrl(Contants.API.CHAXUNJIAYOUKALIST)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener<JiaYouKaShenHe>() {
                    //listData  为返回的json数据集合(已经自动序列化处理)
                    private JiaYouKaListAdapter mAdatper;

                    @Override
                    public void load(List<JiaYouKaShenHe> listData, int totalPage) {
                        // Sets the hint from the raw response of this request.
                        initHint(ownPager[0].json);
                        mAdatper = new JiaYouKaListAdapter(NewQitaChaXunActivity.this, R.layout.item_shenhe_jiayouka, listData);
                        mRecyclerView.setAdapter(mAdatper);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(NewQitaChaXunActivity.this));
                        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int pos) {
                                Intent intent = new Intent(NewQitaChaXunActivity.this, JiaYouKaShenHedActivity.class);
                                // The order_type "6" matches the menu id; this detail screen also
                                // gets two extra row fields, isxyh and iskaika, that the other
                                // lists do not pass.
                                intent.putExtra("order_type", "6");
                                intent.putExtra("order_id", mAdatper.getDatas().get(pos).getOrder_id());
                                intent.putExtra("JOBID", mAdatper.getDatas().get(pos).getJob_id());
                                intent.putExtra("approve_id", mAdatper.getDatas().get(pos).getApprove_id());
                                intent.putExtra("level_id", mAdatper.getDatas().get(pos).getLevel_id());
                                intent.putExtra("approvestate", mAdatper.getDatas().get(pos).getApprove_state());
                                // isxyh carries the row's is_new_customer value and iskaika the
                                // row's is_open_card value, both read at click time.
                                intent.putExtra("isxyh", mAdatper.getDatas().get(pos).getIs_new_customer());
                                intent.putExtra("iskaika", mAdatper.getDatas().get(pos).getIs_open_card());
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void refresh(List<JiaYouKaShenHe> listData, int totalPage) {
                        // Replaces the rows with the refreshed first page and scrolls to the top.
                        mAdatper.refreshData(listData);
                        mRecyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void loadMore(List<JiaYouKaShenHe> listData, int totalPager) {
                        mAdatper.loadMoreData(listData);
                    	// Keeps the last appended row in view after loading more.
                    	mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);

                    }
                })
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<JiaYouKaShenHe>>() {
                }.getType());  //自动管理列表  包含(下拉刷新请求  上拉加载请求 )
        // Sends the first page request for the fuel card list.
        pager.request(); //请求数据
    }

    //10.查询策略列表
    private void requestCeLueData(String queryValue) {

        // Same flow as the other list requests, using the strategy endpoint and rows.
        final HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(queryValue)) {
            map.put("query_value", queryValue);
        }

        final Pager[] ownPager = new Pager[1];
        pager = ownPager[0] = new Pager().newBuidler()
                .putParams(map)
                .setUrl(Contants.API.CELUECHAXUNLIST)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener<CeLueOrder>() {
                    //listData  为返回的json数据集合(已经自动序列化处理)
                    private SHCeLueAdapter mAdatper;

                    @Override
                    public void load(List<CeLueOrder> listData, int totalPage) {
                        // Sets the hint from the raw response of this request.
                        initHint(ownPager[0].json);
                        mAdatper = new SHCeLueAdapter(NewQitaChaXunActivity.this, R.layout.item_shenhe_celue, listData);
                        mRecyclerView.setAdapter(mAdatper);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(NewQitaChaXunActivity.this));
                        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int pos) {
                                // Like the archive list, this detail screen gets no order_type
                                // extra.
                                Intent intent = new Intent(NewQitaChaXunActivity.this, CeLueShenHedActivity.class);
                                intent.putExtra("order_id", mAdatper.getDatas().get(pos).getOrder_id());
                                intent.putExtra("JOBID", mAdatper.getDatas().get(pos).getJob_id());
                                intent.putExtra("approve_id", mAdatper.getDatas().get(pos).getApprove_id());
                                intent.putExtra("level_id", mAdatper.getDatas().get(pos).getLevel_id());
                                intent.putExtra("approvestate", mAdatper.getDatas().get(pos).getApprove_state());
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void refresh(List<CeLueOrder> listData, int totalPage) {
                        // Replaces the rows with the refreshed first page and scrolls to the top.
                        mAdatper.refreshData(listData);
                        mRecyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void loadMore(List<CeLueOrder> listData, int totalPager) {
                        mAdatper.loadMoreData(listData);
                    	// Keeps the last appended row in view after loading more.
                    	mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);

                    }
                })
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<CeLueOrder>>() {
                }.getType());  //自动管理列表  包含(下拉刷新请求  上拉加载请求 )
        // Sends the first page request for the strategy list.
        pager.request(); //请求数据

    }

    //8.查询站返列表
    private void requestZhanFaData(String queryValue) {
        // Same flow as the other list requests, using the station rebate endpoint and rows.
        final HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(queryValue)) {
            map.put("query_value", queryValue);
        }

        final Pager[] ownPager = new Pager[1];
        pager = ownPager[0] = new Pager().newBuidler()
                .putParams(map)
                .setUrl(Contants.API.CHAXUNZHANFALIST)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener<ZhanFaShenHe>() {
                    //listData  为返回的json数据集合(已经自动序列化处理)
                    private ZhanFaListAdapter mAdatper;

                    @Override
                    public void load(List<ZhanFaShenHe> listData, int totalPage) {
                        // Sets the hint from the raw response of this request.
                        initHint(ownPager[0].json);
                        mAdatper = new ZhanFaListAdapter(NewQitaChaXunActivity.this, R.layout.item_shenhe_zhanfa, listData);
                        mRecyclerView.setAdapter(mAdatper);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(NewQitaChaXunActivity.this));
                        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int pos) {
                                Intent intent = new Intent(NewQitaChaXunActivity.this, ZhanFaShenHedActivity.class);
                                // The order_type "8" matches the menu id that dispatches to this
                                // method.
                                intent.putExtra("order_type", "8");
                                intent.putExtra("order_id", mAdatper.getDatas().get(pos).getOrder_id());
                                intent.putExtra("JOBID", mAdatper.getDatas().get(pos).getJob_id());
                                intent.putExtra("approve_id", mAdatper.getDatas().get(pos).getApprove_id());
                                intent.putExtra("level_id", mAdatper.getDatas().get(pos).getLevel_id());
                                intent.putExtra("approvestate", mAdatper.getDatas().get(pos).getApprove_state());
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void refresh(List<ZhanFaShenHe> listData, int totalPage) {
                        // Replaces the rows with the refreshed first page and scrolls to the top.
                        mAdatper.refreshData(listData);
                        mRecyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void loadMore(List<ZhanFaShenHe> listData, int totalPager) {
                        mAdatper.loadMoreData(listData);
                    	// Keeps the last appended row in view after loading more.
                    	mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);

                    }
                })
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<ZhanFaShenHe>>() {
                }.getType());  //自动管理列表  包含(下拉刷新请求  上拉加载请求 )
        // Sends the first page request for the station rebate list.
        pager.request(); //请求数据
    }


    /********************************   监听相关的代码和逻辑       ******************************/
    @Override
    protected void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Opens the menu dialog with names built from menuList at click time, so it shows whatever
        // the menu request returned.
        layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenuList(menuListBeanListDataToArray());
            }
        });


        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acting only on the key-up of Enter runs one search per press instead of one for
                // the down event and one for the up event.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trimmed text becomes the shared query, so a search of spaces only
                    // behaves like an empty search and sends no filter.
                    query_value = editSearch.getText().toString().trim();
                    // Each menu id maps to one request method; the same mapping is repeated in
                    // afterTextChanged and initTitle, so a new menu must be added in all three
                    // places.
                    if (menuId.equals("5")) {
                        requestQiTaData(query_value);
                    } else if (menuId.equals("6")) {
                        requestJiaYouKaData(query_value);
                    } else if (menuId.equals("7")) {
                        requestJiaYouZhanData(query_value);
                    } else if (menuId.equals("8")) {
                        requestZhanFaData(query_value);
                    } else if (menuId.equals("9")) {
                        requestYouHuiData(query_value);
                    } else if (menuId.equals("10")) {
                        requestCeLueData(query_value);
                    } else if (menuId.equals("11")) {
                        requestDangAnData(query_value);
                    }
                    // Enter key-up is consumed here; every other key event returns false and
                    // reaches the EditText as usual.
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
                // Typing does not search; only when the box becomes empty (by deleting or by the
                // menu dialog clearing it) is the current menu reloaded without a filter.
                query_value = s.toString().trim();
                // For example, clearing "abc" gives "" and reloads the full list, while typing
                // "ab" sends nothing until Enter is pressed.
                if (TextUtils.isEmpty(query_value)) {
                    if (menuId.equals("5")) {
                        requestQiTaData(query_value);
                    } else if (menuId.equals("6")) {
                        requestJiaYouKaData(query_value);
                    } else if (menuId.equals("7")) {
                        requestJiaYouZhanData(query_value);
                    } else if (menuId.equals("8")) {
                        requestZhanFaData(query_value);
                    } else if (menuId.equals("9")) {
                        requestYouHuiData(query_value);
                    } else if (menuId.equals("10")) {
                        requestCeLueData(query_value);
                    } else if (menuId.equals("11")) {
                        requestDangAnData(query_value);
                    }
                }


            }
        });


    }

    /**
     * Parses the raw response, reads its query_name and sets the hint to "请输入" plus that name; a
     * parse failure or a missing key is only logged and leaves the previous hint in place.
     */
    private void initHint(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String queryName = object.getString("query_name");
            editSearch.setHint("请输入" + queryName);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The dialog items come from menuListBeanListDataToArray, which keeps menuList's order, so the
     * clicked index selects the matching Menu.
     */
    private void showMenuList(String[] orderType) {
        new AlertDialog.Builder(this).setItems(orderType, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only menuId and the title change here; no request is sent directly.
                menuId = menuList.get(which).getMenu_id();
                title.setText(menuList.get(which).getMenu_name());
                // Clearing the box fires afterTextChanged with empty text, which reloads the list
                // for the newly chosen menuId.
                editSearch.setText("");
            }
        }).show();
    }

    /**
     * Called once the menu list has arrived; with no menus it returns and menuId stays "", so
     * nothing loads.
     */
    private void initTitle() {
        if (menuList == null || menuList.size() == 0) {
            return;
        }
        // The first menu is the default selection, and its id decides which list loads first.
        menuId = menuList.get(0).getMenu_id();
        title.setText(menuList.get(0).getMenu_name());
        // query_value is still null on this first call, so the first list loads unfiltered.
        if (menuId.equals("5")) {
            requestQiTaData(query_value);
        } else if (menuId.equals("6")) {
            requestJiaYouKaData(query_value);
        } else if (menuId.equals("7")) {
            requestJiaYouZhanData(query_value);
        } else if (menuId.equals("8")) {
            requestZhanFaData(query_value);
        } else if (menuId.equals("9")) {
            requestYouHuiData(query_value);
        } else if (menuId.equals("10")) {
            requestCeLueData(query_value);
        } else if (menuId.equals("11")) {
            requestDangAnData(query_value);
        }
    }

    /**
     * 菜单列表转菜单名称数组
     */
    private String[] menuListBeanListDataToArray() {
        // Builds the names in menuList order, so index i in the dialog is menuList.get(i); an
        // empty list gives an empty array.
        String[] result = new String[menuList.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = menuList.get(i).getMenu_name();
        }
        return result;
    }

}
