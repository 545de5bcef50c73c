/*
 * Shows a read-only detail form for one order. It reads an order id from the launching Intent,
 * posts it to a form-detail endpoint and fills the screen from the parsed response. The success
 * callback stores the response's store and carrier lists in fields first, because initDetail reads
 * those fields rather than the lists on the bean it receives. Up to three stores and up to seven
 * carriers are shown in fixed rows that are revealed according to the list size, and any entries
 * beyond those counts are not displayed. Attached image URLs fill a grid, and tapping any cell
 * opens a viewer that receives the whole list.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ImgAdapter;
import com.ixbero.shihua.bean.NewYPJSYunFeiDetail;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class YPJSYunFeiActivity2 extends BaseActivity {

    public static final String TAG = "YPJSYunFeiActivity2";
    @ViewInject(R.id.ac_ypjs_yunfei1_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView tvKHMC;
    @ViewInject(R.id.ac_ypjs_address)
    private TextView tvDZ;
    @ViewInject(R.id.ac_ypjs_youku)
    private TextView tvCGYK1;
    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutCGYK1;
    @ViewInject(R.id.ac_ypjs_yunfei1_recycleview)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_ypjs_beizhu)
    private EditText etBZ;
    @ViewInject(R.id.ac_ypjs_btn)
    private Button btnTJ;
    @ViewInject(R.id.ac_addcar1_gl)
    private TextView tvADDCYS;
    @ViewInject(R.id.ac_addcar_gl)
    private TextView tvADDYK;
    @ViewInject(R.id.ac_ypjs_yunfei1_add)
    private ImageView imageADDTP;
    @ViewInject(R.id.ac_ypjs_select1)
    private TextView tvSC0;
    @ViewInject(R.id.ac_ypjs_youku1)
    private TextView tvCGYK2;
    @ViewInject(R.id.ac_ypjs_select3)
    private TextView tvSC1;
    @ViewInject(R.id.layout_youku1)
    private LinearLayout layoutYK1;
    @ViewInject(R.id.ac_ypjs_youku2)
    private TextView tvCGYK3;
    @ViewInject(R.id.ac_ypjs_shanchu2)
    private TextView tvSC2;
    @ViewInject(R.id.layout_youku2)
    private LinearLayout layoutYK2;
    @ViewInject(R.id.ac_ypjs_shanchu3)
    private TextView tvSC3;
    @ViewInject(R.id.ac_ypjs_shanchu4)
    private TextView tvSC4;
    @ViewInject(R.id.ac_ypjs_shanchu5)
    private TextView tvSC5;
    @ViewInject(R.id.ac_ypjs_shanchu6)
    private TextView tvSC6;
    @ViewInject(R.id.ac_ypjs_shanchu7)
    private TextView tvSC7;
    /**
     * Starts empty so that the size checks in initDetail have a list to test; a successful
     * response replaces the list rather than adding to it.
     */
    private List<NewYPJSYunFeiDetail.DataBean.OilStoreListBean> oilStoreListBeen = new ArrayList<>();
    private List<NewYPJSYunFeiDetail.DataBean.TransCompanyListBean> transCompanyListBeen = new ArrayList<>();

    private String orderId;
    @ViewInject(R.id.ac_ypjs_chengyunshang)
    private TextView tvCYS1;
    @ViewInject(R.id.ac_ypjs_chengyunshang1_rl)
    private LinearLayout layoutCYS2;
    @ViewInject(R.id.ac_ypjs_chengyunshang1)
    private TextView tvCYS2;
    @ViewInject(R.id.ac_ypjs_chengyunshang2_rl)
    private LinearLayout layoutCYS3;
    @ViewInject(R.id.ac_ypjs_chengyunshang2)
    private TextView tvCYS3;
    @ViewInject(R.id.ac_ypjs_chengyunshang3_rl)
    private LinearLayout layoutCYS4;
    @ViewInject(R.id.ac_ypjs_chengyunshang3)
    private TextView tvCYS4;
    @ViewInject(R.id.ac_ypjs_chengyunshang4_rl)
    private LinearLayout layoutCYS5;
    @ViewInject(R.id.ac_ypjs_chengyunshang4)
    private TextView tvCYS5;
    @ViewInject(R.id.ac_ypjs_chengyunshang5_rl)
    private LinearLayout layoutCYS6;
    @ViewInject(R.id.ac_ypjs_chengyunshang5)
    private TextView tvCYS6;
    @ViewInject(R.id.ac_ypjs_chengyunshang6_rl)
    private LinearLayout layoutCYS7;
    @ViewInject(R.id.ac_ypjs_chengyunshang6)
    private TextView tvCYS7;
    @ViewInject(R.id.ac_ypjs_chengyunshang_rl)
    private LinearLayout layoutCYS1;
    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView tvXZDZ;
    @ViewInject(R.id.ac_yugujuli)
    private TextView tvYGJL1;
    @ViewInject(R.id.ac_ypjs_juli1)
    private TextView tvYGJL2;
    @ViewInject(R.id.ac_ypjs_juli2)
    private TextView tvYGJL3;
    private String caigouYK1, caigouYK2, caigouYK3;
    private String chengyunS1, chengyunS2, chengyunS3, chengyunS4, chengyunS5, chengyunS6, chengyunS7;
    private String kehuMC, peisongDZ;
    private String yuguJL1, yuguJL2, yuguJL3;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ypjs_yunfei2);
    }

    @Override
    protected void initView(Bundle savedInstanceData) {
        customTitle.setTitle("一票申请");
        // The add-image control is hidden because this screen only displays a form that already
        // exists.
        imageADDTP.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The "order_id" extra is what every later request depends on; if it is missing or empty,
        // requestForm returns at once and the views keep their layout defaults.
        orderId = getIntent().getExtras().getString("order_id");

        requestForm();
    }

    private void requestForm() {

        //请求订单详情
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        // The callback is tied to this activity and receives the response already parsed into
        // NewYPJSYunFeiDetail.
        okHttpHelper.post(Contants.API.QIANZHISPFORMDETAIL, params, new SpotsCallback<NewYPJSYunFeiDetail>(this) {
            @Override
            public void onSuccess(String response, NewYPJSYunFeiDetail newYPJSYunFeiDetail) throws IOException {

                // These two assignments must come before initDetail, which reads the fields;
                // calling it first would show the previous (initially empty) lists.
                oilStoreListBeen = newYPJSYunFeiDetail.getData().getOil_store_list();
                transCompanyListBeen=newYPJSYunFeiDetail.getData().getTrans_company_list();
                initDetail(newYPJSYunFeiDetail.getData());


            }
            });

    }

    //绑定订单详情数据
    private void initDetail(NewYPJSYunFeiDetail.DataBean dataBean) {
        tvKHMC.setText(dataBean.getCustomer_name());
        tvDZ.setText(dataBean.getBuy_address());

        // Each store row after the first becomes visible only when the list is long enough. For
        // example, with two stores, row two is filled and shown, while row three keeps its layout
        // visibility. A fourth or later store is ignored.
        if (oilStoreListBeen.size() > 0) {
            tvCGYK1.setText(oilStoreListBeen.get(0).getStore_name());
            tvYGJL1.setText(oilStoreListBeen.get(0).getGuess_distance());
            if (oilStoreListBeen.size() > 1) {
                layoutYK1.setVisibility(View.VISIBLE);
                tvCGYK2.setText(oilStoreListBeen.get(1).getStore_name());
                tvYGJL2.setText(oilStoreListBeen.get(1).getGuess_distance());
            }
            if (oilStoreListBeen.size() > 2) {
                layoutYK2.setVisibility(View.VISIBLE);
                tvCGYK3.setText(oilStoreListBeen.get(2).getStore_name());
                tvYGJL3.setText(oilStoreListBeen.get(2).getGuess_distance());
            }
        }
        // Carriers follow the same pattern with seven rows, and the first row is always present.
        // For example, a list of five fills and reveals rows two to five and leaves rows six and
        // seven as the layout defines them.
        if (transCompanyListBeen.size()>0){
            tvCYS1.setText(transCompanyListBeen.get(0).getCompany_name());
            if (transCompanyListBeen.size()>1) {
                layoutCYS2.setVisibility(View.VISIBLE);
                tvCYS2.setText(transCompanyListBeen.get(1).getCompany_name());
            }
            if (transCompanyListBeen.size()>2) {
                layoutCYS3.setVisibility(View.VISIBLE);
                tvCYS3.setText(transCompanyListBeen.get(2).getCompany_name());
            }
            if (transCompanyListBeen.size()>3) {
                layoutCYS4.setVisibility(View.VISIBLE);
                tvCYS4.setText(transCompanyListBeen.get(3).getCompany_name());
            }
            if (transCompanyListBeen.size()>4) {
                layoutCYS5.setVisibility(View.VISIBLE);
                tvCYS5.setText(transCompanyListBeen.get(4).getCompany_name());
            }
            if (transCompanyListBeen.size()>5) {
                layoutCYS6.setVisibility(View.VISIBLE);
                tvCYS6.setText(transCompanyListBeen.get(5).getCompany_name());
            }
            if (transCompanyListBeen.size()>6) {
                layoutCYS7.setVisibility(View.VISIBLE);
                tvCYS7.setText(transCompanyListBeen.get(6).getCompany_name());
            }
        }
        // Images are optional; when there are none, the grid never gets an adapter or layout
        // manager and stays empty.
        if (dataBean.getImgs() != null && dataBean.getImgs().size() > 0) {

            initRecyclerView(dataBean.getImgs());
        }
        // The remark is placed in an editable field, but no code on this screen reads it back or
        // submits it.
        etBZ.setText(dataBean.getRemark());
    }

    @Override
    protected void initListener() {
        // Back only closes the screen; no state is saved or returned to the caller.
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView(List<String> strings) {
        // The caller already checks for null and empty, so this guard matters only for other
        // callers and keeps a GridLayoutManager from being built with zero columns.
        if (strings == null || strings.size() == 0) {

            return;
        }
        //1.构建ImageAdapter
        ImgAdapter imgAdapter = new ImgAdapter(this, R.layout.item_use_fk, strings, true);
        mRecyclerView.setHasFixedSize(true);
        //2.设置layoutManager，每行最多3列
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, strings.size() > 3 ? 3 : strings.size()));
        mRecyclerView.setAdapter(imgAdapter);

        imgAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(YPJSYunFeiActivity2.this, ImgChaKanActivity.class);
                // Every tap passes the full list as an array under "img", and the tapped position
                // is not sent, so the viewer gets the same data whichever cell was tapped.
                intent.putExtra("img", listToArray(strings));
                startActivity(intent);
            }
        });
    }

    private String[] listToArray(List<String> mData) {
        // Copies the elements in order into an array of the same size; an empty list yields an
        // empty array.
        String[] strings = new String[mData.size()];
        for (int i = 0; i < mData.size(); i++) {
            strings[i] = mData.get(i);
        }
        return strings;
    }
}
