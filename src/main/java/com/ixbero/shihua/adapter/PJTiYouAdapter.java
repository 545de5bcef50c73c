/*
 * Fills one order row of a list with four things: an evaluation button whose look and target
 * screen depend on is_assess, a delivery badge with matching colours and a volume unit, an
 * optional customer-level icon, and plain text fields. All of this happens in convert, which sets
 * the views from the given item each time it runs, so on the paths that set a view, values from an
 * earlier item are overwritten. The isDisplay flag given at construction affects only the level
 * icon.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.index.ManagerEvaluationActivity;
import com.ixbero.shihua.activity.index.ViewEvaluationActivity;
import com.ixbero.shihua.bean.PJOrder;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

/**
 * convert is the override that binds one PJOrder to its holder; context comes from SimpleAdapter
 * and is used both for resources and for starting activities.
 */
public class PJTiYouAdapter extends SimpleAdapter<PJOrder> {
    /**
     * When true, the level icon is shown for items that have a customer_level; items without one
     * hide it whatever this flag says.
     */
    private boolean isDisplay;

    public PJTiYouAdapter(Context context, int layoutId, List<PJOrder> list, boolean isDisplay) {
        super(context, layoutId, list);
        this.isDisplay = isDisplay;
    }

    @Override
    protected void convert(BaseViewHolder holder, final PJOrder item) {
        // pj is the evaluation button: is_assess "1" makes it a grey view-evaluation button, and
        // any other value, including an empty string, makes it an orange evaluate button. equals
        // is called on is_assess directly, so it must be non-null.
        TextView pj = holder.getTextView(R.id.item_shenhe_gouyou_jd_text);
        if (item.getIs_assess().equals("1")) {
            pj.setText(" 查看评价");
            pj.setBackground(context.getResources().getDrawable(R.drawable.gray_k));
            pj.setTextColor(context.getResources().getColor(R.color.gray));
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without setBounds the icon would have empty bounds and not
            // appear.
            Drawable drawable = context.getResources().getDrawable(R.drawable.chakan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            pj.setCompoundDrawables(drawable, null, null, null);
            // Both branches install a listener, so a row that is bound again always opens the
            // screen for its current item rather than an earlier one.
            pj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras match the evaluate branch exactly; only the target activity
                    // differs, and order_type 2 and the label are fixed for this adapter.
                    Intent intent = new Intent(context, ViewEvaluationActivity.class);
                    intent.putExtra("order_id", item.getOrder_id());
                    intent.putExtra("order_type",2);
                    intent.putExtra("gouyoupingjia","承运商评价");
                    context.startActivity(intent);
                }
            });
        } else {
            // Not yet evaluated: orange background and text with the pingjia icon, bounded the
            // same way as the view icon.
            pj.setText(" 点击评价");
            pj.setBackground(context.getResources().getDrawable(R.drawable.orange));
            pj.setTextColor(context.getResources().getColor(R.color.main_orgen));
            Drawable drawable = context.getResources().getDrawable(R.drawable.pingjia);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            pj.setCompoundDrawables(drawable, null, null, null);
            pj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ManagerEvaluationActivity receives the same order_id, order_type and label
                    // as the view screen.
                    Intent intent = new Intent(context, ManagerEvaluationActivity.class);
                    intent.putExtra("order_id", item.getOrder_id());
                    intent.putExtra("order_type",2);
                    intent.putExtra("gouyoupingjia","承运商评价");
                    context.startActivity(intent);
                }
            });
        }
        // Badge precedence: is_since "1" wins over delivery_type, and delivery_type "1" wins over
        // "2". If none of the three matches, the badge is cleared and the volume shows in 吨.
        if (item.getIs_since() != null && item.getIs_since().equals("1")) {
            // is_since "1": the badge starts as 社会车辆自提 with qs colours and a 吨 volume, and
            // buy_order_type may then override all of that.
            TextView text = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
            text.setText("社会车辆自提");
            text.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
            // The volume text is buy_volume turned into a string by concatenation, passed through
            // FloatUtil.subZeroAndDot, with the unit appended.
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getBuy_volume() + "") + "吨");
            // buy_order_type is compared with equals and must be non-null here. "11" and "12"
            // replace the badge, the colours and the unit (升); any other value keeps the 吨
            // display. Example: is_since "1" with buy_order_type "12" ends as 加油站自提 with qs
            // colours and the volume followed by 升.
            if (item.getBuy_order_type().equals("11")) {
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setText("加油站配送");
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setBackground(context.getResources().getDrawable(R.drawable.red_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getBuy_volume() + "") + "升");
            } else if (item.getBuy_order_type().equals("12")) {
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setText("加油站自提");
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getBuy_volume() + "") + "升");
            }

        } else if (item.getDelivery_type() != null && item.getDelivery_type().equals("1")) {
            TextView text = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
            text.setText("社会车辆配送");
            text.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getBuy_volume() + "") + "吨");
            if (item.getBuy_order_type().equals("11")) {
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setText("加油站配送");
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setBackground(context.getResources().getDrawable(R.drawable.red_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getBuy_volume() + "") + "升");
            } else if (item.getBuy_order_type().equals("12")) {
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setText("加油站自提");
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getBuy_volume() + "") + "升");
            }
        } else if (item.getDelivery_type() != null && item.getDelivery_type().equals("2")) {
            TextView text = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
            text.setText("中油车辆配送");
            text.setBackground(context.getResources().getDrawable(R.drawable.red_s));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getBuy_volume() + "") + "吨");
            if (item.getBuy_order_type().equals("11")) {
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setText("加油站配送");
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setBackground(context.getResources().getDrawable(R.drawable.red_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getBuy_volume() + "") + "升");
            } else if (item.getBuy_order_type().equals("12")) {
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setText("加油站自提");
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getBuy_volume() + "") + "升");
            }
        } else {
            // No badge case matched, so the badge text and background are cleared and only the
            // volume text is set, always in 吨.
            TextView text = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
            text.setText("");
            text.setBackground(null);
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getBuy_volume() + "") + "吨");
        }
        // With no customer_level the icon is hidden.
        if (item.getCustomer_level() != null) {
            // Visibility is decided here only after customer_level is known to be non-null.
            if (isDisplay) {
                holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.VISIBLE);
            } else {
                holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.GONE);
            }
            // Levels "1" and "2" both show shenhe_xing1, "3" shows xing2, "4" shows xing3 and "5"
            // shows vip; any other string sets no image.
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
        // These fields are set after all the branches above and do not depend on them; the oil
        // type's colour was already chosen by the badge branch.
        TextView oil = holder.getTextView(R.id.item_shenhe_gouyou_oil_type);
        oil.setText(item.getBuy_oil_type());
        holder.getTextView(R.id.item_shenhe_gouyou_custom).setText(item.getCustomer_name());
        holder.getTextView(R.id.item_shenhe_gouyou_sqr).setText("提油单号：" + item.getApply_order_no());
        // Branch and manager name are joined with four spaces; string concatenation prints a null
        // on either side as "null".
        holder.getTextView(R.id.item_shenhe_gouyou_fgs).setText(item.getAccept_branch() + "    " + item.getManager_name());
        holder.getTextView(R.id.item_shenhe_gouyou_date).setText(item.getCreate_time());
    }
}
