/*
 * Binds one list row per XEPSYJForm: the customer name, up to three station lines, an
 * approval-state image, the buy address, and a tap target that opens SmallFreightActivity2 for
 * that row's order. All the work happens in convert, which the SimpleAdapter base calls for each
 * row with a possibly recycled holder. For that reason every branch sets the visibility of all
 * three station lines rather than relying on the layout default.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.SmallFreightActivity2;
import com.ixbero.shihua.bean.XEPSYJForm;

import java.util.List;

public class SmallFreightAdapter extends SimpleAdapter<XEPSYJForm> {
    public SmallFreightAdapter(Context context, int layoutId, List<XEPSYJForm> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, final XEPSYJForm item) {
        holder.getTextView(R.id.item_ypjs_yunfei_ltd).setText(item.getCustomer_name());
        if (item.getStation_list().size() > 0) {
            holder.getTextView(R.id.item_ypjs_yunfei_cgyk1).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.item_ypjs_yunfei_cgyk1).setText("加油站1：" + item.getStation_list().get(0).getStation_name());
            if (item.getStation_list().size() > 1) {
                if (!TextUtils.isEmpty(item.getStation_list().get(1).getStation_name())) {
                    holder.getTextView(R.id.item_ypjs_yunfei_cgyk2).setVisibility(View.VISIBLE);
                } else {
                    holder.getTextView(R.id.item_ypjs_yunfei_cgyk2).setVisibility(View.GONE);
                }
                holder.getTextView(R.id.item_ypjs_yunfei_cgyk2).setText("加油站2：" + item.getStation_list().get(1).getStation_name());
                if (item.getStation_list().size() > 2) {
                    if (!TextUtils.isEmpty(item.getStation_list().get(2).getStation_name())) {
                        holder.getTextView(R.id.item_ypjs_yunfei_cgyk3).setVisibility(View.VISIBLE);
                    } else {
                        holder.getTextView(R.id.item_ypjs_yunfei_cgyk3).setVisibility(View.GONE);
                    }
                    holder.getTextView(R.id.item_ypjs_yunfei_cgyk3).setText("加油站3：" + item.getStation_list().get(2).getStation_name());
                } else {
                    holder.getTextView(R.id.item_ypjs_yunfei_cgyk3).setVisibility(View.GONE);
                }
            } else {
                holder.getTextView(R.id.item_ypjs_yunfei_cgyk2).setVisibility(View.GONE);
                holder.getTextView(R.id.item_ypjs_yunfei_cgyk3).setVisibility(View.GONE);
            }
        } else {
            holder.getTextView(R.id.item_ypjs_yunfei_cgyk1).setVisibility(View.GONE);
            holder.getTextView(R.id.item_ypjs_yunfei_cgyk2).setVisibility(View.GONE);
            holder.getTextView(R.id.item_ypjs_yunfei_cgyk3).setVisibility(View.GONE);
        }
        holder.getImageView(R.id.item_ypjs_yunfei_status).setImageResource(R.mipmap.shenhe_tongguo);
        // Approval states "1" and "2" each pick their own image; any other value picks a third
        // one.
        if (item.getApprove_state().equals("1")) {
            holder.getImageView(R.id.item_ypjs_yunfei_status).setImageResource(R.mipmap.shenhe_tongguo_0);
        } else if (item.getApprove_state().equals("2")) {
            holder.getImageView(R.id.item_ypjs_yunfei_status).setImageResource(R.mipmap.shenhe_tongguo);
        } else {
            holder.getImageView(R.id.item_ypjs_yunfei_status).setImageResource(R.mipmap.shenhe_bohui);
        }
        holder.getTextView(R.id.item_ypjs_yunfei_address).setText(item.getBuy_address());
        // The listener is recreated on each bind and captures this row's item, so a recycled view
        // opens the order of the row it now shows.
        holder.getTextView(R.id.item_ypjs_yunfei_chakan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SmallFreightActivity2.class);
                // Passed under the key "order_id"; whatever reads it from the intent must use the
                // same key.
                intent.putExtra("order_id", item.getOrder_id());
                context.startActivity(intent);
            }
        });
    }
}
