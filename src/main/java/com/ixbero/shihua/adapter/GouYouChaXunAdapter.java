/*
 * Binds one purchase-order record per list row: the storage-expiry notice, a selection checkbox,
 * the approval progress ring and percentage, the order-type label and colors, the invoice badge,
 * and the volume, price, customer and branch text. The selected flags on the orders in the
 * inherited datas list are state shared by every row. convert sets and reads them through each
 * row's click listener, and selectedDayu4 counts them across the list to hold a selection to at
 * most five orders. isShowCheckbox decides whether rows offer selection, isDisplay picks between
 * two text and badge layouts, and queryType decides which detail screen a row tap opens.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.shenpied.GouYouShenHedActivity;
import com.ixbero.shihua.activity.pcenter.tiyou.shenpied.TiYouShenHedActivity;
import com.ixbero.shihua.bean.GYOrder;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

/**
 * 购油查询
 */

public class GouYouChaXunAdapter extends SimpleAdapter<GYOrder> {

    /**
     * isDisplay is fixed by the constructor; isShowCheckbox starts false and is changed only
     * through setShowCheckbox.
     */
    private boolean isDisplay, isShowCheckbox;

    public boolean isShowCheckbox() {
        return isShowCheckbox;
    }

    /**
     * Only convert reads the flag, so a new value appears in a row the next time that row is
     * bound.
     */
    public void setShowCheckbox(boolean showCheckbox) {
        isShowCheckbox = showCheckbox;
    }

    /**
     * A row tap calls equals on this value, so it must not be null. "1" and "2" each open a detail
     * screen, and any other value makes the tap do nothing.
     */
    private String queryType;

    /**
     * datas, context and the row layout are handled by SimpleAdapter; this class only keeps the
     * display mode and the query type.
     */
    public GouYouChaXunAdapter(Context context, int layoutResId, List<GYOrder> list, boolean isDisplay, String queryType) {
        super(context, layoutResId, list);
        this.isDisplay = isDisplay;
        this.queryType = queryType;
    }

    /**
     * Counts selected orders across datas and stops at the fifth, returning true. Example: with
     * four orders selected it returns false, so the click handler lets a fifth be chosen. With
     * five selected it returns true and the sixth is refused.
     */
    boolean selectedDayu4() {
        int temp = 0;
        for (GYOrder gyOrder : datas) {
            if (gyOrder.isSelected()) {
                temp++;
                if (temp == 5 || temp > 5) {
                    return true;
                }
            }
        }
        // The loop returns as soon as the count reaches five, so control arrives here only with
        // fewer than five selected and this always yields false.
        return temp == 5 || temp > 5;
    }

