/*
 * Binds a GYOrder into an order row. Buy order types 1, 2, 11 and 12 each set the type label's
 * text and background and the oil-type text colour. Types 1 and 11 share the qs styling and the
 * dai_lan badge; 2 and 12 share red_s/hs and dai_hong. The badge shows only when the pay mode is
 * "100". Volumes use "升" for types 11 and 12 and "吨" otherwise. A free-storage block is hidden
 * when its days value is empty or "-1".
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.GYOrder;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

//购油订单
public class KeTiYouOrderAdapter extends SimpleAdapter<GYOrder> {

    public KeTiYouOrderAdapter(Context context, int layoutId,List<GYOrder> list) {
        super(context, layoutId,list);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, GYOrder item) {

        // la_type is made visible on every bind and later gets the frozen volume text.
        TextView la_type=viewHoder.getTextView(R.id.item_shenhe_gouyou_zffs);/*冻结油量*/
        la_type.setVisibility(View.VISIBLE);
        TextView buy_order_type=viewHoder.getTextView(R.id.item_ketiyou_gouyou_order_type);
        TextView buy_oil_type=viewHoder.getTextView(R.id.item_ketiyou_gouyou_oil_type);
        ImageView image=viewHoder.getImageView(R.id.item_shenhe_iv_dai);                   //待

        // The container's visibility and the days text in textview are both set by the
        // free-storage check at the end of the method.
        LinearLayout linearLayout_shu=(LinearLayout)viewHoder.getView(R.id.linearLayout); //显示时的判断
        TextView guoQiTime=viewHoder.getTextView(R.id.textview);//过期时间

        // Any type other than 1, 2, 11 or 12 changes none of the label text, its background, the
        // oil colour or the badge, so these keep whatever the views already held.
        if (item.getBuy_order_type()==1){
            buy_order_type.setText("一票结算");
            buy_order_type.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            buy_oil_type.setTextColor(context.getResources().getColor(R.color.qs));

            // The null check comes before equals, so a missing pay mode hides the badge instead of
            // throwing.
            if (item.getPay_mode()!=null && item.getPay_mode().equals("100")){
                image.setVisibility(View.VISIBLE);

                image.setImageResource(R.drawable.dai_lan);
            }else{
                image.setVisibility(View.GONE);
            }
        }else if (item.getBuy_order_type()==2){
            buy_order_type.setText("两票自提");
            buy_order_type.setBackground(context.getResources().getDrawable(R.drawable.red_s));
            buy_oil_type.setTextColor(context.getResources().getColor(R.color.hs));

            if (item.getPay_mode()!=null && item.getPay_mode().equals("100")){
                image.setVisibility(View.VISIBLE);

                image.setImageResource(R.drawable.dai_hong);
            }else{
                image.setVisibility(View.GONE);
            }
        }else if (item.getBuy_order_type() == 11){//加油站配送
            buy_order_type.setText("加油站配送");

            buy_order_type.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            buy_oil_type.setTextColor(context.getResources().getColor(R.color.qs));

            if (item.getPay_mode()!=null && item.getPay_mode().equals("100")){
                image.setVisibility(View.VISIBLE);

                image.setImageResource(R.drawable.dai_lan);
            }else{
                image.setVisibility(View.GONE);
            }
        }else if (item.getBuy_order_type() == 12){//加油站自提
            buy_order_type.setText("加油站自提");
            buy_order_type.setBackground(context.getResources().getDrawable(R.drawable.red_s));
            buy_oil_type.setTextColor(context.getResources().getColor(R.color.hs));

            if (item.getPay_mode()!=null && item.getPay_mode().equals("100")){
                image.setVisibility(View.VISIBLE);

                image.setImageResource(R.drawable.dai_hong);
            }else{
                image.setVisibility(View.GONE);
            }
        }

        buy_oil_type.setText(item.getBuy_oil_type());
        viewHoder.getTextView(R.id.item_ketiyou_gouyou_custom).setText(item.getCustomer_name());

        viewHoder.getTextView(R.id.item_ketiyou_gouyou_tiyounum).setText("提油单号："+item.getApply_order_no());
        viewHoder.getTextView(R.id.item_shenhe_ketiyou_gouyou_date).setText(item.getCreate_time());
        TextView sl2=viewHoder.getTextView(R.id.item_shenhe_ketiyou_gouyou_date);
        sl2.setText(item.getCreate_time());

        // For example, type 11 or 12 shows the formatted volume followed by "升"; types 1 and 2,
        // and any unlisted type, show it followed by "吨".
        if (item.getBuy_order_type() == 11 || item.getBuy_order_type() == 12){
            viewHoder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(FloatUtil.subZeroAndDot(item.getBuy_volume()+"")+"升");

        }else {
            viewHoder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(FloatUtil.subZeroAndDot(item.getBuy_volume()+"")+"吨");

        }
        // The frozen volume is shown raw, without FloatUtil formatting, with a space before the
        // unit.
        la_type.setText("冻结油量："+item.getLa_frozen_volume()+" 吨");

        // isEmpty also covers null, so equals is never reached on a null value. "-1" is handled
        // like an empty value: the block is hidden and its text cleared. Any other value is shown
        // as the raw days string.
        if (TextUtils.isEmpty(item.getFree_storage_days())||item.getFree_storage_days().equals("-1")){

            linearLayout_shu.setVisibility(View.GONE);
            guoQiTime.setText("");

        }else{
            linearLayout_shu.setVisibility(View.VISIBLE);
            guoQiTime.setText(item.getFree_storage_days());

        }
    }
}
