/*
 * Lists claimable coupons in the claim-center screen, showing each coupon's amount, title,
 * content, validity range, remaining count and type label. Pressing a row's claim button posts
 * that coupon's template id with the screen's customer id. On success it refreshes the claim
 * center, refreshes the my-coupons screen if SHApplication holds one, and toasts the server's
 * status message.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.GetQuanCenterActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.YouHuiQuan;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetYouHuiQuanAdapter extends SimpleAdapter<YouHuiQuan> {
    private GetQuanCenterActivity activity;
    /**
     * The context must be a GetQuanCenterActivity, because the cast throws for any other Context;
     * the adapter then reads its customerId field when claiming.
     */
    public GetYouHuiQuanAdapter(Context context, int layoutId, List<YouHuiQuan> datas) {
        super(context, layoutId, datas);
        activity = (GetQuanCenterActivity)context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final YouHuiQuan item) {
        holder.getTextView(R.id.item_getyouhuiquan_money).setText(item.getAmount());
        holder.getTextView(R.id.item_getyouhuiquan_title).setText(item.getTitle());
        holder.getTextView(R.id.item_getyouhuiquan_content).setText(item.getContent());
        // Joins the start and end values around "到" after the "有效期：" prefix.
        holder.getTextView(R.id.item_getyouhuiquan_date).setText("有效期："+item.getEffe_date()+"到"+item.getExp_date());
        holder.getTextView(R.id.item_getyouhuiquan_get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row with an empty template id ignores the tap, so no request is made.
                if (!TextUtils.isEmpty(item.getTemplate_id())) {
                    requestGetQuan(item.getTemplate_id());
                }
            }
        });
        holder.getTextView(R.id.item_getyouhuiquan_sy).setText("剩余："+item.getRemain_count()+"张券");
        // Only types "1" and "2" have a label; any other value clears it. A null type throws.
        if (item.getCoupon_type().equals("1")) {
            holder.getTextView(R.id.item_getyouhuiquan_quantype).setText("抵扣券");
        }else if (item.getCoupon_type().equals("2")) {
            holder.getTextView(R.id.item_getyouhuiquan_quantype).setText("消费券");
        }else{
            holder.getTextView(R.id.item_getyouhuiquan_quantype).setText("");
        }

    }

    /**
     * Each tap sends its own request, so repeated taps may claim repeatedly; the refreshed lists
     * then show the server's counts.
     */
    private void requestGetQuan(String template_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customer_id", activity.customerId);
        map.put("template_id", template_id);
        OkHttpHelper.getInstance().post(Contants.API.GETQUAN, map, new SpotsCallback<BaseBean<Object>>(context) {
            @Override
            public void onSuccess(String message, BaseBean<Object> data) throws IOException {
                // The my-coupons screen is refreshed only when SHApplication currently keeps a
                // reference to it.
                if (SHApplication.getInstance().mMyYouHuiQuanActivity!=null) {
                    SHApplication.getInstance().mMyYouHuiQuanActivity.refresh();
                }
                ((GetQuanCenterActivity)context).refresh();
                ToastUtils.show(context,data.getStatus().getMessage());
            }

        });
    }
}
