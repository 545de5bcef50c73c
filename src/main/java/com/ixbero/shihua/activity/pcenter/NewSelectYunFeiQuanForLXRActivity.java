/*
 * Lets the user pick at most one freight coupon and hands it back to the calling screen. initData
 * copies order details from the launching intent's extras into fields. requestYouHuiQuanData posts
 * them with fixed coupon-type and buy-mode values. On success the returned list replaces data, and
 * initRecyclerView binds it to the ListView. Item clicks flip the isSel flags on those list
 * objects, and the confirm button later scans data for the first flagged coupon and returns it
 * with RESULT_OK.
 */
package com.ixbero.shihua.activity.pcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.NewSelectYunFeiQuanAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.NewKeYongYouHuiQuan;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitleText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 选择运费券
 */
public class NewSelectYunFeiQuanForLXRActivity extends BaseActivity {
    @ViewInject(R.id.ac_select_youhuiquan_title)
    private CustomTitleText mCustomTitle;
    @ViewInject(R.id.lv_main)
    ListView mListView;
    public NewSelectYunFeiQuanAdapter mAdatper;
    /**
     * Order details copied from the intent extras in initData and sent unchanged as request
     * parameters.
     */
    private String kehuId, volume, ypId, ykId, fengongsiId, zongjine, yugujuli, yuguyunfei, dunyouyunfei;
    /**
     * Starts empty, so the confirm button finds no selection before the response arrives;
     * onSuccess replaces it with the server list.
     */
    private List<NewKeYongYouHuiQuan> data = new ArrayList<>();
    /**
     * Taken from the "youhuiquan_id" extra, and reset to an empty string whenever a usable coupon
     * row is clicked.
     */
    public String youhuiquanId;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_select_yunfeiquan);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("选择运费券");
        mCustomTitle.setRightTitle("确认");
    }

    private String chengYunSId = "";
    private String original_oiltonfare = "";
    private String promotionId = "";
    private String lowestPriceId = "";

    @Override
    protected void initData() {
        // Each getExtras() call assumes the launching intent carries a bundle. A key that is
        // absent yields null, which then goes into the request map as is.
        kehuId = getIntent().getExtras().getString("customer_id");
        volume = getIntent().getExtras().getString("volume");
        ypId = getIntent().getExtras().getString("youpinid");
        ykId = getIntent().getExtras().getString("youkuid");
        fengongsiId = getIntent().getExtras().getString("branch_code");
        zongjine = getIntent().getExtras().getString("totaljine");
        yugujuli = getIntent().getExtras().getString("yugujuli");
        yuguyunfei = getIntent().getExtras().getString("yuguyunfei");
        youhuiquanId = getIntent().getExtras().getString("youhuiquan_id");
        dunyouyunfei = getIntent().getExtras().getString("oil_ton_fare");
        chengYunSId = getIntent().getExtras().getString("chengyunshang");
        original_oiltonfare = getIntent().getExtras().getString("original_oiltonfare");
        promotionId = getIntent().getExtras().getString("promotion_id");
        lowestPriceId = getIntent().getExtras().getString("lowest_price_id");
        requestYouHuiQuanData();
    }

    public void requestYouHuiQuanData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("coupon_type", "2");// 运费券
        params.put("customer_id", kehuId);// 客户id
        params.put("oil_item_id", ypId);// 油品id
        params.put("store_id", ykId);// 油库id
        params.put("distance", yugujuli);
        params.put("trans_cost", yuguyunfei);
        params.put("unit_code", fengongsiId);// 分公司id

        params.put("total_amount", zongjine);
        params.put("buy_volume", volume);
        params.put("buy_mode", "0");

        params.put("oil_ton_fare", dunyouyunfei);
        params.put("company_id", chengYunSId);
        params.put("original_oiltonfare", original_oiltonfare);
        params.put("promotion_id", promotionId);
        params.put("lowest_price_id", lowestPriceId);
        // The callback runs only on success and the list is built there, so the screen shows no
        // rows until the response arrives.
        okHttpHelper.post(Contants.API.KEYONGYOUHUIQUAN3, params, new SpotsCallback<BaseBean<NewKeYongYouHuiQuan>>(this) {
            @Override
            public void onSuccess(String msg, BaseBean<NewKeYongYouHuiQuan> datas) throws IOException {
                data = datas.getData();
                initRecyclerView();
            }
        });
    }

    private void initRecyclerView() {
        // The adapter receives the activity twice plus the customer id. It is recreated on every
        // response, and so is the click listener below, which resets its remembered position.
        mAdatper = new NewSelectYunFeiQuanAdapter(this, this, kehuId);
        mAdatper.setDatas(data);
        mListView.setAdapter(mAdatper);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Position of the row this listener last selected, or -1 when none; it lives only in
            // this listener instance.
            int currentNum = -1;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A cas_use of "0" marks the coupon as unusable and leaves the selection
                // unchanged. If is_receive is also "0", the toast says the coupon must be received
                // first; otherwise it says the coupon cannot be used. Both fields must be non-null
                // here.
                if (data.get(position).getCas_use().equals("0")) {
                    if (data.get(position).getIs_receive().equals("0")) {
                        ToastUtils.show(NewSelectYunFeiQuanForLXRActivity.this, "该运费券还未领取，请先领取运费券后使用");
                    } else {
                        ToastUtils.show(NewSelectYunFeiQuanForLXRActivity.this, "该运费券无法使用");
                    }

                    return;
                } else {
                    youhuiquanId = "";
                    for (NewKeYongYouHuiQuan youHuiQuan : data) {
                        youHuiQuan.setSel(false);
                    }
                    // Clicking toggles a single selection. With nothing selected, clicking row 2
                    // selects it and sets currentNum to 2. Clicking row 2 again clears all flags
                    // and sets -1. Clicking row 3 instead moves the flag to row 3.
                    if (currentNum == -1) {
                        data.get(position).setSel(true);
                        currentNum = position;
                    } else if (currentNum == position) {
                        for (NewKeYongYouHuiQuan youHuiQuan : data) {
                            youHuiQuan.setSel(false);
                        }
                        currentNum = -1;
                    } else if (currentNum != position) {
                        for (NewKeYongYouHuiQuan youHuiQuan : data) {
                            youHuiQuan.setSel(false);
                        }
                        data.get(position).setSel(true);
                        currentNum = position;
                    }
                    // Redraws the rows so the changed isSel flags show.
                    mAdatper.notifyDataSetChanged();
                }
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
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the first coupon with isSel set. With none selected the result is still
                // RESULT_OK, and the "coupon" extra carries null.
                NewKeYongYouHuiQuan coupon = null;
                for (NewKeYongYouHuiQuan youhuiquan : data) {
                    if (youhuiquan.isSel()) {
                        coupon = youhuiquan;
                        break;
                    }
                }
                Intent intent = new Intent();
                if (coupon == null) {
                    intent.putExtra("coupon", coupon);
                } else {
                    intent.putExtra("coupon", coupon);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
