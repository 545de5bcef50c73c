/*
 * Shows one customer's stock records as a paged two-column grid, filtered by three dropdown
 * selections. initData reads the customer id and posts it to the form endpoint, whose reply fills
 * the three option lists; only then is the first list request sent. Each label opens a popup over
 * its option list, and a pick stores that option's id, updates the label and requests the list
 * again with all three current filters. Pager delivers pages to load, refresh and loadMore, and
 * tapping a grid item opens the second detail screen with that item's data.
 */
package com.ixbero.shihua.activity.index.kecunguanli;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.KeCunGuanLiDetailAdapter;
import com.ixbero.shihua.adapter.PopLtdAdapter;
import com.ixbero.shihua.adapter.PopYkAdapter;
import com.ixbero.shihua.adapter.PopYpAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.KeCunGuanLiDetail;
import com.ixbero.shihua.bean.KeCunGuanLiForm;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyGridLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/*
* 客存管理详情(LTD)
* */
public class KeCunGuanLiDetailActivity extends BaseActivity implements Pager.OnPageListener {

    /**
     * Created only in load; refresh and loadMore use it, so they rely on load having run at least
     * once.
     */
    private KeCunGuanLiDetailAdapter mAdatper;
    /**
     * Read from the launching intent and sent with both the form request and every list request,
     * then passed on to the next screen.
     */
    private String customerID;
    /**
     * Each show method builds a new popup and overwrites its field, so the matching dismiss method
     * only reaches the most recently shown one.
     */
    private PopupWindow ltdPopupWindow;
    private PopupWindow ypPopupWindow;
    private PopupWindow ykPopupWindow;

