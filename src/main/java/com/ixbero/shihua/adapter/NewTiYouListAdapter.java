/*
 * Binds NewGYOrder1 orders to list rows; SimpleAdapter calls convert for each item with a view
 * holder. convert first styles the row from the buy order type, choosing the label text, the label
 * background, the text color and which dai image to use. It then shows that image only when the
 * pay mode is "100". Next it writes the oil type, customer, order number, creation time and store
 * name. Last it shows the frozen volume only when it differs from "0.0", adds a unit to the buy
 * volume that depends on the order type, and shows the free-storage days only when they are set
 * and not "-1".
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.NewGYOrder1;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

public class NewTiYouListAdapter extends SimpleAdapter<NewGYOrder1> {
    public NewTiYouListAdapter(Context context, int layoutId, List<NewGYOrder1> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Reads the item only through getters and never writes back to it, so binding a row has no
     * effect on the data list.
     */
    @Override
    protected void convert(BaseViewHolder holder, NewGYOrder1 item) {
        TextView item_shenhe_gouyou_zffs = holder.getTextView(R.id.item_shenhe_gouyou_zffs);
        TextView item_ketiyou_gouyou_order_type = holder.getTextView(R.id.item_ketiyou_gouyou_order_type);
        TextView item_ketiyou_gouyou_oil_type = holder.getTextView(R.id.item_ketiyou_gouyou_oil_type);
        ImageView item_shenhe_iv_dai = holder.getImageView(R.id.item_shenhe_iv_dai);
        TextView item_ketiyouliang = holder.getTextView(R.id.item_ketiyouliang);
        TextView item_shenhe_gouyou_ketiyou_ds = holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.linearLayout);
        TextView textview = holder.getTextView(R.id.textview);

        // The order type must be non-null here. Types "1" and "11" use the red_s background and hs
        // color, while "2" and "12" use qs_s and qs. Any other value skips all four branches and
        // leaves the label, background, colors and dai image untouched.
        if(item.getBuy_order_type().equals("1")){
            item_ketiyou_gouyou_order_type.setText("一票结算");
            item_ketiyou_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.red_s));
            item_ketiyou_gouyou_oil_type.setTextColor(context.getResources().getColor(R.color.hs));
            item_ketiyouliang.setTextColor(context.getResources().getColor(R.color.hs));
            item_shenhe_gouyou_ketiyou_ds.setTextColor(context.getResources().getColor(R.color.hs));
            // A null pay mode is checked before equals and hides the image, as does any value
            // other than "100". For type "1" the shown image is dai_hong.
            if(item.getPay_mode()!=null){
                if(item.getPay_mode().equals("100")){
                    item_shenhe_iv_dai.setVisibility(View.VISIBLE);
                    item_shenhe_iv_dai.setImageResource(R.drawable.dai_hong);
                }else{
                    item_shenhe_iv_dai.setVisibility(View.GONE);
                }
            }else{
                item_shenhe_iv_dai.setVisibility(View.GONE);
            }
        }else if(item.getBuy_order_type().equals("2")){
            item_ketiyou_gouyou_order_type.setText("两票自提");
            item_ketiyou_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            item_ketiyou_gouyou_oil_type.setTextColor(context.getResources().getColor(R.color.qs));
            item_ketiyouliang.setTextColor(context.getResources().getColor(R.color.qs));
            item_shenhe_gouyou_ketiyou_ds.setTextColor(context.getResources().getColor(R.color.qs));
            if(item.getPay_mode()!=null){
                if(item.getPay_mode().equals("100")){
                    item_shenhe_iv_dai.setVisibility(View.VISIBLE);
                    item_shenhe_iv_dai.setImageResource(R.drawable.dai_lan);
                }else{
                    item_shenhe_iv_dai.setVisibility(View.GONE);
                }
            }else{
                item_shenhe_iv_dai.setVisibility(View.GONE);
            }
        }else if(item.getBuy_order_type().equals("11")){
            item_ketiyou_gouyou_order_type.setText("加油站配送");
            item_ketiyou_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.red_s));
            item_ketiyou_gouyou_oil_type.setTextColor(context.getResources().getColor(R.color.hs));
            item_ketiyouliang.setTextColor(context.getResources().getColor(R.color.hs));
            item_shenhe_gouyou_ketiyou_ds.setTextColor(context.getResources().getColor(R.color.hs));
            if(item.getPay_mode()!=null){
                if(item.getPay_mode().equals("100")){
                    item_shenhe_iv_dai.setVisibility(View.VISIBLE);
                    item_shenhe_iv_dai.setImageResource(R.drawable.dai_hong);
                }else{
                    item_shenhe_iv_dai.setVisibility(View.GONE);
                }
            }else{
                item_shenhe_iv_dai.setVisibility(View.GONE);
            }
        }else if(item.getBuy_order_type().equals("12")){
            item_ketiyou_gouyou_order_type.setText("加油站自提");
            item_ketiyou_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            item_ketiyou_gouyou_oil_type.setTextColor(context.getResources().getColor(R.color.qs));
            item_ketiyouliang.setTextColor(context.getResources().getColor(R.color.qs));
            item_shenhe_gouyou_ketiyou_ds.setTextColor(context.getResources().getColor(R.color.qs));
            if(item.getPay_mode()!=null){
                if(item.getPay_mode().equals("100")){
                    item_shenhe_iv_dai.setVisibility(View.VISIBLE);
                    item_shenhe_iv_dai.setImageResource(R.drawable.dai_lan);
                }else{
                    item_shenhe_iv_dai.setVisibility(View.GONE);
                }
            }else{
                item_shenhe_iv_dai.setVisibility(View.GONE);
            }
        }

        String oil_type = item.getBuy_oil_type();
        item_ketiyou_gouyou_oil_type.setText(oil_type);

        TextView tv = holder.getTextView(R.id.item_ketiyou_gouyou_custom);
        tv.setText(item.getCustomer_name());

        TextView tiYouNum = holder.getTextView(R.id.item_ketiyou_gouyou_tiyounum);
        tiYouNum.setText("提油单号：" + item.getApply_order_no());

        TextView item_shenhe_ketiyou_gouyou_date = holder.getTextView(R.id.item_shenhe_ketiyou_gouyou_date);
        item_shenhe_ketiyou_gouyou_date.setText(item.getCreate_time());

        TextView item_shenhe_ketiyou_gouyou_date1 = holder.getTextView(R.id.item_shenhe_ketiyou_gouyou_date);
        item_shenhe_ketiyou_gouyou_date1.setText(item.getCreate_time());

        TextView item_shenhe_gouyou_tyyk = holder.getTextView(R.id.item_shenhe_gouyou_tyyk);
        item_shenhe_gouyou_tyyk.setText("提油油库：" + item.getStore_name());

        // This is an exact string match, so "0.0" hides the line but "0" would show it. For
        // example, "2.5" displays as 冻结油量：2.5 吨. Both branches set visibility and text, so a
        // reused row does not keep the previous item's frozen volume.
        if (item.getLa_frozen_volume().equals("0.0")) {
            item_shenhe_gouyou_zffs.setVisibility(View.GONE);
            item_shenhe_gouyou_zffs.setText("");
        } else {
            item_shenhe_gouyou_zffs.setVisibility(View.VISIBLE);
            item_shenhe_gouyou_zffs.setText("冻结油量：" + item.getLa_frozen_volume() + " 吨");
        }

        // Types "11" and "12" get the 升 suffix and every other type gets 吨. The volume becomes a
        // string through + "" and is formatted by FloatUtil.subZeroAndDot. This lookup returns the
        // same view already held in item_shenhe_gouyou_ketiyou_ds.
        if(item.getBuy_order_type().equals("11")||item.getBuy_order_type().equals("12")){
            holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(FloatUtil.subZeroAndDot(item.getBuy_volume()+"")+"升");
        }else {
            holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(FloatUtil.subZeroAndDot(item.getBuy_volume()+"")+"吨");
        }

        // Null or empty days and the value "-1" hide the whole layout and blank its text. Any
        // other string, for example "30", is shown exactly as received.
        if (TextUtils.isEmpty(item.getFree_storage_days())||item.getFree_storage_days().equals("-1")){
            linearLayout.setVisibility(View.GONE);
            textview.setText("");
        }else {
            linearLayout.setVisibility(View.VISIBLE);
            textview.setText(item.getFree_storage_days());
        }
    }
}
