/*
 * Lists pick-up orders that can be evaluated or already have an evaluation. convert first sets up
 * the evaluation button from is_assess, then resets and restyles the order-type fields and picks a
 * customer level badge. It then fills the oil type, customer, order number, branch with manager,
 * and time. An assessed order ("1") gets a gray "view evaluation" button that opens
 * ViewEvaluationActivity, and any other value gets an orange "evaluate" button that opens
 * ManagerEvaluationActivity. Both intents carry the order id, order_type 2 and the same label
 * extra. The isDisplay flag from the constructor only controls whether the level badge is visible.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.index.ManagerEvaluationActivity;
import com.ixbero.shihua.activity.index.ViewEvaluationActivity;
import com.ixbero.shihua.bean.PJOrder;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

public class NewPJTiYouAdapter extends SimpleAdapter<PJOrder> {

    /**
     * Set once at construction. It is read only when a customer level is present.
     */
    private boolean isDisplay;

    public NewPJTiYouAdapter(Context context, int layoutId, List<PJOrder> datas, boolean isDisplay) {
        super(context, layoutId, datas);
        this.isDisplay = isDisplay;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PJOrder pjOrder) {

        TextView view = viewHolder.getTextView(R.id.item_shenhe_gouyou_jd_text);
        // is_assess must not be null, because equals is called on it directly. Only "1" counts as
        // assessed.
        if (pjOrder.getIs_assess().equals("1")) {
            view.setText(" 查看评价");
            view.setBackground(context.getResources().getDrawable(R.drawable.gray_k));
            view.setTextColor(context.getResources().getColor(R.color.gray));
            // setCompoundDrawables draws nothing for a drawable without bounds. The bounds are
            // therefore set to the drawable's minimum size before it is attached to the left side.
            Drawable drawable = context.getResources().getDrawable(R.drawable.chakan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(drawable, null, null, null);
            // setOnClickListener replaces the previous listener on every bind, so a reused row
            // always opens the screen for its current order.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ViewEvaluationActivity.class);
                    intent.putExtra("order_id", pjOrder.getOrder_id());
                    // order_type 2 and the gouyoupingjia label are the same in both branches. Only
                    // the target screen differs.
                    intent.putExtra("order_type", 2);
                    intent.putExtra("gouyoupingjia", "承运商评价");
                    context.startActivity(intent);
                }
            });
        } else {
            view.setText(" 点击评价");
            view.setBackground(context.getResources().getDrawable(R.drawable.orange));
            view.setTextColor(context.getResources().getColor(R.color.main_orgen));
            Drawable drawable = context.getResources().getDrawable(R.drawable.pingjia);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(drawable, null, null, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ManagerEvaluationActivity.class);
                    intent.putExtra("order_id", pjOrder.getOrder_id());
                    intent.putExtra("order_type", 2);
                    intent.putExtra("gouyoupingjia", "承运商评价");
                    context.startActivity(intent);
                }
            });
        }

        // buy_order_type is a String here and must not be null. Type label, colours and volume are
        // set only for "1" and "2"; other values leave them empty, with no background and gray colours.
        viewHolder.getTextView(R.id.item_shenhe_gouyou_order_type).setText("");
        viewHolder.getTextView(R.id.item_shenhe_gouyou_order_type).setBackground(null);
        viewHolder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.gray));
        viewHolder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.gray));
        viewHolder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText("");
        // For example, "2" gives 两票自提 on qs_s with qs colours and the volume in tonnes, while "3"
        // keeps the blank, gray state from the reset above.
        if (pjOrder.getBuy_order_type().equals("1")) {
            TextView textView = viewHolder.getTextView(R.id.item_shenhe_gouyou_order_type);
            textView.setText("一票结算");
            textView.setBackground(context.getResources().getDrawable(R.drawable.red_s));
            viewHolder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
            viewHolder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
            viewHolder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot("" + pjOrder.getBuy_volume()) + "吨");
        } else if (pjOrder.getBuy_order_type().equals("2")) {
            TextView textView = viewHolder.getTextView(R.id.item_shenhe_gouyou_order_type);
            textView.setText("两票自提");
            textView.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            viewHolder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
            viewHolder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
            viewHolder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot("" + pjOrder.getBuy_volume()) + "吨");
        }

        // A null level hides the badge.
        if (pjOrder.getCustomer_level() != null) {
            // Visibility depends only on isDisplay. The image below is picked either way, so a
            // hidden badge still gets its level image.
            if (isDisplay) {
                viewHolder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.GONE);
            }
            // Levels "1" and "2" share shenhe_xing1, "3" and "4" use shenhe_xing2 and
            // shenhe_xing3, and "5" uses vip. For example, level "2" shows the same star as level
            // "1".
            if (pjOrder.getCustomer_level().equals("1")) {
                viewHolder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing1);
            } else if (pjOrder.getCustomer_level().equals("2")) {
                viewHolder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing1);
            } else if (pjOrder.getCustomer_level().equals("3")) {
                viewHolder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing2);
            } else if (pjOrder.getCustomer_level().equals("4")) {
                viewHolder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing3);
            } else if (pjOrder.getCustomer_level().equals("5")) {
                viewHolder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.vip);
            }
        } else {
            viewHolder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.GONE);
        }

        viewHolder.getTextView(R.id.item_shenhe_gouyou_oil_type).setText(pjOrder.getBuy_oil_type());

        viewHolder.getTextView(R.id.item_shenhe_gouyou_custom).setText(pjOrder.getCustomer_name());

        viewHolder.getTextView(R.id.item_shenhe_gouyou_sqr).setText("提油单号：" + pjOrder.getApply_order_no());
        // The branch and manager name share one view, joined by four spaces. If either value is
        // null, string concatenation prints it as "null".
        viewHolder.getTextView(R.id.item_shenhe_gouyou_fgs).setText(pjOrder.getAccept_branch() + "    " + pjOrder.getManager_name());
        viewHolder.getTextView(R.id.item_shenhe_gouyou_date).setText(pjOrder.getCreate_time());
    }
}
