/*
 * Binds one YouYiDaiJieDong record to a list row, and convert runs once for each row that is
 * bound. It fills the approval ring and its percentage text. It then uses buy_mode and
 * buy_order_type to choose the order-type tag, its background and one accent color, which it
 * applies to the ring and to the oil type and quantity texts, and in the same pass it settles the
 * unit for the price line. The isDisplay flag is fixed at construction and decides whether the
 * undo icon, the level icon, the bargain label and the store-and-price line appear. Volume,
 * customer, branch, manager, date, order number and frozen volume fill the remaining texts.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.YouYiDaiJieDong;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

public class YouYiDaiJDAdapter extends SimpleAdapter<YouYiDaiJieDong> {

    /**
     * Set once by the constructor and read on every bind. When it is false the row is reduced: the
     * percentage always shows, the undo and level icons are hidden, and the store-and-price text
     * is never written.
     */
    private boolean isDisplay;

    public YouYiDaiJDAdapter(Context context, int layoutId, List<YouYiDaiJieDong> datas, boolean isDisplay) {
        super(context, layoutId, datas);
        this.isDisplay = isDisplay;
    }

    /**
     * Reads the record through getters only and changes nothing in it. Each view is written only
     * along the branch taken, so a view that a branch skips keeps whatever it already showed.
     */
    @Override
    protected void convert(BaseViewHolder holder, YouYiDaiJieDong he) {

        // These two views are looked up here but written only at the very end, with the order
        // number and the frozen volume.
        TextView textView = holder.getTextView(R.id.item_shenhe_gouyou_zffs);
        TextView textView1 = holder.getTextView(R.id.item_shenhe_gouyou_dongjieliang);

        // With isDisplay set, need_bargain "1" replaces the percentage with a fixed label, and any
        // other value, null included, shows approve_percent plus "%".
        if (isDisplay) {
            if (he.getNeed_bargain() != null) {
                if (he.getNeed_bargain().equals("1")) {
                    holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText("议价");
                } else {
                    holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText(he.getApprove_percent() + "%");

                }
            } else {
                holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText(he.getApprove_percent() + "%");
            }

            // Only undo_flag "1" shows the back icon. Its image follows the same buy_mode "0"
            // split as the tag below: order type 1 gets tui_hong, type 2 gets tui_lan, and every
            // other case gets tui_zi, including other modes and a null buy_mode.
            if (he.getUndo_flag()!=null&&he.getUndo_flag().equals("1")){
                holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.VISIBLE);
                if(he.getBuy_mode()!=null&&he.getBuy_mode().equals("0") && he.getBuy_order_type()==1){
                    holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.tui_hong);
                }else if (he.getBuy_mode()!=null&&he.getBuy_mode().equals("0") && he.getBuy_order_type()==2){
                    holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.tui_lan);
                }else{
                    holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.tui_zi);
                }

            }else{
                holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
            }

        } else {
            // Without isDisplay the need_bargain check is skipped, so a record with need_bargain
            // "1" still shows its percentage here.
            holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText(he.getApprove_percent() + "%");
            holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
        }

        // The ring takes approve_percent unchanged. It therefore matches the text except when the
        // bargain label has replaced the percentage.
        RoundProgressBar rpb = (RoundProgressBar) holder.getView(R.id.item_shenhe_prb);

        rpb.setProgress(he.getApprove_percent());

        // The default unit for the price line. Only buy_mode "0" with order type 11 or 12 switches
        // it to the per-liter form, so every other mode and type keeps this value, a null buy_mode
        // included.
        String unit = "元/吨";

        // buy_mode is compared as a string and buy_order_type as a number. Each branch sets the
        // ring color, the tag text and background, and the colors of the oil type and quantity
        // texts together, so a new branch has to set all of them to keep the row consistent. A
        // buy_mode outside "0" to "5" and "9", or a null one, matches no branch and sets none of
        // them.
        if (he.getBuy_mode() != null && he.getBuy_mode().equals("0")) {
            // Types 1 and 11 share the hs color and the red_s tag, and types 2 and 12 share qs and
            // qs_s. Types 11 and 12 differ from 1 and 2 only in their label and the per-liter
            // unit. A mode "0" type outside these four sets no tag or colors.
            if (he.getBuy_order_type() == 1) {
                rpb.setCricleProgressColor(context.getResources().getColor(R.color.hs));
                TextView textView2 = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                textView2.setText("一票结算");
                textView2.setBackground(context.getResources().getDrawable(R.drawable.red_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
                unit = "元/吨";
            } else if (he.getBuy_order_type() == 2) {
                rpb.setCricleProgressColor(context.getResources().getColor(R.color.qs));
                TextView textView2 = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                textView2.setText("两票自提");
                textView2.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
                unit = "元/吨";
            } else if (he.getBuy_order_type() == 11) {
                rpb.setCricleProgressColor(context.getResources().getColor(R.color.hs));
                TextView textView2 = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                textView2.setText("加油站配送");
                textView2.setBackground(context.getResources().getDrawable(R.drawable.red_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
                unit = "元/升";
            } else if (he.getBuy_order_type() == 12) {
                rpb.setCricleProgressColor(context.getResources().getColor(R.color.qs));
                TextView textView2 = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                textView2.setText("加油站自提");
                textView2.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
                unit = "元/升";
            }

        } else if (he.getBuy_mode() != null && he.getBuy_mode().equals("1")) {
            {
                // Modes "1" to "5" all use daibanshenhe_zise for the ring and texts and zs_s for
                // the tag, so only the label changes. Order type 1 or 2 adds a one-ticket or
                // two-ticket suffix, and any other type gets the bare mode label. Example: mode
                // "1" with type 2 gives the purple tag with the two-ticket flash-sale label.
                rpb.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                TextView textView2 = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                if (he.getBuy_order_type() == 1) {
                    textView2.setText("限时秒杀(一票)");
                } else if (he.getBuy_order_type() == 2) {
                    textView2.setText("限时秒杀（两票）");
                } else {
                    textView2.setText("限时秒杀");
                }
                textView2.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            }

        } else if (he.getBuy_mode() != null && he.getBuy_mode().equals("2")) {
            {
                rpb.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                TextView textView2 = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                if (he.getBuy_order_type() == 1) {
                    textView2.setText("最惠星期四（一票）");
                } else if (he.getBuy_order_type() == 2) {
                    textView2.setText("最惠星期四（两票）");
                } else {
                    textView2.setText("最惠星期四");
                }
                textView2.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            }

        } else if (he.getBuy_mode() != null && he.getBuy_mode().equals("3")) {
            {
                rpb.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));

                TextView textView2 = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                if (he.getBuy_order_type() == 1) {
                    textView2.setText("众筹购油（一票）");
                } else if (he.getBuy_order_type() == 2) {
                    textView2.setText("众筹购油（两票）");
                } else {
                    textView2.setText("众筹购油");
                }
                textView2.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            }
        } else if (he.getBuy_mode() != null && he.getBuy_mode().equals("4")) {
            {
                rpb.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));

                TextView textView2 = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                if (he.getBuy_order_type() == 1) {
                    textView2.setText("竞价购油（一票）");
                } else if (he.getBuy_order_type() == 2) {
                    textView2.setText("竞价购油（两票）");
                } else {
                    textView2.setText("竞价购油");
                }
                textView2.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            }

        } else if (he.getBuy_mode() != null && he.getBuy_mode().equals("5")) {
            {
                rpb.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                TextView textView2 = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                // All three order-type branches set the same label, so for mode "5" the label does
                // not depend on buy_order_type.
                if (he.getBuy_order_type() == 1) {
                    textView2.setText("组合购油");
                } else if (he.getBuy_order_type() == 2) {
                    textView2.setText("组合购油");
                } else {
                    textView2.setText("组合购油");
                }
                textView2.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            }

        } else if (he.getBuy_mode() != null && he.getBuy_mode().equals("9")) {
            {
                // Mode "9" styles the row only for order types 1 and 2. Any other type leaves the
                // tag and colors unset on this bind, and the unit stays at the per-ton default.
                if (he.getBuy_order_type() == 1) {
                    rpb.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    TextView textView2 = holder.getTextView(R.id.item_shenhe_gouyou_order_type);

                    textView2.setText("一票结算(柴汽)");

                    textView2.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                    holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));

                } else if (he.getBuy_order_type() == 2) {
                    rpb.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    TextView textView2 = holder.getTextView(R.id.item_shenhe_gouyou_order_type);

                    textView2.setText("两票自提(柴汽)");

                    textView2.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                    holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                }
            }

        }
        // A null customer_level hides the level icon. Levels "1" to
        // "4" map to shenhe_xing1 to shenhe_xing4, and "5" maps to vip.
        if (he.getCustomer_level() != null) {

            // Visibility follows isDisplay, but the image below is chosen either way. A level
            // outside "1" to "5" sets no image, and the ImageView keeps whatever it already holds.
            if (isDisplay) {
                holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.VISIBLE);
            } else {
                holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.GONE);
            }

            if (he.getCustomer_level().equals("1")) {
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing1);

            } else if (he.getCustomer_level().equals("2")) {

                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing2);

            } else if (he.getCustomer_level().equals("3")) {

                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing3);
            } else if (he.getCustomer_level().equals("4")) {

                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing4);

            } else if (he.getCustomer_level().equals("5")) {

                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.vip);
            }
        } else {
            holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.GONE);
        }

        holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setText(he.getBuy_oil_type());

        // Types 11 and 12 report volume in liters and every other type in tons. This choice uses
        // buy_order_type alone, unlike the price unit, which also needs buy_mode "0". The volume
        // is turned into a string with + "" before it goes to subZeroAndDot.
        if (he.getBuy_order_type() == 11 || he.getBuy_order_type() == 12) {
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(he.getBuy_volume() + "") + "升");
        } else {
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(he.getBuy_volume() + "") + "吨");
        }

        holder.getTextView(R.id.item_shenhe_gouyou_custom).setText(he.getCustomer_name());

        // The store-and-price line is written only when isDisplay is set, and otherwise the
        // TextView keeps its earlier content. It uses the unit chosen in the buy_mode chain above,
        // so that chain has to run first.
        if (isDisplay) {
            holder.getTextView(R.id.item_shenhe_gouyou_sqr).setText(he.getBuy_store() + "单价：" + FloatUtil.subZeroAndDot(he.getSale_price()) + unit);
        }

        // Branch and manager name are joined into one text with four spaces between them.
        holder.getTextView(R.id.item_shenhe_gouyou_fgs).setText(he.getAccept_branch() + "    " + he.getManager_name());
        holder.getTextView(R.id.item_shenhe_gouyou_date).setText(he.getCreate_time());

        textView.setText("付油单号：" + he.getApply_order_no());

        // The frozen volume is concatenated raw, without subZeroAndDot, and is always labeled in
        // tons whatever the order type.
        textView1.setText("冻结量：" + he.getLa_frozen_volume() + "吨");


    }

}
