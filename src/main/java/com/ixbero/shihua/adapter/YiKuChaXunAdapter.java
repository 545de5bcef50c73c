/*
 * Binds each YiKuOrder into an approval row. The row shows a RoundProgressBar and percent text
 * from approve_percent, an optional customer level badge, the volume with a unit chosen by order
 * type, the stores, customer, order number, date, branch and oil type, plus an order-type label.
 * The isDisplay flag, fixed at construction, decides whether the level badge is touched at all.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.YiKuOrder;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

public class YiKuChaXunAdapter extends SimpleAdapter<YiKuOrder> {
    /**
     * Defaults to true, so the three-argument constructor shows level badges; only the
     * four-argument constructor can turn them off.
     */
    private boolean isDisplay = true;

    public YiKuChaXunAdapter(Context context, int layoutId, List<YiKuOrder> datas) {
        super(context, layoutId, datas);
    }
    public YiKuChaXunAdapter(Context context, int layoutId, List<YiKuOrder> datas,boolean isDisplay) {
        super(context, layoutId, datas);
        this.isDisplay=isDisplay;
    }

    @Override
    protected void convert(BaseViewHolder holder, YiKuOrder bean) {
        ((RoundProgressBar) holder.getView(R.id.item_shenhe_prb)).setProgress(bean.getApprove_percent());
        // When false, the badge view is left untouched and keeps whatever visibility and image the
        // layout or a previous bind gave it.
        if(isDisplay){
            // An empty or null level hides the badge. Otherwise the badge is made visible before
            // its image is picked, so a row reused from an empty-level order shows it again.
            if (TextUtils.isEmpty(bean.getCustomer_level())) {
                holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.GONE);
            } else {

                holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.VISIBLE);
                // Codes are compared as exact strings: "0" to "5" each pick their own image, and
                // any other non-empty code, such as "6" or " 1", falls back to the code-"0" image.
                if (bean.getCustomer_level().equals("0")) {
                    holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.putonghuiyuan1);
                } else if (bean.getCustomer_level().equals("1")) {
                    holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.youzhandalao1);
                } else if (bean.getCustomer_level().equals("2")) {
                    holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.youkudaka1);
                } else if (bean.getCustomer_level().equals("3")) {
                    holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.youtiandae1);
                } else if (bean.getCustomer_level().equals("4")) {
                    holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.lianchangdawan1);
                } else if (bean.getCustomer_level().equals("5")) {
                    holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.youtiandaheng1);
                } else {
                    holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.putonghuiyuan1);
                }
            }
        }
        // Types 11 and 12 label the volume in 升, and every other type uses 吨. The volume is first
        // turned into a string and then passed to FloatUtil.subZeroAndDot.
        if(bean.getBuy_order_type()==11||bean.getBuy_order_type()==12) {
            holder.getTextView(R.id.item_shenhe_yiku_zl).setText("数量："+FloatUtil.subZeroAndDot(""+bean.getBuy_volume())+"升");
        }else{
            holder.getTextView(R.id.item_shenhe_yiku_zl).setText("数量："+FloatUtil.subZeroAndDot(""+bean.getBuy_volume())+"吨");
        }
        holder.getTextView(R.id.item_shenhe_yiku_order_one).setText(bean.getBuy_store());
        holder.getTextView(R.id.item_shenhe_yiku_order_two).setText(bean.getTake_store());
        holder.getTextView(R.id.item_shenhe_yiku_order_ltd).setText(bean.getCustomer_name());
        // The order number gets a fixed prefix, while the store, customer, date and branch fields
        // are set as they come.
        holder.getTextView(R.id.item_shenhe_yiku_order_name).setText("提油单号：" + bean.getApply_order_no());
        holder.getTextView(R.id.item_shenhe_yiku_order_date).setText(bean.getCreate_time());
        holder.getTextView(R.id.item_shenhe_yiku_fgs).setText(bean.getAccept_branch());
        holder.getTextView(R.id.item_shenhe_num).setText(bean.getApprove_percent() + "%");
        holder.getTextView(R.id.item_shenhe_yiku_yp).setText("油品：" + bean.getBuy_oil_type());
        holder.getTextView(R.id.item_shenhe_num).setText(bean.getApprove_percent() + "%");
        // Only types 1, 2, 11 and 12 set the label text and background; 1 and 11 use red_s, 2 and
        // 12 use qs_s, and other types leave the label empty with no background.
        holder.getTextView(R.id.item_shenhe_gouyou_order_type).setText("");
        // Resetting the text and background before the type checks keeps a reused row from showing
        // the previous order's label when this order's type matches none of the branches.
        holder.getTextView(R.id.item_shenhe_gouyou_order_type).setBackground(null);
        if (bean.getBuy_order_type() == 1) {
            TextView item_shenhe_gouyou_order_type = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
            item_shenhe_gouyou_order_type.setText("一票结算");
            item_shenhe_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.red_s));
        } else if (bean.getBuy_order_type() == 2) {
            TextView item_shenhe_gouyou_order_type = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
            item_shenhe_gouyou_order_type.setText("两票自提");
            item_shenhe_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
        }else if(bean.getBuy_order_type()==11){
            TextView item_shenhe_gouyou_order_type = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
            item_shenhe_gouyou_order_type.setText("加油站配送");
            item_shenhe_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.red_s));
        }else if(bean.getBuy_order_type()==12){
            TextView item_shenhe_gouyou_order_type = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
            item_shenhe_gouyou_order_type.setText("加油站自提");
            item_shenhe_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
        }
    }
}
