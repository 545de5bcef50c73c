/*
 * Binds each QianZhiShenPi approval item into a row. The row shows a progress ring and percent
 * from approve_percent, a customer level badge, the customer name, the first purchase store with
 * its estimated distance, the applicant, the delivery address and the creation time. Each field is
 * set on every bind, so reused rows carry nothing over.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.QianZhiShenPi;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

public class YouFeiShenPiAdapter extends SimpleAdapter<QianZhiShenPi> {

    public YouFeiShenPiAdapter(Context context, int layoutId, List<QianZhiShenPi> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, QianZhiShenPi bean) {
        ((RoundProgressBar) holder.getView(R.id.item_shenhe_prb)).setProgress(bean.getApprove_percent());
        // An empty or null level hides the badge. Codes "0" to "5" each pick a badge image, and
        // any other non-empty code falls back to the code-"0" image.
        if (TextUtils.isEmpty(bean.getCustomer_level())) {
            holder.getImageView(R.id.bg_imageview).setVisibility(View.GONE);
        } else {

            holder.getImageView(R.id.bg_imageview).setVisibility(View.VISIBLE);
            if (bean.getCustomer_level().equals("0")) {
                holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.putonghuiyuan1);
            } else if (bean.getCustomer_level().equals("1")) {
                holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.youzhandalao1);
            } else if (bean.getCustomer_level().equals("2")) {
                holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.youkudaka1);
            } else if (bean.getCustomer_level().equals("3")) {
                holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.youtiandae1);
            } else if (bean.getCustomer_level().equals("4")) {
                holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.lianchangdawan1);
            } else if (bean.getCustomer_level().equals("5")) {
                holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.youtiandaheng1);
            } else {
                holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.putonghuiyuan1);
            }
        }
        holder.getTextView(R.id.item_shenhe_yiku_order_one).setText(bean.getCustomer_name());
        // The second store text and the image beside it are hidden for every row, so only one
        // store line is shown.
        holder.getTextView(R.id.item_shenhe_yiku_order_two).setVisibility(View.GONE);
        holder.getImageView(R.id.item_shenhe_yiku_order_to).setVisibility(View.GONE);
        // Only the first store in oil_store_list is shown. For example, store name S with distance
        // 3 gives 采购油库1：S    预估距离：3公里.
        if (bean.getOil_store_list() != null && bean.getOil_store_list().size()>0) {
            holder.getTextView(R.id.item_shenhe_yiku_order_ltd).setText("采购油库1："+bean.getOil_store_list().get(0).getStore_name()+"    预估距离："+bean.getOil_store_list().get(0).getGuess_distance()+"公里");
        }else {
            // A null or empty store list clears the text, so a reused row shows no stale store.
            holder.getTextView(R.id.item_shenhe_yiku_order_ltd).setText("");
        }
        // The applicant and delivery-address fields get fixed prefixes, while the creation time is
        // set as it comes.
        holder.getTextView(R.id.item_shenhe_yiku_order_name).setText("申请人："+bean.getManager_name());
        holder.getTextView(R.id.item_shenhe_yiku_fgs).setText("配送地址："+bean.getBuy_address());
        holder.getTextView(R.id.item_shenhe_yiku_order_date).setText(bean.getCreate_time());
        holder.getTextView(R.id.item_shenhe_num).setText(bean.getApprove_percent() + "%");
    }
}
