/*
 * Fills one row of the small-delivery order list from a QRSHXiaoEPeiSongForm: customer, branch and
 * manager, a fixed order-type label, an oil line with volume and unit price, the station, and the
 * creation time.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.QRSHXiaoEPeiSongForm;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

public class NewQRSHOrderAdapter1 extends SimpleAdapter<QRSHXiaoEPeiSongForm> {
    public NewQRSHOrderAdapter1(Context context, int layoutId, List<QRSHXiaoEPeiSongForm> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QRSHXiaoEPeiSongForm item) {
        // Concatenating an empty string means a null name is shown as the text "null" rather than
        // being passed to setText as null.
        holder.getTextView(R.id.text_customer).setText(item.getCustomer_name() + "");
        holder.getTextView(R.id.text_fengongsi).setText(item.getAccept_branch_name() + "   " + item.getManager_name());
        holder.getTextView(R.id.text_ordertype).setText("订单类型"+"    小额配送");
        // Volume and price go through FloatUtil.subZeroAndDot as strings and are shown with litre
        // and yuan-per-litre units.
        holder.getTextView(R.id.text_youpin).setText(item.getBuy_oil_type() + "   " + FloatUtil.subZeroAndDot(""+item.getBuy_vol()) + "升   单价："+FloatUtil.subZeroAndDot(""+item.getOil_price())+"元/升");
        holder.getTextView(R.id.text_jiayouzhan).setText(item.getBuy_station());
        holder.getTextView(R.id.text_time).setText(item.getCreate_time());
    }
}
