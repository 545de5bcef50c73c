/*
 * Binds one approval record to each list row: customer name, purchase address, up to three
 * purchasing oil depot names, and an approval percentage shown both on a RoundProgressBar and as a
 * text label. Depots fill fixed views in list order: index 0 goes to item_ypjs_yunfei_ltd, index 1
 * to item_ypjs_yunfei_yfdj and index 2 to item_ypjs_yunfei_dyyf.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.QianZhiShenPi;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

public class YouFeiShenPiedAdapter extends SimpleAdapter<QianZhiShenPi>
{

    public YouFeiShenPiedAdapter(Context context, int layoutId, List<QianZhiShenPi> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, QianZhiShenPi bean) {
        holder.getTextView(R.id.item_ypjs_yunfei_yk).setText(bean.getCustomer_name());
        holder.getTextView(R.id.item_ypjs_yunfei_address).setText(bean.getBuy_address());
        // The second and third depot views are hidden at the start of every bind. Each one becomes
        // visible only when the list reaches that index and the store name there is non-empty, so
        // a one-depot list shows just the first slot.
        holder.getTextView(R.id.item_ypjs_yunfei_yfdj).setVisibility(View.INVISIBLE);
        holder.getTextView(R.id.item_ypjs_yunfei_dyyf).setVisibility(View.INVISIBLE);
        if (bean.getOil_store_list()!=null && bean.getOil_store_list().size()>0) {
            holder.getTextView(R.id.item_ypjs_yunfei_ltd).setVisibility(View.VISIBLE);
            // Unlike the later slots, the first depot is shown whenever the list is non-empty,
            // even if its store name is empty.
            holder.getTextView(R.id.item_ypjs_yunfei_ltd).setText("采购油库1："+bean.getOil_store_list().get(0).getStore_name());
            if (bean.getOil_store_list().size()>1) {
                if (!TextUtils.isEmpty(bean.getOil_store_list().get(1).getStore_name())) {
                    holder.getTextView(R.id.item_ypjs_yunfei_yfdj).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.item_ypjs_yunfei_yfdj).setText("采购油库2："+bean.getOil_store_list().get(1).getStore_name());
                }else {
                    holder.getTextView(R.id.item_ypjs_yunfei_yfdj).setVisibility(View.INVISIBLE);
                }
                if (bean.getOil_store_list().size()>2) {
                    if (!TextUtils.isEmpty(bean.getOil_store_list().get(2).getStore_name())) {
                        holder.getTextView(R.id.item_ypjs_yunfei_dyyf).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.item_ypjs_yunfei_dyyf).setText("采购油库3："+bean.getOil_store_list().get(2).getStore_name());
                    }else {
                        holder.getTextView(R.id.item_ypjs_yunfei_dyyf).setVisibility(View.INVISIBLE);
                    }
                }
            }
        }else {
            holder.getTextView(R.id.item_ypjs_yunfei_ltd).setVisibility(View.INVISIBLE);
        }
        // Any exception from the conversion leaves s at 0, so both the ring and the label read 0%.
        // A value of 75 sets progress 75 and the label "75%".
        int s=0;
        try {
            s =Integer.valueOf(bean.getApprove_percent());
        }catch (Exception e){
            e.printStackTrace();
        }
        ((RoundProgressBar)holder.getView(R.id.item_shenhe_prb)).setProgress(s);
        holder.getTextView(R.id.item_shenhe_num).setText(s+"%");
    }
}
