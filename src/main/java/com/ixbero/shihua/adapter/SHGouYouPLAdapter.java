/*
 * Binds each GYOrder to a list row that shows approval progress, an order-type label with matching
 * colours, the customer level, volume, price and dates. The constructor fills the static isSelect
 * map with false for indices 0 to size-1, and convert reads each row's checkbox state from that
 * map. Because the map is static, every instance of the adapter shares it, and setIsSelect
 * replaces it for all of them. The isDisplay and isCheck flags are fixed at construction and
 * switch several views on or off. Styling branches first on buy_mode ("0", or "1" to "5"), then on
 * buy_order_type, and the unit chosen there feeds the price line.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.GYOrder;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SHGouYouPLAdapter extends SimpleAdapter<GYOrder>{
    /**
     * Kept only so initDate can size the selection map. It must not be null, because initDate
     * calls size on it.
     */
    private List<GYOrder> list;
    private Context context;
    /**
     * Fixed per adapter. True lets the back and level icons show and puts the store name before
     * the price. False hides those icons and appends the sale type after the price.
     */
    private boolean isDisplay;
    /**
     * Static, so all instances share it. A second adapter's constructor overwrites keys 0 to
     * size-1 with false but leaves any higher keys that an earlier, longer list put there.
     */
    public static Map<Integer, Boolean> isSelect = new HashMap<Integer, Boolean>();
    /**
     * Only the value "1" shows the checkbox. The constructor argument must not be null, because
     * convert calls equals on it.
     */
    private String  isCheck = "0";
    public SHGouYouPLAdapter(Context context, int layoutId, List<GYOrder> datas,boolean isDisplay,String isCheck) {
        super(context, layoutId, datas);
        this.context = context;
        this.list = datas;
        this.isDisplay = isDisplay;
        this.isCheck = isCheck;
        // Runs after list is assigned, since initDate reads its size. A list of 3 puts keys 0, 1
        // and 2, each set to false, and an empty list adds nothing.
        initDate();
    }

    // 初始化isSelect的数据
    private void initDate(){
        for(int i=0; i<list.size();i++) {
            getIsSelect().put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, GYOrder item) {
        CheckBox ck = holder.getCheckBox(R.id.checkbox);
        ck.setTag(ck);
        // The checkbox is shown or hidden on every bind, so a recycled row never keeps the
        // previous setting.
        if(isCheck.equals("1")){
            ck.setVisibility(View.VISIBLE);
        }else{
            ck.setVisibility(View.GONE);
        }
        // setChecked takes a primitive boolean, so the Boolean stored under position must exist.
        // initDate supplies one for each index below the list size.
        ck.setChecked(getIsSelect().get(position));
        TextView item_shenhe_gouyou_zffs = holder.getTextView(R.id.item_shenhe_gouyou_zffs);
        // Hidden here and never shown again in convert, so the label text set at the end stays
        // invisible.
        item_shenhe_gouyou_zffs.setVisibility(View.GONE);

        // Shown only when pay_mode is "100". Each styled branch below sets this badge's image and
        // visibility itself.
        ImageView item_shenhe_iv_dai = holder.getImageView(R.id.item_shenhe_iv_dai);
        // With isDisplay on, a null need_bargain shows the percent. A value of
        // "1" shows the bargaining label instead of a percent.
        if(isDisplay){
            if(item.getNeed_bargain() != null){
                if(item.getNeed_bargain().equals("1")){
                    holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText("议价");
                }else{
                    holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText(item.getApprove_percent()+"%");
                }
            }else{
                holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText(item.getApprove_percent()+"%");
            }

        }else{
            holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText(item.getApprove_percent()+"%");
        }
        // Per-litre only for buy_mode "0" with order type 11 or 12; every other path sets per-ton.
        String unit;
        com.ixbero.shihua.view.RoundProgressBar roundProgressBar = (RoundProgressBar) holder.getView(R.id.item_shenhe_prb);
        // Progress follows approve_percent on every path. Only the ring colour changes in the
        // branches below.
        roundProgressBar.setProgress(item.getApprove_percent());
        // buy_mode "0" picks its styling by buy_order_type. Any other value, including null, goes
        // to the else branch, which is keyed on buy_mode "1" to "5".
        if(item.getBuy_mode() != null && item.getBuy_mode().equals("0")){
            // isDisplay first decides whether the back icon may show. For order types 1, 2, 11 and
            // 12, the branch then hides it unless undo_flag is "1", in which case only the image
            // is set. So the icon shows only when isDisplay is true and undo_flag is "1".
            if(isDisplay){
                holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.VISIBLE);
            }else{
                holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
            }

            // Types 1 and 11 share the hs colour, the red_s background and the _hong images. Types
            // 2 and 12 share qs, qs_s and the _lan images. Within each pair only the label text
            // and the unit differ.
            if(item.getBuy_order_type() == 1){
                roundProgressBar.setCricleProgressColor(context.getResources().getColor(R.color.hs));
                TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                tv.setText("一票结算");
                tv.setBackground(context.getResources().getDrawable(R.drawable.red_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
                unit="元/吨";
                // A null undo_flag is checked first, so it hides the icon instead of throwing.
                if(item.getUndo_flag() != null && item.getUndo_flag().equals("1")){
                    holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.tui_hong);
                }else{
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
                }
                // Both the null check and the equals test must pass; any other pay_mode hides the
                // badge.
                if(item.getPay_mode() != null && item.getPay_mode().equals("100")){
                    item_shenhe_iv_dai.setVisibility(View.VISIBLE);
                    item_shenhe_iv_dai.setImageResource(R.drawable.dai_hong);
                }else{
                    item_shenhe_iv_dai.setVisibility(View.GONE);
                }
            }else if(item.getBuy_order_type() == 2){
                roundProgressBar.setCricleProgressColor(context.getResources().getColor(R.color.qs));
                TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                tv.setText("两票自提");
                tv.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
                unit="元/吨";
                if(item.getUndo_flag() != null && item.getUndo_flag().equals("1")){
                    holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.tui_lan);
                }else{
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
                }
                if(item.getPay_mode() != null && item.getPay_mode().equals("100")){
                    item_shenhe_iv_dai.setVisibility(View.VISIBLE);
                    item_shenhe_iv_dai.setImageResource(R.drawable.dai_lan);
                }else{
                    item_shenhe_iv_dai.setVisibility(View.GONE);
                }
            }else if(item.getBuy_order_type() == 11){
                roundProgressBar.setCricleProgressColor(context.getResources().getColor(R.color.hs));
                TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                tv.setText("加油站配送");
                tv.setBackground(context.getResources().getDrawable(R.drawable.red_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
                unit="元/升";
                if(item.getUndo_flag() != null && item.getUndo_flag().equals("1")){
                    holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.tui_hong);
                }else{
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
                }
                if(item.getPay_mode() != null && item.getPay_mode().equals("100")){
                    item_shenhe_iv_dai.setVisibility(View.VISIBLE);
                    item_shenhe_iv_dai.setImageResource(R.drawable.dai_hong);
                }else{
                    item_shenhe_iv_dai.setVisibility(View.GONE);
                }
            }else if(item.getBuy_order_type() == 12){
                roundProgressBar.setCricleProgressColor(context.getResources().getColor(R.color.qs));
                TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                tv.setText("加油站自提");
                tv.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
                unit="元/升";
                if(item.getUndo_flag() != null && item.getUndo_flag().equals("1")){
                    holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.tui_lan);
                }else{
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
                }
                if(item.getPay_mode() != null && item.getPay_mode().equals("100")){
                    item_shenhe_iv_dai.setVisibility(View.VISIBLE);
                    item_shenhe_iv_dai.setImageResource(R.drawable.dai_lan);
                }else{
                    item_shenhe_iv_dai.setVisibility(View.GONE);
                }
            }else{
                // Any other order type under buy_mode "0" sets only the unit. The label, colours,
                // back image and badge keep whatever this holder showed before.
                unit="元/吨";
            }
        }else{
            // Modes "1" to "5" share one style: the daibanshenhe_zise colour, the zs_s background
            // and the _zi images. They differ only in label text, where order type 1 or 2 adds a
            // suffix. For example, buy_mode "3" with type 2 shows 众筹购油（两票）.
            if(item.getBuy_mode() != null && item.getBuy_mode().equals("1")){
                if(isDisplay){
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.VISIBLE);
                }else{
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
                }
                roundProgressBar.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                if(item.getBuy_order_type() == 1){
                    // Type 1 is checked first, then type 2. Any other type, including 11 or 12,
                    // gets the bare label.
                    tv.setText("限时秒杀(一票)");
                }else if(item.getBuy_order_type() == 2){
                    tv.setText("限时秒杀（两票）");
                }else{
                    tv.setText("限时秒杀");
                }
                tv.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                unit="元/吨";
                if(item.getUndo_flag() != null && item.getUndo_flag().equals("1")){
                    // The back image here is the same for every mode from "1" to "5". Visibility
                    // still follows isDisplay unless undo_flag differs from "1".
                    holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.tui_zi);
                }else{
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
                }
                if(item.getPay_mode() != null && item.getPay_mode().equals("100")){
                    item_shenhe_iv_dai.setVisibility(View.VISIBLE);
                    item_shenhe_iv_dai.setImageResource(R.drawable.dai_zi);
                }else{
                    item_shenhe_iv_dai.setVisibility(View.GONE);
                }
            }else if(item.getBuy_mode() != null && item.getBuy_mode().equals("2")){
                if(isDisplay){
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.VISIBLE);
                }else{
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
                }
                roundProgressBar.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                if(item.getBuy_order_type() == 1){
                    tv.setText("最惠星期四（一票）");
                }else if(item.getBuy_order_type() == 2){
                    tv.setText("最惠星期四（两票）");
                }else{
                    tv.setText("最惠星期四");
                }
                tv.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                unit="元/吨";
                if(item.getUndo_flag() != null && item.getUndo_flag().equals("1")){
                    holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.tui_zi);
                }else{
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
                }
                if(item.getPay_mode() != null && item.getPay_mode().equals("100")){
                    item_shenhe_iv_dai.setVisibility(View.VISIBLE);
                    item_shenhe_iv_dai.setImageResource(R.drawable.dai_zi);
                }else{
                    item_shenhe_iv_dai.setVisibility(View.GONE);
                }
            }else if(item.getBuy_mode() != null && item.getBuy_mode().equals("3")){
                if(isDisplay){
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.VISIBLE);
                }else{
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
                }
                roundProgressBar.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                if(item.getBuy_order_type() == 1){
                    tv.setText("众筹购油（一票）");
                }else if(item.getBuy_order_type() == 2){
                    tv.setText("众筹购油（两票）");
                }else{
                    tv.setText("众筹购油");
                }
                tv.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                unit="元/吨";
                if(item.getUndo_flag() != null && item.getUndo_flag().equals("1")){
                    holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.tui_zi);
                }else{
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
                }
                if(item.getPay_mode() != null && item.getPay_mode().equals("100")){
                    item_shenhe_iv_dai.setVisibility(View.VISIBLE);
                    item_shenhe_iv_dai.setImageResource(R.drawable.dai_zi);
                }else{
                    item_shenhe_iv_dai.setVisibility(View.GONE);
                }
            }else if(item.getBuy_mode() != null && item.getBuy_mode().equals("4")){
                if(isDisplay){
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.VISIBLE);
                }else{
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
                }
                roundProgressBar.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                if(item.getBuy_order_type() == 1){
                    tv.setText("竞价购油（一票）");
                }else if(item.getBuy_order_type() == 2){
                    tv.setText("竞价购油（两票）");
                }else{
                    tv.setText("竞价购油");
                }
                tv.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                unit="元/吨";
                if(item.getUndo_flag() != null && item.getUndo_flag().equals("1")){
                    holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.tui_zi);
                }else{
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
                }
                if(item.getPay_mode() != null && item.getPay_mode().equals("100")){
                    item_shenhe_iv_dai.setVisibility(View.VISIBLE);
                    item_shenhe_iv_dai.setImageResource(R.drawable.dai_zi);
                }else{
                    item_shenhe_iv_dai.setVisibility(View.GONE);
                }
            }else if(item.getBuy_mode() != null && item.getBuy_mode().equals("5")){
                if(isDisplay){
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.VISIBLE);
                }else{
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
                }
                roundProgressBar.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                if(item.getBuy_order_type() == 1){
                    // In mode "5" every order type gets the same label text.
                    tv.setText("组合购油");
                }else if(item.getBuy_order_type() == 2){
                    tv.setText("组合购油");
                }else{
                    tv.setText("组合购油");
                }
                tv.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                unit="元/吨";
                if(item.getUndo_flag() != null && item.getUndo_flag().equals("1")){
                    holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.tui_zi);
                }else{
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
                }
                if(item.getPay_mode() != null && item.getPay_mode().equals("100")){
                    item_shenhe_iv_dai.setVisibility(View.VISIBLE);
                    item_shenhe_iv_dai.setImageResource(R.drawable.dai_zi);
                }else{
                    item_shenhe_iv_dai.setVisibility(View.GONE);
                }
            }else{
                // A null or unrecognised buy_mode sets the per-ton unit, clears the type label
                // and hides the back icon and badge. Colours are left as they are.
                unit="元/吨";
                TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                tv.setText("");
                tv.setBackground(null);
                holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
                item_shenhe_iv_dai.setVisibility(View.GONE);
            }
        }
        // A null level hides the level icon. A level outside "1"–"5" sets visibility
        // but keeps the previous image.
        if(item.getCustomer_level() != null){
            // When a level is present, isDisplay alone decides whether its icon shows, whatever
            // the level value.
            if(isDisplay){
                holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.VISIBLE);
            }else{
                holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.GONE);
            }
            if(item.getCustomer_level().equals("1")){
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing1);
            }else if(item.getCustomer_level().equals("2")){
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing2);
            }else if(item.getCustomer_level().equals("3")){
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing3);
            }else if(item.getCustomer_level().equals("4")){
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing4);
            }else if(item.getCustomer_level().equals("5")){
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.vip);
            }
        }else{
            holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.GONE);
        }
        // The oil-type and volume texts take the colour set by the branch above, or keep their
        // earlier colour on unstyled paths.
        holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setText(item.getBuy_oil_type());
        // The volume suffix depends only on buy_order_type, not on buy_mode: 11 and 12 give litres
        // and anything else gives tons. buy_volume is turned into a string and passed through
        // FloatUtil.subZeroAndDot before the suffix is appended.
        if(item.getBuy_order_type() == 11 || item.getBuy_order_type() == 12){
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getBuy_volume()+"") + "升");
        }else{
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getBuy_volume()+"") + "吨");
        }
        holder.getTextView(R.id.item_shenhe_gouyou_custom).setText(item.getCustomer_name());
        // With isDisplay, the line is the store name, four spaces, 单价： and the price with its
        // unit. Without it, the price and unit come first and the sale type follows in full-width
        // parentheses.
        if(isDisplay){
            holder.getTextView(R.id.item_shenhe_gouyou_sqr).setText(item.getBuy_store()+"    单价："+FloatUtil.subZeroAndDot(item.getSale_price()) + unit);
        }else{
            holder.getTextView(R.id.item_shenhe_gouyou_sqr).setText("单价："+FloatUtil.subZeroAndDot(item.getSale_price())+unit+"    （"+item.getSale_type()+"）");
        }
        TextView yuanJia = holder.getTextView(R.id.show_original_oil_price);
        // Shown only for a non-empty oil_price, and TextUtils.isEmpty already counts null as
        // empty. Both the original price and the discount use fixed per-ton text, independent of
        // the unit chosen above.
        if(!TextUtils.isEmpty(item.getOil_price())&&item.getOil_price() != null){
            yuanJia.setVisibility(View.VISIBLE);
            yuanJia.setText("油品原价："+item.getOil_price()+"元/吨 优惠："+item.getDiscount_price()+"元/吨");
        }else {
            yuanJia.setVisibility(View.GONE);
        }

        // Branch and manager are joined by four spaces. Through string concatenation, a null field
        // prints as "null".
        holder.getTextView(R.id.item_shenhe_gouyou_fgs).setText(item.getAccept_branch()+"    "+item.getManager_name());
        holder.getTextView(R.id.item_shenhe_gouyou_date).setText(item.getCreate_time());
        item_shenhe_gouyou_zffs.setText("支付方式： ");
    }

    /**
     * Returns the shared map itself, so a caller's changes are seen by every adapter on its next
     * convert.
     */
    public static Map<Integer, Boolean> getIsSelect() {
        return isSelect;
    }

    /**
     * Replaces the map for every instance at once. The new map needs an entry for each position
     * later bound, because convert unboxes the value.
     */
    public static void setIsSelect(Map<Integer, Boolean> isSelect) {
        SHGouYouPLAdapter.isSelect = isSelect;
    }
}