    @ViewInject(R.id.ac_kecunguanlidetail_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_kecunguanlidetail_ltd)
    private TextView textLtd;
    @ViewInject(R.id.ac_kecunguanlidetail_yp)
    private TextView textYP;
    @ViewInject(R.id.ac_kecunguanlidetail_yk)
    private TextView textYK;
    @ViewInject(R.id.ac_kecunguanlidetail_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_kecunguanlidetail_rlv)
    private RecyclerView mRecyclerView;
    /**
     * Start empty, so a popup opened before the form reply arrives shows no options; onSuccess
     * swaps in the server's lists.
     */
    private List<KeCunGuanLiForm.DataBean.BranchListBean> branchListBeanListData = new ArrayList<>();
    private List<KeCunGuanLiForm.DataBean.OilTypeListBean> oilTypeListBeanListData = new ArrayList<>();
    private List<KeCunGuanLiForm.DataBean.OilStoreListBean> oilStoreListBeanListData = new ArrayList<>();
    /**
     * Selected filter ids, null until the user picks from the matching popup.
     */
    private String branchCode;
    private String oilType;
    private String storeId;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kecunguanlidetail);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("客存管理详情");
    }

    @Override
    protected void initData() {
        // Taken from the intent extras under the "customer_id" key.
        customerID = getIntent().getExtras().getString("customer_id");
        // The list request is chained inside this request's success callback, so the options are
        // loaded before the first page is fetched.
        requestFormData();
    }

    private void requestFormData() {
        HashMap<String, Object> params = new HashMap<>();
        // user_type is sent only when the application holds a second user object.
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        params.put("customer_id", customerID);
        okHttpHelper.post(Contants.API.KECUNGUANLIDETAILFORM, params, new SpotsCallback<KeCunGuanLiForm>(this) {
            @Override
            public void onSuccess(String code, KeCunGuanLiForm keCunGuanLiForm) throws IOException {
                // These fields are reassigned rather than filled in place; popups read the fields
                // again when they are next opened.
                branchListBeanListData = keCunGuanLiForm.getData().getBranch_list();
                oilTypeListBeanListData = keCunGuanLiForm.getData().getOil_type_list();
                oilStoreListBeanListData = keCunGuanLiForm.getData().getOil_store_list();
                // On the first call all three filters are still null, so only customer_id and, if
                // present, user_type are sent.
                requestData(branchCode, oilType, storeId);
            }
        });
    }

    private void requestData(String branchCode, String oilType, String storeId) {
        HashMap<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        params.put("customer_id", customerID);
        // TextUtils.isEmpty is true for both null and "", so unset filters are left out entirely;
        // for example, with only an oil type chosen the params are user_type, customer_id and
        // oil_type.
        if (!TextUtils.isEmpty(branchCode)) {
            params.put("branch_code", branchCode);
        }
        if (!TextUtils.isEmpty(oilType)) {
            params.put("oil_type", oilType);
        }
        if (!TextUtils.isEmpty(storeId)) {
            params.put("store_id", storeId);
        }
        // Each call builds a fresh Pager bound to the refresh layout with load-more enabled,
        // parses replies as Page of KeCunGuanLiDetail and reports results back through this
        // activity's OnPageListener methods.
        new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.API.KECUNGUANLIDETAILLIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<KeCunGuanLiDetail>>() {
                }.getType())
                .request();
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textLtd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLtdPopupWindow(textLtd);
            }
        });
        textYP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYpPopupWindow(textYP);
            }
        });
        textYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYkPopupWindow(textYK);
            }
        });
    }

    @Override
    public void load(List datas, int totalPage) {
        // A new adapter and layout manager are set on every load, replacing whatever the grid
        // showed before.
        mAdatper = new KeCunGuanLiDetailAdapter(this, R.layout.item_kecunguanlidetail, datas);
        mRecyclerView.setAdapter(mAdatper);
        // Span count 2 lays items out in two columns.
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 2));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the tapped item itself plus its branch name, the customer id and its
                // orderable and frozen volumes as separate extras.
                Intent intent = new Intent(KeCunGuanLiDetailActivity.this, KeCunGuanLiDetail2Activity.class);
                intent.putExtra("kecunguanli", mAdatper.getItem(position));
                intent.putExtra("kecunguanli", mAdatper.getItem(position));
                intent.putExtra("kecunguanliltd", mAdatper.getItem(position).getBranch_name());
                intent.putExtra("customer_id", customerID);
                // 可订购
                intent.putExtra("can_order_volume", mAdatper.getItem(position).getCan_order_volume());
                // 冻结量
                intent.putExtra("frozen_volume", mAdatper.getItem(position).getFrozen_volume());
                startActivity(intent);
            }
        });
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Replaces the adapter's data with the new first page and jumps back to the top.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdatper.loadMoreData(datas);
        // Appends the next page and scrolls to the last item, whose index is the new data size
        // minus one.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    @SuppressWarnings("deprecation")
    private void showLtdPopupWindow(View v) {
        // All three popups inflate the same layout and fill its list with a different option list.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_order_type, null);
        ListView listView = (ListView) contentView.findViewById(R.id.lv);
        PopLtdAdapter adapter = new PopLtdAdapter(this, branchListBeanListData, R.layout.item_pop);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the popup, shows the picked name on the label, stores its item_id as the
                // branch code and refetches with the other two filters unchanged.
                dismissLtdPopupWindow();
                textLtd.setText(branchListBeanListData.get(position).getItem_name());
                branchCode = branchListBeanListData.get(position).getItem_id();
                requestData(branchCode, oilType, storeId);
            }
        });
        // The fourth argument makes the popup focusable, and it spans the full width below the
        // anchor with height wrapping its list.
        ltdPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ltdPopupWindow.setTouchable(true);
        ltdPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal handling.
                return false;
            }
        });
        // getDrawable(int) is the deprecated overload, which is what the SuppressWarnings
        // annotation covers.
        ltdPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        ltdPopupWindow.showAsDropDown(v);
    }

    /**
     * The null check covers the case where the popup was never shown, and isShowing avoids
     * dismissing one that is already closed.
     */
    private void dismissLtdPopupWindow() {
        if (ltdPopupWindow != null && ltdPopupWindow.isShowing()) {
            ltdPopupWindow.dismiss();
        }
    }

    @SuppressWarnings("deprecation")
    private void showYpPopupWindow(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_order_type, null);
        ListView listView = (ListView) contentView.findViewById(R.id.lv);
        PopYpAdapter adapter = new PopYpAdapter(this, oilTypeListBeanListData, R.layout.item_pop);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismissYpPopupWindow();
                textYP.setText(oilTypeListBeanListData.get(position).getItem_name());
                // Only the oil type filter changes; branchCode and storeId keep their earlier
                // values.
                oilType = oilTypeListBeanListData.get(position).getItem_id();
                requestData(branchCode, oilType, storeId);
            }
        });
        ypPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ypPopupWindow.setTouchable(true);
        ypPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        ypPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        ypPopupWindow.showAsDropDown(v);
    }

    /**
     * Same guard as the first dismiss method, for the oil type popup.
     */
    private void dismissYpPopupWindow() {
        if (ypPopupWindow != null && ypPopupWindow.isShowing()) {
            ypPopupWindow.dismiss();
        }
    }

    @SuppressWarnings("deprecation")
    private void showYkPopupWindow(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_order_type, null);
        ListView listView = (ListView) contentView.findViewById(R.id.lv);
        PopYkAdapter adapter = new PopYkAdapter(this, oilStoreListBeanListData, R.layout.item_pop);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismissYkPopupWindow();
                textYK.setText(oilStoreListBeanListData.get(position).getItem_name());
                // The stored id becomes store_id in the next request once it is non-empty.
                storeId = oilStoreListBeanListData.get(position).getItem_id();
                requestData(branchCode, oilType, storeId);
            }
        });
        ykPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ykPopupWindow.setTouchable(true);
        ykPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        ykPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.message_content));
        ykPopupWindow.showAsDropDown(v);
    }

    /**
     * Same guard, for the store popup.
     */
    private void dismissYkPopupWindow() {
        if (ykPopupWindow != null && ykPopupWindow.isShowing()) {
            ykPopupWindow.dismiss();
        }
    }
}
