/*
 * Lists pickup orders in a searchable, paged list and opens the matching loading screen when a row
 * is tapped. initView fixes tiyouType, and initData reads the other extras and sends the first
 * request. requestData builds a new Pager for the TAKELIST endpoint from the search text and the
 * extras, and the Pager reports back through load, refresh and loadMore. load creates the adapter,
 * so refresh, loadMore and onItemClick rely on load having run once. onItemClick rejects expired
 * orders, then chooses the target screen from shorys, the order's buy type and its grab flag.
 */
package com.ixbero.shihua.activity.pcenter.tiyou;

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
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.KeTiYouOrderAdapter;
import com.ixbero.shihua.bean.GYOrder;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

/**
 * 提油订单选择页面
 */

public class KeTiYouGouYouOrderActivity extends BaseActivity implements Pager.OnPageListener, BaseAdapter.OnItemClickListener {

    private String TAG = "KeTiYouGouYouOrder";
    @ViewInject(R.id.ac_gouyou_order_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;
    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;
    @ViewInject(R.id.ac_gouyou_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_gouyou_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    private KeTiYouOrderAdapter mAdatper;
    /**
     * Replaced by a new Pager on every request; only the latest one is kept.
     */
    private Pager pager;
    /**
     * Last trimmed search text. It is null for the first request, so query_str is left out of that
     * request.
     */
    private String queryStr;
    private int shorys;
    private boolean isSince;
    /**
     * Set from the tapped order on each click; it holds no value before the first click.
     */
    private String isCanGrab;
    private String yporlp;
    private String deliveryType;
    private String zitiFlag;
    /**
     * Sent as pay_mode_type on every request, and also picks the title.
     */
    private String tiyouType;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ketiyou_gouyou_order);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tiyouType = getIntent().getExtras().getString("tiyou_type");
        // A missing or empty tiyou_type falls back to "1", so requests always carry a
        // pay_mode_type.
        if (TextUtils.isEmpty(tiyouType)){
            tiyouType = "1";
        }
        if (tiyouType.equals("1")){
            mCustomTitle.setTitle("提油");
        }else if (tiyouType.equals("2")){
            mCustomTitle.setTitle("提油(金融服务订单)");
        }else {
            mCustomTitle.setTitle("有误");
        }
    }

