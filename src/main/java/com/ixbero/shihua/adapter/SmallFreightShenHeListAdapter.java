/*
 * Binds one review-list row per SmallFreightShenHeList. It shows the approval percent both as a
 * round progress bar and as a "%" label, along with a level badge, the customer name, the first
 * station with its estimated distance, the applicant, the address and the creation time. Each
 * branch sets its view explicitly, so a recycled row never keeps a previous item's badge or
 * station text.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.SmallFreightShenHeList;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

public class SmallFreightShenHeListAdapter extends SimpleAdapter<SmallFreightShenHeList> {

    public SmallFreightShenHeListAdapter(Context context, int layoutId, List<SmallFreightShenHeList> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, SmallFreightShenHeList item) {
        ((RoundProgressBar) holder.getView(R.id.item_shenhe_prb)).setProgress(item.getApprove_percent());
        // An empty or null level hides the badge. Values "0" through "5" each select a badge
        // image, and any other value falls back to the same image as "0".
        if (TextUtils.isEmpty(item.getCustomer_level())) {
            holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.GONE);
        } else {
            holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.VISIBLE);
            if (item.getCustomer_level().equals("0")) {
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.putonghuiyuan1);
            } else if (item.getCustomer_level().equals("1")) {
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.youzhandalao1);
            } else if (item.getCustomer_level().equals("2")) {
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.youkudaka1);
            } else if (item.getCustomer_level().equals("3")) {
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.youtiandae1);
            } else if (item.getCustomer_level().equals("4")) {
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.lianchangdawan1);
            } else if (item.getCustomer_level().equals("5")) {
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.youtiandaheng1);
            } else {
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.putonghuiyuan1);
            }
        }
        holder.getTextView(R.id.item_shenhe_yiku_order_one).setText(item.getCustomer_name());
        // These two views are hidden on every bind, so only the first name line shows in this
        // list.
        holder.getTextView(R.id.item_shenhe_yiku_order_two).setVisibility(View.GONE);
        holder.getImageView(R.id.item_shenhe_yiku_order_to).setVisibility(View.GONE);
        // Only the first station is shown, and a null or empty list clears the text rather than
        // leaving it unset. Example: a first station "X" with distance 3.5 shows the label prefix,
        // "X", the distance label, "3.5" and the unit suffix.
        if (item.getStation_list() != null && item.getStation_list().size() > 0) {
            holder.getTextView(R.id.item_shenhe_yiku_order_ltd).setText(
                                                 "加油站1：" + item.getStation_list().get(0).getStation_name()
                                                    + "    预估距离：" + item.getStation_list().get(0).getGuess_distance() + "公里");
        } else {
            holder.getTextView(R.id.item_shenhe_yiku_order_ltd).setText("");
        }
        holder.getTextView(R.id.item_shenhe_yiku_order_name).setText("申请人：" + item.getManager_name());
        holder.getTextView(R.id.item_shenhe_yiku_fgs).setText("配送地址：" + item.getBuy_address());
        holder.getTextView(R.id.item_shenhe_yiku_order_date).setText(item.getCreate_time());
        // Shows the same percent as the progress bar with a literal "%" appended, e.g. 40 shows
        // "40%".
        holder.getTextView(R.id.item_shenhe_num).setText(item.getApprove_percent() + "%");
    }
}
