/*
 * Lets the user pick at most one coupon to apply to an order. The order values passed in the
 * intent are posted, under keys such as customer_id, oil_item_id, buy_volume and total_amount, to
 * the available-coupon endpoint, and the returned list fills a ListView. Tapping a usable row
 * selects it, tapping it again clears it, and tapping another row moves the selection; unusable
 * rows only show a message. Confirm returns the first selected coupon, or none, as the coupon
 * extra with RESULT_OK.
 */
package com.ixbero.shihua.activity.pcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.NewSelectYHQListAdapter;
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

public class NewSelectYouHuiQuanForLXRActivity extends BaseActivity {

    @ViewInject(R.id.ac_select_youhuiquan_title)
    private CustomTitleText mCustomTitle;
    @ViewInject(R.id.lv_main)
    ListView mListView;


    private String kehuId;
    private String volume;
    private String ypId;
    private String ykId;
    private String fengongsiId;
    /**
     * Public and read from the intent, then cleared to an empty string whenever a usable row is
     * tapped. It is not sent with the coupon request.
     */
    public String youhuiquanId;
    private String zongjine;
    private String yugujuli;
    private String yuguyunfei;
    private String chengYunSId="";
    private String promotionId="";

    public NewSelectYHQListAdapter mAdatper;
    /**
     * Starts as an empty list so that Confirm can loop over it before the response arrives; each
     * successful response replaces it.
     */
    private List<NewKeYongYouHuiQuan> data=new ArrayList<>();
    private String lowestPriceId = "";
    private String dunyouyunfei;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_select_youhuiquan);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mCustomTitle.setTitle("选择优惠券");
        mCustomTitle.setRightTitle("确认");

    }

    @Override
    protected void initData() {

        // Every value comes from the extras, so a missing key yields null, and that null is put
        // into the request map as is.
        kehuId = getIntent().getExtras().getString("customer_id");
        volume = getIntent().getExtras().getString("volume");
        ypId = getIntent().getExtras().getString("youpinid");
        ykId = getIntent().getExtras().getString("youkuid");
        fengongsiId = getIntent().getExtras().getString("branch_code");
        zongjine = getIntent().getExtras().getString("totaljine");
        yugujuli = getIntent().getExtras().getString("yugujuli");
        yuguyunfei = getIntent().getExtras().getString("yuguyunfei");
        youhuiquanId = getIntent().getExtras().getString("youhuiquan_id");
        chengYunSId = getIntent().getExtras().getString("chengyunshang");
        promotionId = getIntent().getExtras().getString("promotion_id");
        lowestPriceId = getIntent().getExtras().getString("lowest_price_id");
        requestYouHuiQuanData();

    }
    public  void requestYouHuiQuanData() {

        HashMap<String, Object> hashMap = new HashMap<>();
        // coupon_type and buy_mode are fixed strings, and oil_ton_fare is always sent empty.
        hashMap.put("coupon_type", "1");
        hashMap.put("customer_id",kehuId);
        hashMap.put("oil_item_id", ypId);
        hashMap.put("store_id",ykId);
        hashMap.put("distance",yugujuli);
        hashMap.put("trans_cost",yuguyunfei);
        hashMap.put("unit_code",fengongsiId);
        hashMap.put("total_amount",zongjine);
        hashMap.put("buy_volume", volume);
        hashMap.put("buy_mode","0");
        hashMap.put("oil_ton_fare","");
        hashMap.put("company_id",chengYunSId);
        hashMap.put("promotion_id",promotionId);
        hashMap.put("lowest_price_id",lowestPriceId);
        okHttpHelper.post(Contants.API.KEYONGYOUHUIQUAN3, hashMap, new SpotsCallback<BaseBean<NewKeYongYouHuiQuan>>(this) {
            @Override
            public void onSuccess(String url, BaseBean<NewKeYongYouHuiQuan> response) throws IOException {


                // The response list replaces data, and a new adapter and click listener are built
                // around it.
                data = response.getData();
                initRecyclerView();

            }
        });

    }

    private void initRecyclerView() {

        // The adapter is given this activity and the customer id along with the list.
        mAdatper = new NewSelectYHQListAdapter(this,this,kehuId);
        mAdatper.setDatas(data);
        mListView.setAdapter(mAdatper);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // selectedPosition lives inside this listener, so it starts again at -1 whenever a
            // reload installs a new listener.
            int selectedPosition = -1;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A cas_use of 0 marks a coupon that cannot be used. An is_receive of 0 then means
                // it has not been claimed yet. In both cases only a message is shown and the
                // selection is left as it was.
                if (data.get(position).getCas_use().equals("0")) {
                    if (data.get(position).getIs_receive().equals("0")) {

                        ToastUtils.show(NewSelectYouHuiQuanForLXRActivity.this,"该优惠券还未领取，请先领取优惠券后使用");
                    } else ToastUtils.show(NewSelectYouHuiQuanForLXRActivity.this,"该优惠券无法使用");

                } else {
                    youhuiquanId = "";

                    // 下面是实现单选功能的主要代码
                    for (NewKeYongYouHuiQuan keYongYouHuiQuan : data) {
                        keYongYouHuiQuan.setSel(false);
                    }
                    // Single selection. For example, taps on rows 2, 2 and 4 first select row 2,
                    // then clear it and reset to -1, then leave row 4 selected.
                    if (selectedPosition == -1) {
                        // 从未点击过
                        data.get(position).setSel(true);
                        selectedPosition = position;
                    } else if (selectedPosition == position) {
                        for (NewKeYongYouHuiQuan keYongYouHuiQuan : data) {
                            keYongYouHuiQuan.setSel(false);
                        }
                        selectedPosition = -1;
                    } else if (selectedPosition != position) {
                        for (NewKeYongYouHuiQuan keYongYouHuiQuan : data) {
                            keYongYouHuiQuan.setSel(false);
                        }
                        data.get(position).setSel(true);
                        selectedPosition = position;
                    }

                    // Redraws the rows so the changed sel flags become visible.
                    mAdatper.notifyDataSetChanged();
                }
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

        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Takes the first row flagged as selected. With no selection the extra is put as
                // null, so the caller receives a coupon key with no value.
                NewKeYongYouHuiQuan coupon = null;
                for (NewKeYongYouHuiQuan quan : data) {
                    if (quan.isSel()) {
                        coupon = quan;
                        break;
                    }
                }
                Intent intent = new Intent();
                if (null != coupon) {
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
