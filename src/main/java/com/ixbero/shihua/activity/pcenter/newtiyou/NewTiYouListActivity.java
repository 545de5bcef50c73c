/*
 * Shows a paged, filterable list of oil pickup orders and opens a detail screen for the order the
 * user taps. initView reads the "tiyou_type" extra to choose the title, and that value is also
 * sent as pay_mode_type. initData first fetches the filter options (oil grades, branches and oil
 * stores), and only when that succeeds does it request the first page. Every search, filter pick
 * and restart goes through requestData, which builds a fresh Pager from queryStr, oil_grade,
 * branch_code and store_id. The Pager then reports back through load, refresh and loadMore.
 */
package com.ixbero.shihua.activity.pcenter.newtiyou;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.ixbero.shihua.adapter.NewTiYouListAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.NewGYOrder1;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.TakeoilFilterListForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class NewTiYouListActivity extends BaseActivity implements Pager.OnPageListener, BaseAdapter.OnItemClickListener {
    private String TAG = "NewTiYouListActivity";
    @ViewInject(R.id.ac_kecunguanlidetail_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_kecunguanlidetail_rlv)
    private RecyclerView mRecyclerView;
    /**
     * Replaced by a new Pager on every requestData call, so paging always continues from the most
     * recent filter set.
     */
    private Pager pager;
    /**
     * Created only in load; refresh and loadMore use it directly, so they depend on load having
     * run first.
     */
    private NewTiYouListAdapter mAdatper;
    /**
     * Expected to be "1" or "2"; it picks the title and is sent unchanged as pay_mode_type on
     * every list request.
     */
    private String tiyouType;
    @ViewInject(R.id.ac_jiashiyuanguanli_serach)
    private EditText editSearch;
    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;
    /**
     * Trimmed search text, kept across filter changes so a new filter pick still applies the last
     * search.
     */
    private String queryStr = "";
    private String isCanGrab;
    @ViewInject(R.id.ac_kecunguanlidetail_ltd)
    private TextView textLtd;
    @ViewInject(R.id.ac_kecunguanlidetail_yp)
    private TextView textYP;
    @ViewInject(R.id.ac_kecunguanlidetail_yk)
    private TextView textYK;
    /**
     * Filled by the filter-form response; the dialogs map a picked row index straight back into
     * these lists, so their order must match the names shown.
     */
    private List<TakeoilFilterListForm.DataBean.OilGradeListBean> oilGradeListBeen = new ArrayList<>();

    private List<TakeoilFilterListForm.DataBean.BranchListBean> branchListBeen = new ArrayList<>();

    private List<TakeoilFilterListForm.DataBean.OilStoreListBean> oilStoreListBeen = new ArrayList<>();

    private String storeId;//油库id
    private String customerID;
    private String branchCode;
    private String oilType;
    /**
     * Empty string means no filter; the three values are always sent, even when empty, and each
     * dialog pick changes only its own one, so the filters combine.
     */
    private String oil_grade = "";
    private String branch_code = "";
    private String store_id = "";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_tiyoulist);
    }

    @ViewInject(R.id.ac_kecunguanlidetail_title)
    private CustomTitle mCustomTitle;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing or empty extra falls back to "1", the plain pickup list.
        tiyouType = getIntent().getExtras().getString("tiyou_type");
        if (TextUtils.isEmpty(tiyouType)) {
            tiyouType = "1";
        }
        // "1" gives the plain title, "2" the financial-service-order title, and anything else an
        // error title, yet the value is still used as pay_mode_type.
        if (tiyouType.equals("1")) {
            mCustomTitle.setTitle("提油");
        } else {
            if (tiyouType.equals("2")) {
                mCustomTitle.setTitle("提油(金融服务订单)");
            } else {
                mCustomTitle.setTitle("有误");
            }
        }

    }

    @Override
    protected void initData() {
        requestFormData();
    }

    /**
     * user_type is sent only when a user is present. On success the three filter lists are
     * replaced and the first list request is made, so the list stays empty if this call does not
     * succeed.
     */
    private void requestFormData() {
        HashMap<String, Object> map = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null) {
            map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());//用户类型
        }


        okHttpHelper.post(Contants.API.TAKEOILFILTERLIST, map, new SpotsCallback<TakeoilFilterListForm>(this) {
            @Override
            public void onSuccess(String result, TakeoilFilterListForm form) throws IOException {
                // The server lists replace the initial empty ones; dialogs opened before this
                // point show no rows.
                oilGradeListBeen = form.getData().getOil_grade_list();
                branchListBeen = form.getData().getBranch_list();
                oilStoreListBeen = form.getData().getOil_store_list();
                requestData(queryStr, "", oil_grade, branch_code, store_id);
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
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Reacting only to ACTION_UP means one Enter press (down plus up) sends one
                // request; returning true consumes the key so the EditText does not also handle
                // it.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(NewTiYouListActivity.this.getCurrentFocus()
                                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    queryStr = editSearch.getText().toString().trim();
                    requestData(queryStr, "", oil_grade, branch_code, store_id);
                    return true;
                }
                return false;
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A request is sent here only when the box becomes empty, which resets the text
                // filter; non-empty text waits for Enter or the search button.
                queryStr = editable.toString().trim();
                if (TextUtils.isEmpty(queryStr)) {
                    requestData(queryStr, "", oil_grade, branch_code, store_id);
                }
            }
        });
        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryStr = editSearch.getText().toString().trim();
                requestData(queryStr, "", oil_grade, branch_code, store_id);
            }
        });

        textLtd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The names array is built at tap time from the current list, so it reflects
                // whatever the last filter-form response held.
                showOilStoreList1(oilStoreListBeanListDataToArray1());
            }
        });
        textYP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOilStoreList2(oilStoreListBeanListDataToArray2());
            }
        });
        textYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOilStoreList3(oilStoreListBeanListDataToArray3());
            }
        });


    }

    /**
     * query_str is left out of the map when empty, but the other keys are always present. Every
     * caller in this class passes "" for buy_order_type, and each call builds and starts a new
     * Pager with load-more enabled and the refresh layout attached.
     */
    private void requestData(String
                                     query_str, String
                                     buy_order_type, String oil_grade, String branch_code, String store_id) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(query_str)) {
            map.put("query_str", query_str);//查询字符
        }
        map.put("buy_order_type", buy_order_type);
        map.put("delivery_type", "");
        map.put("pay_mode_type", tiyouType);
        map.put("oil_grade", oil_grade);//油品类型
        map.put("branch_code", branch_code);//分公司code
        map.put("store_id", store_id);//油库id
        pager = new Pager().newBuidler().putParams(map).setUrl(Contants.API.TAKELIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<NewGYOrder1>>() {
                }.getType());
        pager.request();
    }

    @Override
    public void load(List data, int totalPage) {
        // Rebuilds the adapter, layout manager and animator on each initial load. The listener set
        // on the next line is overwritten by the anonymous one set below, so item taps go there
        // and not to this activity's onItemClick.
        mAdatper = new NewTiYouListAdapter(this, R.layout.item_gouyou_order, data);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                NewGYOrder1 newGYOrder1 = mAdatper.getItem(position);
                isCanGrab = newGYOrder1.getIs_grab();
                //判断是否已过期
                if (newGYOrder1.getIs_expire().equals("1")) {
                    ToastUtils.show(NewTiYouListActivity.this, "该付油单号已过期，请前往erp系统内延期");
                    return;
                }

                // buy_order_type "1" opens NewYPJSTiYouActivity with yporlp "1"; any other value
                // opens NewZiTiActivity with yporlp "2". Both receive order_id and apply_order_no
                // (as "tiyou_order").
                if (mAdatper.getItem(position).getBuy_order_type().equals("1")) {
                    Intent intent = new Intent(NewTiYouListActivity.this, NewYPJSTiYouActivity.class);
                    intent.putExtra("yporlp", "1");
                    intent.putExtra("order_id", mAdatper.getItem(position).getOrder_id());
                    intent.putExtra("tiyou_order", mAdatper.getItem(position).getApply_order_no());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(NewTiYouListActivity.this, NewZiTiActivity.class);
                    intent.putExtra("yporlp", "2");
                    intent.putExtra("order_id", mAdatper.getItem(position).getOrder_id());
                    intent.putExtra("tiyou_order", mAdatper.getItem(position).getApply_order_no());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void refresh(List data, int totalPage) {
        // Replaces the list contents and jumps back to the top.
        mAdatper.refreshData(data);
        mRecyclerView.scrollToPosition(0);

    }

    @Override
    public void loadMore(List data, int totalPage) {
        mAdatper.loadMoreData(data);
        // Scrolls to the last item after appending; for example, 10 existing plus 10 new rows
        // gives 20 rows, so it scrolls to index 19.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);

    }

    /**
     * Required by the interface; taps are handled by the listener installed in load.
     */
    @Override
    public void onItemClick(View view, int position) {
    }

    /**
     * 选择油品类型dialog
     */
    private void showOilStoreList1(String[] items) {
        new AlertDialog.Builder(this).setTitle("选择油品类型").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Row i of the dialog is row i of oilGradeListBeen, because the names array was
                // built from that list in the same order.
                TakeoilFilterListForm.DataBean.OilGradeListBean oilGradeListBean = oilGradeListBeen.get(i);
                textLtd.setText(oilGradeListBean.getOil_item_name());
                textLtd.setTextColor(getResources().getColor(R.color.main_orgen));
                // Keeping the chosen id in the field lets later searches and restarts reuse it.
                oil_grade = oilGradeListBean.getOil_item_id();
                // The box is re-read so the request uses the text currently shown, even if it was
                // never submitted with Enter.
                queryStr = editSearch.getText().toString().trim();
                requestData(queryStr, "", oil_grade, branch_code, store_id);
            }
        }).show();
    }

    /**
     * Builds the dialog labels parallel to oilGradeListBeen; an empty list yields an empty array
     * and a dialog with no rows.
     */
    private String[] oilStoreListBeanListDataToArray1() {
        int size = oilGradeListBeen.size();
        String[] items = new String[size];
        for (int i = 0; i < size; i++) {
            items[i] = oilGradeListBeen.get(i).getOil_item_name();
        }
        return items;
    }

    /**
     * 选择分公司dialog
     */
    private void showOilStoreList2(String[] items) {
        new AlertDialog.Builder(this).setTitle("选择分公司").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                TakeoilFilterListForm.DataBean.BranchListBean branchListBean = branchListBeen.get(i);
                textYP.setText(branchListBean.getBranch_name());
                textYP.setTextColor(getResources().getColor(R.color.main_orgen));
                // The branch code becomes the active branch filter and is combined with the
                // current grade and store choices.
                branch_code = branchListBean.getBranch_code();
                queryStr = editSearch.getText().toString().trim();
                requestData(queryStr, "", oil_grade, branch_code, store_id);
            }
        }).show();
    }

    /**
     * Builds the labels in branchListBeen order so the dialog index matches the list index.
     */
    private String[] oilStoreListBeanListDataToArray2() {
        int size = branchListBeen.size();
        String[] items = new String[size];
        for (int i = 0; i < size; i++) {
            items[i] = branchListBeen.get(i).getBranch_name();
        }
        return items;
    }

    /**
     * 选择油库dialog
     */
    private void showOilStoreList3(String[] items) {
        new AlertDialog.Builder(this).setTitle("选择油库").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                TakeoilFilterListForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeen.get(i);
                textYK.setText(oilStoreListBean.getStore_name());
                textYK.setTextColor(getResources().getColor(R.color.main_orgen));
                // The store id becomes the active store filter and is combined with the current
                // grade and branch choices.
                store_id = oilStoreListBean.getStore_id();
                queryStr = editSearch.getText().toString().trim();
                requestData(queryStr, "", oil_grade, branch_code, store_id);
            }
        }).show();
    }

    /**
     * Builds the labels in oilStoreListBeen order so the dialog index matches the list index.
     */
    private String[] oilStoreListBeanListDataToArray3() {
        int size = oilStoreListBeen.size();
        String[] items = new String[size];
        for (int i = 0; i < size; i++) {
            items[i] = oilStoreListBeen.get(i).getStore_name();
        }
        return items;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads with the current search and filters whenever the activity comes back to the
        // foreground, for example after a detail screen closes, so order changes made there are
        // shown.
        requestData(queryStr, "", oil_grade, branch_code, store_id);
    }

}
