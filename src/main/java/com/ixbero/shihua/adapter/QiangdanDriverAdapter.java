/*
 * Fills each driver order row from DriverOrderForm with vehicle type, oil item and volume, store,
 * delivery address, estimated distance and cost, scheduled take time, creation time and order
 * state.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.DriverOrderForm;

import java.util.List;

/**
 * 车主取单列表页适配器
 */
public class QiangdanDriverAdapter extends SimpleAdapter<DriverOrderForm>{
    public QiangdanDriverAdapter(Context mContext, int mLayoutId, List<DriverOrderForm> mList) {
        super(mContext, mLayoutId, mList);
    }

    @Override
    protected void convert(BaseViewHolder holder, DriverOrderForm item) {
        TextView dialog_chexing = holder.getTextView(R.id.dialog_chexing);
        TextView dialog_youpin = holder.getTextView(R.id.dialog_youpin);
        TextView qiangdan_youku_name = holder.getTextView(R.id.qiangdan_youku_name);
        TextView qiangdan_address = holder.getTextView(R.id.qiangdan_address);
        TextView qiangdan_price_km = holder.getTextView(R.id.qiangdan_price_km);
        TextView qiangdan_tiyou_time = holder.getTextView(R.id.qiangdan_tiyou_time);
        TextView qiangdan_time = holder.getTextView(R.id.qiangdan_time);
        // dialog_sure and qiangdan_stetus both refer to the dialog_chakanxiangqing view, so the
        // order state set at the end is the text that view shows.
        TextView dialog_sure = holder.getTextView(R.id.dialog_chakanxiangqing);
        TextView qiangdan_stetus = holder.getTextView(R.id.dialog_chakanxiangqing);
                dialog_chexing.setText("需求车型："+item.getTanker_type());
                // Volume is shown in tons, e.g. item O and volume 30 give "O  30吨".
                dialog_youpin.setText(item.getOil_item_name()+"  "+item.getTake_volume()+"吨");
                qiangdan_youku_name.setText(item.getTake_store_name());
                qiangdan_address.setText(item.getDelivery_address());
                // Example: distance 12 and cost 500 give "预估距离：12公里  预估费用：500元".
                qiangdan_price_km.setText("预估距离："+item.getGuess_distance()+"公里  预估费用："+item.getTrans_cost()+"元");
                qiangdan_tiyou_time.setText("预计提油时间："+item.getSchdule_time());
                qiangdan_time.setText(item.getCreate_time());
                qiangdan_stetus.setText(item.getOrder_state());

    }
}