    @Override
    protected void initData() {
        shorys = getIntent().getExtras().getInt("shorys");
        isSince = getIntent().getExtras().getBoolean("shehuiziti");
        yporlp = getIntent().getExtras().getString("yporlp");
        deliveryType = getIntent().getExtras().getString("delivery_type");
        zitiFlag = getIntent().getExtras().getString("zitiflag");
        // queryStr is still null here, so the first page is fetched unfiltered.
        requestData(queryStr, yporlp);
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is acted on, because an Enter press delivers both a down and an
                // up event; without this check each press would send two requests.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    queryStr = editSearch.getText().toString().trim();
                    requestData(queryStr, yporlp);
                    // Returning true consumes the Enter key, so the EditText does not also handle
                    // it.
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
                queryStr = s.toString().trim();
                // Typing does not search; only clearing the box reloads, which brings back the
                // unfiltered list. Searching needs Enter or the search text view.
                if (TextUtils.isEmpty(queryStr)) {
                    requestData(queryStr, yporlp);
                }
            }
        });
        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryStr = editSearch.getText().toString().trim();
                requestData(queryStr, yporlp);
            }
        });
    }


    private void requestData(String queryStr, String yporlpStr) {
        HashMap<String, Object> params = new HashMap<>();
        // An empty or null query leaves query_str out entirely rather than sending an empty
        // filter.
        if (!TextUtils.isEmpty(queryStr)) {
            params.put("query_str", queryStr);
        }
        // buy_order_type, delivery_type and pay_mode_type are always put into the map, even when
        // the extra behind them is null.
        params.put("buy_order_type", yporlpStr);
        params.put("delivery_type", deliveryType);
        params.put("pay_mode_type", tiyouType);
        pager = new Pager()
                .newBuidler()
                .putParams(params)
                .setUrl(Contants.API.TAKELIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<GYOrder>>() {
                }.getType());
        pager.request();
    }

    @Override
    public void load(List datas, int totalPage) {
        // Runs for the first page of each request and builds a fresh adapter, so a new search
        // replaces the old adapter instead of changing it.
        mAdatper = new KeTiYouOrderAdapter(this, R.layout.item_gouyou_order, datas);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Replaces the adapter's rows and jumps back to the top.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdatper.loadMoreData(datas);
        // Appends the next page and scrolls to the last row: with 20 rows after appending, it
        // scrolls to position 19.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent mIntent;
        GYOrder gyOrder = mAdatper.getItem(position);
        isCanGrab = gyOrder.getIs_grab();
        // An is_expire of "1" stops the action with a toast, before the grab flag or vehicle type
        // is looked at.
        if (gyOrder.getIs_expire().equals("1")) {
            ToastUtils.show(KeTiYouGouYouOrderActivity.this, "该付油单号已过期，请前往erp系统内延期");
            return;
        }
        // The grab and non-grab branches differ in one case only: shorys 1 with buy_order_type 2
        // opens NewZTQiangDanActivity when zitiFlag is "1". Every other combination opens the same
        // screen in both branches.
        if (isCanGrab.equals("1")) {
            // A shorys value other than 1 or 2, or a buy_order_type other than 1 or 2, matches no
            // branch, and the click does nothing.
            if (shorys == 1) {//1:社会车辆，2：云枢车辆
                if (gyOrder.getBuy_order_type() == 1) {//社会车辆零批
                    //跳转代装页面
                    mIntent = new Intent(this, ShehuiCarLPActivity.class);
                    // Concatenating with "" turns the apply order number into a String extra,
                    // whatever its declared type.
                    mIntent.putExtra("tiyou_order", "" + gyOrder.getApply_order_no());
                    mIntent.putExtra("shehuiziti", isSince);
                    mIntent.putExtra("yporlp", yporlp);
                    mIntent.putExtra("order_id", gyOrder.getOrder_id());
                    mIntent.putExtra("delivery_type", deliveryType);
                    startActivity(mIntent);
                } else if (gyOrder.getBuy_order_type() == 2) {//社会车辆批量
                    if (zitiFlag.equals("1")) {
                        //跳到自提抢单页面
                        mIntent = new Intent(this, NewZTQiangDanActivity.class);
                        mIntent.putExtra("tiyou_order", "" + gyOrder.getApply_order_no());
                        mIntent.putExtra("yporlp", yporlp);
                        mIntent.putExtra("shehuiziti", isSince);
                        mIntent.putExtra("order_id", gyOrder.getOrder_id());
                        mIntent.putExtra("delivery_type", deliveryType);
                        startActivity(mIntent);
                    } else {
                        //跳转代装页面
                        mIntent = new Intent(this, ShehuiCarLPActivity.class);
                        mIntent.putExtra("tiyou_order", "" + gyOrder.getApply_order_no());
                        mIntent.putExtra("yporlp", yporlp);
                        mIntent.putExtra("shehuiziti", isSince);
                        mIntent.putExtra("order_id", gyOrder.getOrder_id());
                        mIntent.putExtra("delivery_type", deliveryType);
                        startActivity(mIntent);
                    }
                }
            } else if (shorys == 2) {
                if (gyOrder.getBuy_order_type() == 1) {//云枢车辆零批
                    //跳转代装页面
                    mIntent = new Intent(this, YunShuCarLPActivity.class);
                    mIntent.putExtra("yporlp", yporlp);
                    mIntent.putExtra("tiyou_order", "" + gyOrder.getApply_order_no());
                    mIntent.putExtra("order_id", gyOrder.getOrder_id());
                    mIntent.putExtra("delivery_type", deliveryType);
                    startActivity(mIntent);

                } else if (gyOrder.getBuy_order_type() == 2) {//云枢车辆批量
                    //跳转代装页面
                    mIntent = new Intent(this, YunShuCarLPActivity.class);
                    mIntent.putExtra("yporlp", yporlp);
                    mIntent.putExtra("tiyou_order", "" + gyOrder.getApply_order_no());
                    mIntent.putExtra("order_id", gyOrder.getOrder_id());
                    mIntent.putExtra("delivery_type", deliveryType);
                    startActivity(mIntent);
                }
            }
        } else {
            if (shorys == 1) {//1:社会车辆，2：云枢车辆
                if (gyOrder.getBuy_order_type() == 1) {//社会车辆零批
                    //跳转代装页面
                    mIntent = new Intent(this, ShehuiCarLPActivity.class);
                    mIntent.putExtra("tiyou_order", "" + gyOrder.getApply_order_no());
                    mIntent.putExtra("shehuiziti", isSince);
                    mIntent.putExtra("yporlp", yporlp);
                    mIntent.putExtra("order_id", gyOrder.getOrder_id());
                    mIntent.putExtra("delivery_type", deliveryType);
                    startActivity(mIntent);
                } else if (gyOrder.getBuy_order_type() == 2) {//社会车辆批量
                    //跳转代装页面
                    mIntent = new Intent(this, ShehuiCarLPActivity.class);
                    mIntent.putExtra("tiyou_order", "" + gyOrder.getApply_order_no());
                    mIntent.putExtra("yporlp", yporlp);
                    mIntent.putExtra("shehuiziti", isSince);
                    mIntent.putExtra("order_id", gyOrder.getOrder_id());
                    mIntent.putExtra("delivery_type", deliveryType);
                    startActivity(mIntent);
                }
            } else if (shorys == 2) {
                if (gyOrder.getBuy_order_type() == 1) {//云枢车辆零批
                    //跳转代装页面
                    mIntent = new Intent(this, YunShuCarLPActivity.class);
                    mIntent.putExtra("yporlp", yporlp);
                    mIntent.putExtra("tiyou_order", "" + gyOrder.getApply_order_no());
                    mIntent.putExtra("delivery_type", deliveryType);
                    mIntent.putExtra("order_id", gyOrder.getOrder_id());
                    startActivity(mIntent);

                } else if (gyOrder.getBuy_order_type() == 2) {//云枢车辆批量
                    //跳转代装页面
                    mIntent = new Intent(this, YunShuCarLPActivity.class);
                    mIntent.putExtra("yporlp", yporlp);
                    mIntent.putExtra("tiyou_order", "" + gyOrder.getApply_order_no());
                    mIntent.putExtra("delivery_type", deliveryType);
                    mIntent.putExtra("order_id", gyOrder.getOrder_id());
                    startActivity(mIntent);
                }
            }
        }
    }
}
