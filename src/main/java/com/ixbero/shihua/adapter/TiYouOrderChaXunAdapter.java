/*
 * Fills one row of an oil pick-up order list: convert, overridden from SimpleAdapter, receives a
 * BaseViewHolder and a GYOrder and sets each view of the row from that order. In turn it sets the
 * storage status and days, the buy-mode badges, the approval text and progress ring, the
 * order-type label and colours, the customer level icon and the grab marker, then the plain text
 * fields. The isDisplay flag from the constructor decides whether the bargain text and the level
 * icon may appear. Several branches change nothing for unexpected codes, so those views keep what
 * a recycled row last showed.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.GYOrder;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

public class TiYouOrderChaXunAdapter extends SimpleAdapter<GYOrder> {
    /**
     * Set only in the constructor, and read only by the approval text and the customer level icon.
     */
    private boolean isDisplay; //是否显示等级和议价

    public TiYouOrderChaXunAdapter(Context context, int itemLayoutId, List<GYOrder> dataList, boolean isDisplay) {
        super(context, itemLayoutId, dataList);
        this.isDisplay = isDisplay;
    }


    @Override
    protected void convert(BaseViewHolder holder, GYOrder item) {
        //客存相关
        TextView kecunTv = holder.getTextView(R.id.kecun_tv);
        TextView daysTv = holder.getTextView(R.id.days_tv);
        String isStorageExp = item.getIs_storage_exp();//是否超期（-1表示暂无客存数据 0：免费期内 1：超期）
        String expStorageDays = item.getExp_storage_days();//超期天数
        String freeStorageDays = item.getFree_storage_days();//免费期剩余

        //暂无数据
        if ((TextUtils.isEmpty(isStorageExp) || isStorageExp.equals("-1"))) {
            kecunTv.setVisibility(View.GONE);
            daysTv.setVisibility(View.GONE);
        } else {
            if (isStorageExp.equals("0")) {
                kecunTv.setVisibility(View.VISIBLE);
                kecunTv.setText("客存剩余免费天数");
                daysTv.setVisibility(View.VISIBLE);
                // For example, a free-period remainder of "5" shows "客存剩余免费天数" with "5天".
                daysTv.setText(freeStorageDays+"天");
            } else if (isStorageExp.equals("1")){
                kecunTv.setVisibility(View.VISIBLE);
                kecunTv.setText("客存超期");
                daysTv.setVisibility(View.VISIBLE);
                daysTv.setText(expStorageDays+"天");
            }
        }

        // Any exception from the badge lookups is caught and ignored, which leaves both badges as
        // they were.
        try {
            //购买方式为A
            ImageView imgSignZxxd = holder.getImageView(R.id.piling);
            // Mode "A" shows only the piling badge and "B" only the ling_pi badge, so at most one
            // badge shows; an empty or other mode hides both.
            imgSignZxxd.setVisibility(TextUtils.isEmpty(item.getBuy_mode()) ? View.GONE : item.getBuy_mode().equals("A") ? View.VISIBLE : View.GONE);
            //是否是零批
            ImageView imgSignLp = holder.getImageView(R.id.ling_pi);
            imgSignLp.setVisibility(TextUtils.isEmpty(item.getBuy_mode()) ? View.GONE : item.getBuy_mode().equals("B") ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
        }
        // With isDisplay, need_bargain "1" shows "议价" and anything else, null included, shows the
        // percent. Without isDisplay the percent always shows, for example 60 gives "60%".
        if (isDisplay) {
            //议价
            if (item.getNeed_bargain() != null) {
                if (item.getNeed_bargain().equals("1")) {
                    holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText("议价");
                } else
                    holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText(item.getApprove_percent() + "%");
            } else {
                holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText(item.getApprove_percent() + "%");
            }
        } else {
            holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText(item.getApprove_percent() + "%");
        }
        //审核进度
        RoundProgressBar roundProgressBar = (RoundProgressBar) holder.getView(R.id.item_shenhe_prb);
        // The ring shows the same approve_percent that the text beside it shows as a percentage.
        roundProgressBar.setProgress(item.getApprove_percent());
        /**
         * 1.一票结算 2.两票自提
         * */
        TextView item_shenhe_gouyou_order_type = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
        TextView item_shenhe_gouyou_oil_type = holder.getTextView(R.id.item_shenhe_gouyou_oil_type);
        TextView item_shenhe_gouyou_oil_shuliang = holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang);
        // Type 1 and type 2 each set the label text, the label background and matching colours for
        // the oil type, the volume and the ring; any other type changes none of these.
        if (item.getBuy_order_type() == 1) {
            item_shenhe_gouyou_order_type.setText("一票结算");
            item_shenhe_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.red_s));
            item_shenhe_gouyou_oil_type.setTextColor(context.getResources().getColor(R.color.hs));
            item_shenhe_gouyou_oil_shuliang.setTextColor(context.getResources().getColor(R.color.hs));
            roundProgressBar.setCricleProgressColor(context.getResources().getColor(R.color.hs));
        } else if (item.getBuy_order_type() == 2) {
            item_shenhe_gouyou_order_type.setText("两票自提");
            item_shenhe_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            item_shenhe_gouyou_oil_type.setTextColor(context.getResources().getColor(R.color.qs));
            item_shenhe_gouyou_oil_shuliang.setTextColor(context.getResources().getColor(R.color.qs));
            roundProgressBar.setCricleProgressColor(context.getResources().getColor(R.color.qs));
        }
        //等级
        if (item.getCustomer_level() != null) {
            if (isDisplay) {
                holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.VISIBLE);
            } else {
                holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.GONE);
            }
            if (item.getCustomer_level().equals("1")) {
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing1);

            } else if (item.getCustomer_level().equals("2")) {
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing1);
            } else if (item.getCustomer_level().equals("3")) {
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing2);
            } else if (item.getCustomer_level().equals("4")) {
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing3);
            } else if (item.getCustomer_level().equals("5")) {
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.vip);
            }
        } else {
            holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.GONE);
        }

        //抢标
        if (item.getIs_grab().equals("1")) {
            holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.qiang);
        } else {
            holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
        }
        holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setText(item.getBuy_oil_type());
        // The volume is converted to a string by concatenation and passed through
        // FloatUtil.subZeroAndDot before "吨" is appended.
        holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getBuy_volume() + "") + "吨");
        holder.getTextView(R.id.item_shenhe_gouyou_custom).setText(item.getCustomer_name());
        holder.getTextView(R.id.item_shenhe_gouyou_sqr).setText("提油单号：" + item.getApply_order_no());
        // Branch and manager name share one view, separated by four spaces.
        holder.getTextView(R.id.item_shenhe_gouyou_fgs).setText(item.getAccept_branch() + "    " + item.getManager_name());
        holder.getTextView(R.id.item_shenhe_gouyou_date).setText(item.getCreate_time());

    }
}
