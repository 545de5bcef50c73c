/*
 * Shows one customer's stock entry in detail. The header comes from intent extras and two network
 * requests fill the rest. initData reads a serialized KeCunGuanLiDetail and several strings, fills
 * the header TextViews, and then starts both requests. requestData pages a detail list into a
 * two-column grid through the OnPageListener callbacks. requestFormData fetches the customer's
 * branch list, and selectCurrentLtd turns it into numbered rows that mark the branch named by the
 * kecunguanliltd extra.
 */
package com.ixbero.shihua.activity.index.kecunguanli;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.KeCunGuanLiDetail2Adapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.KeCunGuanLiDetail;
import com.ixbero.shihua.bean.KeCunGuanLiDetail2;
import com.ixbero.shihua.bean.KeCunGuanLiForm;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyGridLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class KeCunGuanLiDetail2Activity extends BaseActivity implements Pager.OnPageListener {
    @ViewInject(R.id.ac_kecunguanlidetail_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_kecunguanlidetail_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_kecunguanlidetail2_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_kecunguanlidetail_layout)
    private LinearLayout linearLayout;
    @ViewInject(R.id.ac_kecunguanlidetail2_ltd)
    private TextView textLtd;
    @ViewInject(R.id.ac_kecunguanlidetail2_customerid)
    private TextView textCustomerId;
    @ViewInject(R.id.ac_kecunguanlidetail2_yk)
    private TextView textYK;
    @ViewInject(R.id.ac_kecunguanlidetail2_yp)
    private TextView textYP;
    @ViewInject(R.id.ac_kecunguanlidetail2_sl)
    private TextView textSL;
    @ViewInject(R.id.ac_ketiyouliang_sl)
    private TextView textKTYL;
    @ViewInject(R.id.ac_dongjieliang_sl)
    private TextView textDJL;
    /**
     * ketiyouliang and dongjieliang hold the can_order_volume and frozen_volume extras, which are
     * shown as given with a ton suffix.
     */
    private String ketiyouliang;
    private String dongjieliang;
    private KeCunGuanLiDetail keCunGuanLiDetail;
    private String customerID;
    private String branchName;
    private KeCunGuanLiDetail2Adapter mAdatper;
    /**
     * Starts as an empty list and is replaced by the branch list from the form response.
     */
    private List<KeCunGuanLiForm.DataBean.BranchListBean> branchListBeanListData = new ArrayList<>();

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kecunguanlidetail2);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("客存管理详情");
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras and a KeCunGuanLiDetail under "kecunguanli",
        // because both are dereferenced here and again when the requests are built.
        customerID = getIntent().getExtras().getString("customer_id");
        branchName = getIntent().getExtras().getString("kecunguanliltd");
        keCunGuanLiDetail = (KeCunGuanLiDetail) getIntent().getExtras().getSerializable("kecunguanli");
        ketiyouliang = getIntent().getExtras().getString("can_order_volume");
        dongjieliang = getIntent().getExtras().getString("frozen_volume");
        textLtd.setText(keCunGuanLiDetail.getBranch_name());
        textCustomerId.setText("客户账号：" + keCunGuanLiDetail.getCustomer_id());
        textYK.setText("油库：" + keCunGuanLiDetail.getStore_name());
        textYP.setText("油品：" + keCunGuanLiDetail.getOil_name());
        // rest_volume is turned into a string by concatenation and then passed through
        // FloatUtil.subZeroAndDot before the ton suffix is appended.
        textSL.setText(FloatUtil.subZeroAndDot(keCunGuanLiDetail.getRest_volume()+"") + "吨");
        textKTYL.setText(ketiyouliang + "吨");
        textDJL.setText(dongjieliang + "吨");
        // The two requests are independent and either may finish first. The grid and the branch
        // rows fill separate views.
        requestData();
        requestFormData();
    }

    /**
     * Narrows the paged list to this entry by sending the customer_id extra together with the
     * branch code, oil type and store id from the serialized detail. user_type is added only when
     * a user object exists.
     */
    private void requestData() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null)
            paramsMap.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        paramsMap.put("customer_id", customerID);
        paramsMap.put("branch_code", keCunGuanLiDetail.getBranch_code());
        paramsMap.put("oil_type", keCunGuanLiDetail.getOil_type());
        paramsMap.put("store_id", keCunGuanLiDetail.getStore_id());
        new Pager().newBuidler()
                .putParams(paramsMap)
                .setUrl(Contants.API.KECUNGUANLIDETAILLIST2)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<KeCunGuanLiDetail2>>() {
                }.getType())
                .request();
    }

    private void requestFormData() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null)
            paramsMap.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        paramsMap.put("customer_id", customerID);
        // SpotsCallback is given this activity. Only onSuccess is overridden, so the branch rows
        // are built only after a successful response.
        okHttpHelper.post(Contants.API.KECUNGUANLIDETAILFORM, paramsMap, new SpotsCallback<KeCunGuanLiForm>(this) {
            @Override
            public void onSuccess(String method, KeCunGuanLiForm data) throws IOException {
                branchListBeanListData = data.getData().getBranch_list();
                selectCurrentLtd();
            }
        });
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Adds one inflated row per branch to linearLayout, numbered from 1, without removing rows
     * that are already there. For example, with three branches where the second one's item_name
     * equals branchName, the rows read "1.", "2." and "3.", and only row 2 shows the isltd marker.
     */
    private void selectCurrentLtd() {
        for (int i = 0; i < branchListBeanListData.size(); i++) {
            View itemViewKeCunDetail = View.inflate(this, R.layout.item_item_kecundetail, null);
            TextView num = (TextView) itemViewKeCunDetail.findViewById(R.id.num);
            TextView ltd = (TextView) itemViewKeCunDetail.findViewById(R.id.ltd);
            TextView isltd = (TextView) itemViewKeCunDetail.findViewById(R.id.isltd);
            num.setText((i + 1) + ".");
            ltd.setText(branchListBeanListData.get(i).getItem_name());
            // Uses an exact, case-sensitive String.equals on the name. A branch whose name differs
            // only in spacing or case is not marked.
            if (branchListBeanListData.get(i).getItem_name().equals(branchName)) {
                isltd.setVisibility(View.VISIBLE);
            } else {
                isltd.setVisibility(View.GONE);
            }
            linearLayout.addView(itemViewKeCunDetail);
        }
    }

    @Override
    public void load(List datas, int totalPage) {
        mAdatper = new KeCunGuanLiDetail2Adapter(this, R.layout.item_kecunguanlidetail2, datas);
        mRecyclerView.setAdapter(mAdatper);
        // FullyGridLayoutManager is given a span count of 2, so the detail items are laid out two
        // per row.
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 2));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Replaces the grid's items with the refreshed page and scrolls back to the first item.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdatper.loadMoreData(datas);
        // Scrolls to the last item after appending. For example, 10 existing items plus 6 new ones
        // gives position 15.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }
}
