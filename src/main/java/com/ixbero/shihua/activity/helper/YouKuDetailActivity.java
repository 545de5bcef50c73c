/*
 * Opens with a "store_id" extra and posts it to the oil-store endpoint. From the list in the
 * response, it shows the first entry whose store id matches: the name, the address and one line
 * per oil price. When the data is null or no entry matches, nothing is filled in and the views
 * stay as laid out.
 */
package com.ixbero.shihua.activity.helper;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.KuZhan;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

import java.io.IOException;
import java.util.HashMap;

/**
 * 油库详情：按 "store_id" 取油库信息，展示名称、地址和各油品挂牌价。
 */
public class YouKuDetailActivity extends BaseActivity {
    @ViewInject(R.id.ac_youku_detail_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_youku_detail_name)
    private TextView textName;
    @ViewInject(R.id.ac_youku_detail_address)
    private TextView textAddress;
    @ViewInject(R.id.ac_youku_detail_price)
    private TextView textPrice;

    private String storeId;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_youku_detail);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("油库详情");
    }

    @Override
    protected void initData() {
        // A missing extra posts a null store_id, and then no entry can match, since a match needs
        // a non-null id equal to it.
        storeId = getIntent().getStringExtra("store_id");
        HashMap<String, Object> params = new HashMap<>();
        params.put("store_id", storeId);
        okHttpHelper.post(Contants.API.OILSTORE, params, new SpotsCallback<BaseBean<KuZhan>>(this) {
            @Override
            public void onSuccess(String json, BaseBean<KuZhan> baseBean) throws IOException {
                if (baseBean.getData() == null) {
                    return;
                }
                // The response may hold several stores; only the first match is displayed.
                for (KuZhan kuZhan : baseBean.getData()) {
                    if (kuZhan.getStore_id() != null && kuZhan.getStore_id().equals(storeId)) {
                        showKuZhan(kuZhan);
                        return;
                    }
                }
            }
        });
    }

    private void showKuZhan(KuZhan kuZhan) {
        textName.setText(kuZhan.getStore_name());
        // A null reference name shows as an empty address rather than the text "null".
        textAddress.setText("地址：" + (kuZhan.getReference_name() == null ? "" : kuZhan.getReference_name()));
        StringBuilder price = new StringBuilder();
        if (kuZhan.getOil_price_list() != null) {
            for (KuZhan.OilPriceListBean bean : kuZhan.getOil_price_list()) {
                price.append(bean.getOil_item_name()).append("：")
                        .append(FloatUtil.subZeroAndDot("" + bean.getNormal_price())).append("元/吨  ")
                        .append(bean.getEffe_time()).append("\n");
            }
        }
        // trim drops the newline after the last line; with no price list, the text is empty.
        textPrice.setText(price.toString().trim());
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
}
