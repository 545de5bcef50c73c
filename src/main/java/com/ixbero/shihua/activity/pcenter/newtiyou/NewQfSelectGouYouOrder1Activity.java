/*
 * Shows a paged, searchable list of orders from the QIANFENLIST endpoint with is_history set to
 * "1", lets the user tick rows, and submits the ticked order ids for a check request. requestData
 * hands the query to Pager, which passes results back through load and loadMore. load rebuilds the
 * adapter, resets every selection counter and installs the row tap handler. The tap handler keeps
 * index, bignum1 and list in step with each row's select flag and refreshes the two header
 * counters. The confirm button joins list into a comma-separated id string for requestTiYou. On
 * success, requestTiYou opens QianFenPaiZhaoActivity with ids returned by the server and the
 * op_type taken from the first loaded row.
 */
package com.ixbero.shihua.activity.pcenter.newtiyou;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.qianfeng.QianFenPaiZhaoActivity;
import com.ixbero.shihua.adapter.RecyclerAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.QFOrder;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class NewQfSelectGouYouOrder1Activity extends BaseActivity implements Pager.OnPageListener, RecyclerAdapter.OnItemClickListener {
    @ViewInject(R.id.back)
    private ImageView back;


    @ViewInject(R.id.ac_per_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_per_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;//搜索框
    private LinearLayoutManager mLinearLayoutManager;
    @ViewInject(R.id.jump)
    private ImageView jump;
    @ViewInject(R.id.tiyou_order_num)
    private TextView textTYOrderNum;//提油订单数
    @ViewInject(R.id.tiyou_order_dunshu)
    private TextView textTYDunShu;//提油顿数
    @ViewInject(R.id.relativelayout)
    private RelativeLayout layout;
    @ViewInject(R.id.fg_newzuhe_qrgm)
    private TextView textJump;

    /**
     * Running total of take_volume over the ticked rows, shown in textTYDunShu; the row tap
     * handler changes it and a first-page load resets it.
     */
    BigDecimal bignum1 = new BigDecimal("0");

    /**
     * Holds the loaded rows; load replaces it on every first-page result, and loadMore appends to
     * whichever adapter is current.
     */
    private RecyclerAdapter mRadioAdapter = null;
    /**
     * Set when the ticked count reaches the number of loaded rows, and cleared by any untick or
     * fresh load.
     */
    private boolean isSelectAll = false;
    private boolean editorStatus = true;
    /**
     * Number of ticked rows, shown in textTYOrderNum; the tap handler raises and lowers it
     * together with adding to and removing from list.
     */
    private int index = 0;
    /**
     * Search text; requestData sends it as query_str only when non-empty, so null and "" both
     * fetch the unfiltered list.
     */
    private String queryStr;
    /**
     * Ticked orders in the order they were tapped; the confirm button builds the submitted id
     * string from it.
     */
    private List<QFOrder> list = new ArrayList<>();
    /**
     * Sent with the check request and passed on to the next screen; stays "1" until a page with at
     * least one row supplies its first row's value.
     */
    private String op_type = "1";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qf_select_gouyou_order1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        requestData();
    }

    /**
     * Every search or reset goes through here, with is_history fixed at "1"; results arrive
     * through this class's load and loadMore callbacks.
     */
    private void requestData() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("is_history", "1");
        if (!TextUtils.isEmpty(queryStr)) {
            params.put("query_str", queryStr);
        }
        new Pager().newBuidler()
                .setUrl(Contants.API.QIANFENLIST)
                .putParams(params)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<QFOrder>>() {
                }.getType())
                .request();
    }


    /**
     * Each call starts a new selection: the count, total and ticked list are reset and shown as 0
     * before the new rows are bound to a fresh adapter, so no tick from the previous rows carries
     * over.
     */
    @Override
    public void load(final List result, int page) {
        mRadioAdapter = new RecyclerAdapter(this);
        list.clear();
        index = 0;
        bignum1 = new BigDecimal("0");
        isSelectAll = false;
        textTYOrderNum.setText(String.valueOf(index));
        textTYDunShu.setText(bignum1.toString());
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mRadioAdapter);
        mRadioAdapter.notifyAdapter(result, false);
        // The first row's op_type stands for the whole submission; an empty result keeps the
        // previous value.
        if (mRadioAdapter.getDatas().size() > 0) {
            op_type = mRadioAdapter.getDatas().get(0).getOp_type();
        }
        mRadioAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, List<QFOrder> datas) {
                // Toggles the tapped row and updates the totals. Example: ticking rows with
                // take_volume 12.5 and 3 gives index 2 and total 15.5; unticking the 12.5 row then
                // gives index 1 and total 3.0, because BigDecimal keeps the scale of 15.5.
                if (editorStatus) {
                    QFOrder bean = datas.get(position);
                    BigDecimal dunshu = null;
                    if (!bean.isSelect()) {
                        index++;
                        bean.setSelect(true);
                        // Parsing the value's text form keeps the sum to exactly the digits shown,
                        // so 12.5 plus 3 is 15.5.
                        String take_volume = String.valueOf(bean.getTake_volume());
                        BigDecimal bign1t = new BigDecimal(take_volume);
                        dunshu = bignum1.add(bign1t);
                        list.add(bean);
                        // datas includes rows appended by loadMore, so "all" means every row
                        // loaded so far.
                        if (index == datas.size()) {
                            isSelectAll = true;
                        }
                    } else {
                        bean.setSelect(false);
                        index--;
                        isSelectAll = false;
                        String take_volume = String.valueOf(bean.getTake_volume());
                        BigDecimal bign1t = new BigDecimal(take_volume);
                        dunshu = bignum1.subtract(bign1t);
                        list.remove(bean);
                    }
                    bignum1 = dunshu;
                    textTYOrderNum.setText(String.valueOf(index));
                    textTYDunShu.setText(dunshu.toString());
                    // Redraws the rows so the changed select flag shows.
                    mRadioAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * An empty page only shows a "no more data" toast; otherwise the rows are appended and the
     * view scrolls to the last row.
     */
    @Override
    public void loadMore(List result, int page) {
        if (result.size() == 0) {
            ToastUtils.show(this, "没有更多数据加载");
        } else {
            if (result != null) {
                mRadioAdapter.loadMoreData(result);
                mRecyclerView.scrollToPosition(mRadioAdapter.getDatas().size() - 1);
            }
        }

    }


    @Override
    protected void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Enter starts a search; returning true consumes it, while
                // every other key event is left to the field.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // 先隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // 设置关键词
                    queryStr = editSearch.getText().toString().trim();
                    requestData();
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
                // Clearing the box reloads the unfiltered list at once; non-empty text only
                // updates queryStr and waits for Enter.
                queryStr = s.toString().trim();
                if (TextUtils.isEmpty(queryStr)) {
                    queryStr = "";
                    requestData();
                }
            }
        });
        textJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the ticked ids in tap order, so ids 101 and 205 give "101,205"; an empty
                // selection stops with a prompt before any request is sent.
                String str1 = "";
                for (int i = 0; i < list.size(); i++) {
                    QFOrder order = list.get(i);
                    str1 = str1 + order.getOrder_id() + ",";
                }
                if (TextUtils.isEmpty(str1)) {
                    ToastUtils.show(NewQfSelectGouYouOrder1Activity.this, "请选择需要铅封的提油订单");
                    return;
                }
                // Drops the trailing comma left by the loop.
                str1 = str1.substring(0, str1.length() - 1);
                LogU.e("打印选择的提油订单的编号===", str1);
                requestTiYou(str1);
            }
        });
    }

    /**
     * On success it shows the server message and opens QianFenPaiZhaoActivity with out_order_id
     * and first_order_id from the response plus the current op_type. Error code 6241 gets a
     * dialog; any other error gets a toast.
     */
    private void requestTiYou(String s) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", s);
        params.put("op_type", op_type);
        okHttpHelper.post(Contants.API.QIANFENGJIAOYAN, params, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<Object> baeBean) throws IOException {
                ToastUtils.show(NewQfSelectGouYouOrder1Activity.this, baeBean.getStatus().getMessage());
                Intent intent = new Intent(NewQfSelectGouYouOrder1Activity.this, QianFenPaiZhaoActivity.class);
                intent.putExtra("order_id", baeBean.getOut_order_id());
                intent.putExtra("op_type", op_type);
                intent.putExtra("first_order_id", baeBean.getFirst_order_id());
                startActivity(intent);
            }

            @Override
            public void onError(String message, int code) {
                if (code == 6241) {
                    show("提示", message);
                } else {
                    ToastUtils.show(NewQfSelectGouYouOrder1Activity.this, message);
                }
            }
        });
    }

    @Override
    public void onItemClickListener(int position, List<QFOrder> datas) {

    }

    /**
     * Posts to the UI thread so the dialog can be built whichever thread onError runs on.
     */
    private void show(final String title, final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(NewQfSelectGouYouOrder1Activity.this)
                        .setTitle(title)
                        .setMessage(content)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("去解冻", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create()
                        .show();
            }
        });
    }


    @Override
    public void refresh(List result, int page) {

    }
}