    @Override
    protected void convert(BaseViewHolder helper, GYOrder item) {
        // Wraps all binding for the row; an exception anywhere below ends binding for this row
        // with no message, and earlier settings stay in place.
        try {
            final GYOrder gyOrder = item;
            /**
             * 客储
             */
            TextView kecunTextView = helper.getTextView(R.id.kecun_tv);
            TextView daysTextView = helper.getTextView(R.id.days_tv);

            // The three storage fields are strings. "0" means free storage time remains and shows
            // free_storage_days, and "1" means overdue and shows exp_storage_days. Example: "0"
            // with free days "7" shows 客存剩余免费天数 and 7天.
            String is_storage_exp = gyOrder.getIs_storage_exp();
            //客存超期天数
            String exp_storage_days = gyOrder.getExp_storage_days();
            //客存剩余免费天数
            String free_storage_days = gyOrder.getFree_storage_days();

            // Empty or "-1" hides both views. Any other value leaves the views exactly as the
            // recycled row had them.
            if (!TextUtils.isEmpty(is_storage_exp) && !is_storage_exp.equals("-1")) {
                if (is_storage_exp.equals("0")) {
                    //未过期
                    kecunTextView.setVisibility(View.VISIBLE);
                    kecunTextView.setText("客存剩余免费天数");
                    daysTextView.setVisibility(View.VISIBLE);
                    daysTextView.setText(free_storage_days + "天");
                } else if (is_storage_exp.equals("1")) {
                    //过期
                    kecunTextView.setVisibility(View.VISIBLE);
                    kecunTextView.setText("客存超期");
                    daysTextView.setVisibility(View.VISIBLE);
                    daysTextView.setText(exp_storage_days + "天");
                }
            } else {
                kecunTextView.setVisibility(View.GONE);
                daysTextView.setVisibility(View.GONE);
            }


            // The click target is the whole checkbox_layout, and the CheckBox only mirrors the
            // order's selected flag.
            View checkbox_layout = helper.getView(R.id.checkbox_layout);
            final CheckBox checkbox = helper.getCheckBox(R.id.checkbox);
            checkbox_layout.setVisibility(isShowCheckbox ? View.VISIBLE : View.GONE);

            final String can_take_volume = gyOrder.getCan_take_volume();
            // When selection is hidden the checked state is not refreshed, but the layout is GONE,
            // so the stale value is not seen.
            if (isShowCheckbox) {
                checkbox.setChecked(gyOrder.isSelected());
            }
            // Unselecting is always allowed. Selecting runs through the checks in order and shows
            // the toast of the first one that fails: buy mode "A", empty or negative volume, empty
            // approve state, state "0" or "1", state "3", a storage-delay approval of "0" or "1",
            // then the five-order cap. Example: a can_take_volume of "0" passes the volume check,
            // while "-2.5" fails it.
            checkbox_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order here is already selected, so this toggle always clears it.
                    if (gyOrder.isSelected()) {
                        gyOrder.setSelected(!gyOrder.isSelected());
                        checkbox.setChecked(gyOrder.isSelected());
                    } else {

                        //可提油量为空或为负数不能做提油
//                can_take_volume可提油量
                        if (!TextUtils.isEmpty(item.getBuy_mode()) && item.getBuy_mode().equals("A")) {
                            ToastUtils.show(context, "批零订单不支持客存延期", Toast.LENGTH_SHORT);
                        } else if (TextUtils.isEmpty(can_take_volume) || Double.parseDouble(can_take_volume) < 0) {
                            ToastUtils.show(context, "可提油量不能为负数", Toast.LENGTH_SHORT);
                        } else if (TextUtils.isEmpty(item.getApprove_state())) {
                            ToastUtils.show(context, "该订单审批状态未知", Toast.LENGTH_SHORT);
                        } else if (item.getApprove_state().equals("0") || item.getApprove_state().equals("1")) {
                            ToastUtils.show(context, "该订单未审批或正在审批", Toast.LENGTH_SHORT);
                        } else if (item.getApprove_state().equals("3")) {
                            ToastUtils.show(context, "该订单已作废", Toast.LENGTH_SHORT);

                        } else if ("0".equals(item.getStorage_delay_approve_state()) || "1".equals(item.getStorage_delay_approve_state())) {
                            ToastUtils.show(context, "该订单客存延期未审批或正在审批", Toast.LENGTH_SHORT);

                        } else if (selectedDayu4()) {
                            ToastUtils.show(context, "一次最多允许同时选中5个订单", Toast.LENGTH_SHORT);
                        } else {
                            // Reached only when the order was unselected, so this sets it to
                            // selected and checks the box.
                            gyOrder.setSelected(!gyOrder.isSelected());
                            checkbox.setChecked(gyOrder.isSelected());
                        }
                    }
                }
            });

            // Taps on the row body open a detail screen for the order. The listener reads
            // queryType and item when the tap happens, not when the row is bound.
            helper.getView(R.id.item_shenhe_gouyou_bg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type "1" sends the order type, order id, approve id, approve state and
                    // assess flag. Type "2" adds customer_id in place of the assess flag.
                    if (queryType.equals("1")) {
                        Intent intent = new Intent(context, GouYouShenHedActivity.class);
                        intent.putExtra("order_type", item.getBuy_order_type());
                        intent.putExtra("order_id", item.getOrder_id());
                        intent.putExtra("approve_id", item.getApprove_id());
                        intent.putExtra("approvestate", item.getApprove_state());
                        intent.putExtra("assess", item.getIs_assess());
                        context.startActivity(intent);
                    } else if (queryType.equals("2")) {
                        Intent intent1 = new Intent(context, TiYouShenHedActivity.class);
                        //订单类型
                        intent1.putExtra("order_type", item.getBuy_order_type());
                        //客户id
                        intent1.putExtra("customer_id", item.getCustomer_id());
                        //订单id
                        intent1.putExtra("order_id", item.getOrder_id());
                        intent1.putExtra("approve_id", item.getApprove_id());

                        intent1.putExtra("approvestate", item.getApprove_state());
                        context.startActivity(intent1);
                    }
                }
            });

            //批零订单=A
            try {
                // This has its own try, so an exception while setting the two buy-mode icons is
                // caught here and the rest of the row still binds. "A" shows piling and "B" shows
                // ling_pi.
                helper.getImageView(R.id.piling).setVisibility(!TextUtils.isEmpty(item.getBuy_mode()) && item.getBuy_mode().equals("A") ? View.VISIBLE : View.GONE);
                helper.getImageView(R.id.ling_pi).setVisibility(!TextUtils.isEmpty(item.getBuy_mode()) && item.getBuy_mode().equals("B") ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
            }

            // This payment-method view is hidden on every bind; it gets its text at the end of
            // convert but stays GONE.
            TextView textView = helper.getTextView(R.id.item_shenhe_gouyou_zffs);
            textView.setVisibility(View.GONE);
            ImageView item_shenhe_iv_dai = helper.getImageView(R.id.item_shenhe_iv_dai);

            //审批返回和优质级处理

            if (isDisplay) {
                // With need_bargain null the percentage shows. "1" shows 议价 in place of the
                // percentage.
                if (item.getNeed_bargain() != null) {
                    if (item.getNeed_bargain().equals("1")) {
                        helper.getTextView(R.id.item_shenhe_gouyou_jd_text).setText("议价");
                    } else {
                        helper.getTextView(R.id.item_shenhe_gouyou_jd_text).setText(item.getApprove_percent() + "%");
                    }
                } else {
                    helper.getTextView(R.id.item_shenhe_gouyou_jd_text).setText(item.getApprove_percent() + "%");
                }
                // The return badge shows only when undo_flag is "1". Its image is red for buy mode
                // "0" with order type 1, blue for buy mode "0" with type 2, and purple for all
                // other cases.
                if (item.getUndo_flag() != null && item.getUndo_flag().equals("1")) {
                    helper.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.VISIBLE);
                    if (item.getBuy_mode() != null && item.getBuy_mode().equals("0") && item.getBuy_order_type() == 1) {
                        helper.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.tui_hong);
                    } else if (item.getBuy_mode() != null && item.getBuy_mode().equals("0") && item.getBuy_order_type() == 2) {
                        helper.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.tui_lan);
                    } else {
                        helper.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.tui_zi);
                    }
                } else {
                    helper.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
                }
            } else {
                // Outside display mode the label always shows the percentage and the return badge
                // is never shown.
                helper.getTextView(R.id.item_shenhe_gouyou_jd_text).setText(item.getApprove_percent() + "%");
                helper.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
            }
            // The agent badge shows only for pay_mode "100" and uses the same color choice as the
            // return badge.
            if (item.getPay_mode() != null && item.getPay_mode().equals("100")) {
                item_shenhe_iv_dai.setVisibility(View.VISIBLE);
                if (item.getBuy_mode() != null && item.getBuy_mode().equals("0") && item.getBuy_order_type() == 1) {
                    item_shenhe_iv_dai.setImageResource(R.drawable.dai_hong);
                } else if (item.getBuy_mode() != null && item.getBuy_mode().equals("0") && item.getBuy_order_type() == 2) {
                    item_shenhe_iv_dai.setImageResource(R.drawable.dai_lan);
                } else {
                    item_shenhe_iv_dai.setImageResource(R.drawable.dai_zi);
                }
            } else {
                item_shenhe_iv_dai.setVisibility(View.GONE);
            }

            TextView item_shenhe_gouyou_order_type = helper.getTextView(R.id.item_shenhe_gouyou_order_type);
            RoundProgressBar round_1 = (RoundProgressBar) helper.getView(R.id.item_shenhe_prb);
            // The ring gets the raw approval percentage, the same number the label shows followed
            // by %.
            round_1.setProgress(item.getApprove_percent());
            // The default price unit is yuan per ton. Only buy modes "0", "A" and "B" with order
            // type 11 or 12 switch it to yuan per liter.
            String danwei = "元/吨";
            // Pairs not listed below leave the label empty with no background and gray colors.
            item_shenhe_gouyou_order_type.setText("");
            item_shenhe_gouyou_order_type.setBackground(null);
            helper.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.gray));
            helper.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.gray));
            //非特供
            if (item.getBuy_mode() != null && (item.getBuy_mode().equals("0") || item.getBuy_mode().equals("A") || item.getBuy_mode().equals("B"))) {
                if (item.getBuy_order_type() == 1) {
                    round_1.setCricleProgressColor(context.getResources().getColor(R.color.hs));
                    item_shenhe_gouyou_order_type.setText("一票结算");
                    //背景
                    item_shenhe_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.red_s));
                    helper.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
                    helper.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
                } else if (item.getBuy_order_type() == 2) {
                    round_1.setCricleProgressColor(context.getResources().getColor(R.color.qs));
                    item_shenhe_gouyou_order_type.setText("两票自提");
                    item_shenhe_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                    helper.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
                    helper.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
                }else if (item.getBuy_order_type() == 11) {
                    round_1.setCricleProgressColor(context.getResources().getColor(R.color.hs));
                    item_shenhe_gouyou_order_type.setText("加油站配送");
                    item_shenhe_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.red_s));
                    helper.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
                    helper.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
                    danwei = "元/升";
                } else if (item.getBuy_order_type() == 12) {
                    round_1.setCricleProgressColor(context.getResources().getColor(R.color.qs));
                    item_shenhe_gouyou_order_type.setText("加油站自提");
                    item_shenhe_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                    helper.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
                    helper.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
                    danwei = "元/升";
                }
            }else if (item.getBuy_mode() != null && item.getBuy_mode().equals("1")) {
                    round_1.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    if (item.getBuy_order_type() == 1) {
                        item_shenhe_gouyou_order_type.setText("限时秒杀(一票)");
                    } else if (item.getBuy_order_type() == 2) {
                        item_shenhe_gouyou_order_type.setText("限时秒杀（两票）");

                    } else {
                        item_shenhe_gouyou_order_type.setText("限时秒杀");
                    }
                    item_shenhe_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                    helper.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    helper.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                } else if (item.getBuy_mode() != null && item.getBuy_mode().equals("2")) {
                    round_1.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    if (item.getBuy_order_type() == 1) {
                        item_shenhe_gouyou_order_type.setText("最惠星期四（一票）");
                    } else if (item.getBuy_order_type() == 2) {
                        item_shenhe_gouyou_order_type.setText("最惠星期四（两票）");

                    } else {
                        item_shenhe_gouyou_order_type.setText("最惠星期四");
                    }
                    item_shenhe_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                    helper.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    helper.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                } else if (item.getBuy_mode() != null && item.getBuy_mode().equals("3")) {
                    round_1.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    if (item.getBuy_order_type() == 1) {
                        item_shenhe_gouyou_order_type.setText("众筹购油（一票）");
                    } else if (item.getBuy_order_type() == 2) {
                        item_shenhe_gouyou_order_type.setText("众筹购油（两票）");

                    } else {
                        item_shenhe_gouyou_order_type.setText("众筹购油");
                    }
                    item_shenhe_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                    helper.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    helper.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                } else if (item.getBuy_mode() != null && item.getBuy_mode().equals("4")) {
                    round_1.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    if (item.getBuy_order_type() == 1) {
                        item_shenhe_gouyou_order_type.setText("竞价购油（一票）");
                    } else if (item.getBuy_order_type() == 2) {
                        item_shenhe_gouyou_order_type.setText("竞价购油（两票）");
                    } else {
                        item_shenhe_gouyou_order_type.setText("竞价购油");
                    }
                    item_shenhe_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                    helper.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    helper.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                } else if (item.getBuy_mode() != null && item.getBuy_mode().equals("5")) {
                    round_1.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    if (item.getBuy_order_type() == 1) {
                        item_shenhe_gouyou_order_type.setText("组合购油");
                    } else if (item.getBuy_order_type() == 2) {
                        item_shenhe_gouyou_order_type.setText("组合购油");
                    } else {
                        item_shenhe_gouyou_order_type.setText("组合购油");
                    }
                    item_shenhe_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                    helper.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    helper.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));

                } else if (item.getBuy_mode() != null && item.getBuy_mode().equals("9")) {
                    if (item.getBuy_order_type() == 1) {
                        round_1.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                        item_shenhe_gouyou_order_type.setText("一票结算(柴汽)");
                        item_shenhe_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                        helper.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                        helper.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    } else if (item.getBuy_order_type() == 2) {
                        round_1.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                        item_shenhe_gouyou_order_type.setText("两票自提(柴汽)");
                        item_shenhe_gouyou_order_type.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                        helper.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                        helper.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    }
                }


            // The invoice badge shows uninvoiced for "0" and invoiced for "1"; it is hidden for
            // empty or any other value.
            ImageView item_shenhe_iv_level = helper.getImageView(R.id.item_shenhe_iv_level);
            if (TextUtils.isEmpty(item.getIs_billing())) {
                item_shenhe_iv_level.setVisibility(View.GONE);
            } else {
                if ("0".equals(item.getIs_billing())) {
                    item_shenhe_iv_level.setVisibility(View.VISIBLE);
                    item_shenhe_iv_level.setImageResource(R.mipmap.wei_invoice);
                } else if ("1".equals(item.getIs_billing())) {
                    item_shenhe_iv_level.setVisibility(View.VISIBLE);
                    item_shenhe_iv_level.setImageResource(R.mipmap.yi_invoice);
                } else {
                    item_shenhe_iv_level.setVisibility(View.GONE);
                }
            }

            helper.getTextView(R.id.item_shenhe_gouyou_oil_type).setText(item.getBuy_oil_type());

            // The volume unit depends only on the order type, while the price unit in danwei also
            // needs buy mode "0", "A" or "B". Example: buy mode "1" with type 11 shows the volume
            // in liters and the price per ton.
            if (item.getBuy_order_type() == 11 || item.getBuy_order_type() == 12) {
                // The volume is turned into a string and passed through FloatUtil.subZeroAndDot
                // before the unit is added.
                helper.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot("" + item.getBuy_volume()) + "升");
            } else {
                helper.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot("" + item.getBuy_volume()) + "吨");
            }

            helper.getTextView(R.id.item_shenhe_gouyou_custom).setText(item.getCustomer_name());
            String ret = "";
            // The display layout shows the store followed by the unit price. The other layout
            // shows the unit price followed by the sale type in full-width parentheses.
            if (isDisplay) {
                ret = item.getBuy_store() + "    单价：" + FloatUtil.subZeroAndDot(item.getSale_price()) + danwei;
                helper.getTextView(R.id.item_shenhe_gouyou_sqr).setText(ret);
            } else {
                ret = "单价：" + FloatUtil.subZeroAndDot(item.getSale_price()) + danwei + "    （" + item.getSale_type() + "）";
                helper.getTextView(R.id.item_shenhe_gouyou_sqr).setText(ret);
            }

            TextView gouyoudingdantextview = helper.getTextView(R.id.gouyoudingdan);
            // Only the exact value "1" shows the lowest-price label; anything else hides the view
            // and clears its text.
            if (!TextUtils.isEmpty(item.getIs_lowest_price()) && item.getIs_lowest_price().equals("1")) {
                gouyoudingdantextview.setVisibility(View.VISIBLE);
                gouyoudingdantextview.setText("底价权益");
            } else {
                gouyoudingdantextview.setVisibility(View.GONE);
                gouyoudingdantextview.setText("");
            }
            TextView saveMoneyTv = helper.getTextView(R.id.show_original_oil_price);
            // The original-price line appears whenever oil_price is non-empty. Both prices in it
            // are always per ton, whatever danwei holds.
            if (!TextUtils.isEmpty(item.getOil_price()) && item.getOil_price() != null) {
                saveMoneyTv.setVisibility(View.VISIBLE);
                saveMoneyTv.setText("油品原价：" + item.getOil_price() + "元/吨" + " 优惠：" + item.getDiscount_price() + "元/吨");
            } else {
                saveMoneyTv.setVisibility(View.GONE);
            }

            // Branch name and manager name share one view, separated by four spaces.
            helper.getTextView(R.id.item_shenhe_gouyou_fgs).setText(item.getAccept_branch() + "    " + item.getManager_name());
            helper.getTextView(R.id.item_shenhe_gouyou_date).setText(item.getCreate_time());
            // This view was set to GONE earlier in convert, so the text is stored but not shown.
            textView.setText("支付方式： ");
        } catch (Exception e) {
        }


    }
}
