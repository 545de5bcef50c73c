/*
 * Fills one order row in a review list from a GYOrder. It sets the purchase-mode badges, the
 * approval progress text and ring, and a delivery-type label whose colors and volume unit follow
 * Is_since, Delivery_type and Buy_order_type. It also sets the customer level icon, a grab badge
 * and the plain text fields. All of this happens in convert, which the SimpleAdapter base calls
 * for each row with its holder, so a branch that leaves a view untouched lets a recycled row keep
 * the previous order's look. The isDisplay flag, fixed at construction, is the only state kept
 * across rows.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.GYOrder;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

public class GouYouOrderAdapter extends SimpleAdapter<GYOrder> {
    //为true时按议价标记显示进度文字，并显示客户级别图标
    private boolean isDisplay;

    /**
     * isDisplay is stored once here and read on every bind, so changing the mode means
     * constructing another adapter.
     */
    public GouYouOrderAdapter(Context context, int itemLayoutId, List<GYOrder> datas,boolean isDisplay) {
        super(context, itemLayoutId, datas);
        this.isDisplay = isDisplay;
    }

    /**
     * Binds in a fixed order: mode badges, progress, delivery type and unit, level icon, grab
     * badge, then the text fields. The oil type color set in the delivery block applies to the oil
     * type text written near the end, because color and text are set independently.
     */
    @Override
    protected void convert(BaseViewHolder holder, GYOrder gyOrder) {
        //根据购买方式（A、B）显示对应标记
        try {
            // Exactly one of the two badges shows for "A" or "B", and an empty, null or other mode
            // hides both. The try block swallows any exception from these two lines, so the rest
            // of the row still binds.
            holder.getImageView(R.id.piling).setVisibility(!TextUtils.isEmpty(gyOrder.getBuy_mode())&&gyOrder.getBuy_mode().equals("A")?View.VISIBLE:View.GONE);
            holder.getImageView(R.id.ling_pi).setVisibility(!TextUtils.isEmpty(gyOrder.getBuy_mode())&&gyOrder.getBuy_mode().equals("B")?View.VISIBLE:View.GONE);
        } catch (Exception e) {}

        //设置进度
        if (isDisplay){
            // With isDisplay set and Need_bargain null, the percent is shown. Only
            // "1" gives "议价"; any other value gives the percent.
            if (gyOrder.getNeed_bargain()!=null){
                if (gyOrder.getNeed_bargain().equals("1")){
                    holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText("议价");
                }else{
                    holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText(gyOrder.getApprove_percent()+"%");
                }
            }else{
                holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText(gyOrder.getApprove_percent()+"%");
            }
        }else{
            // When isDisplay is false the bargain flag is ignored and the text is always the
            // approval percent, e.g. 60 shows "60%".
            holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText(gyOrder.getApprove_percent()+"%");
        }
        // The cast requires the view under item_shenhe_prb to be a RoundProgressBar. The ring gets
        // the same approve_percent as the text, so the two always agree.
        RoundProgressBar progressBar = (RoundProgressBar)holder.getView(R.id.item_shenhe_prb);
        progressBar.setProgress(gyOrder.getApprove_percent());

        //Is_since为1表示社会车辆自提，Delivery_type为1表示社会车辆配送，否则为中油车辆配送
        //Buy_order_type为11或12时覆盖上面的类型显示，数量单位为升，否则为吨
        if (gyOrder.getIs_since()!=null && gyOrder.getIs_since().equals("1")){
            //社会车辆自提
            progressBar.setCricleProgressColor(context.getResources().getColor(R.color.qs));
            // Is_since "1" is tested first, so it wins over Delivery_type "1" when both are set.
            // The label, background and qs colors set here are only this branch's default: the 11
            // and 12 checks below overwrite them, and any other type keeps them and shows the
            // volume in 吨.
            holder.getTextView(R.id.item_shenhe_gouyou_order_type).setText("社会车辆自提");
            holder.getTextView(R.id.item_shenhe_gouyou_order_type).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));

            // Worked case: Is_since "1" with Buy_order_type 11 ends with the label 加油站配送, the
            // red_s background, and hs colors on the ring, the oil type and the volume, with the
            // volume suffixed by 升.
            if (gyOrder.getBuy_order_type() == 11){
                //加油站配送
                progressBar.setCricleProgressColor(context.getResources().getColor(R.color.hs));
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setText("加油站配送");
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setBackground(context.getResources().getDrawable(R.drawable.red_s));
                // The volume's string form goes through FloatUtil.subZeroAndDot before the unit is
                // appended, here and in every other volume line.
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(""+gyOrder.getBuy_volume())+"升");
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
            }else if (gyOrder.getBuy_order_type() == 12){
                //加油站自提
                progressBar.setCricleProgressColor(context.getResources().getColor(R.color.qs));
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setText("加油站自提");
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(""+gyOrder.getBuy_volume())+"升");
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
            }else{
                //吨
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(""+gyOrder.getBuy_volume())+"吨");
            }
        }else if (gyOrder.getDelivery_type()!=null && gyOrder.getDelivery_type().equals("1")){
            //社会车辆配送
            progressBar.setCricleProgressColor(context.getResources().getColor(R.color.qs));
            // Reached only when Is_since is not "1". The inner 11 and 12 overrides are the same as
            // in the self-pickup branch, so for those two types both branches render identically
            // and only other types show a different label.
            holder.getTextView(R.id.item_shenhe_gouyou_order_type).setText("社会车辆配送");
            holder.getTextView(R.id.item_shenhe_gouyou_order_type).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));

            if (gyOrder.getBuy_order_type() == 11){
                //加油站配送
                progressBar.setCricleProgressColor(context.getResources().getColor(R.color.hs));
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setText("加油站配送");
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setBackground(context.getResources().getDrawable(R.drawable.red_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(""+gyOrder.getBuy_volume())+"升");
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
            }else if (gyOrder.getBuy_order_type() == 12){
                //加油站自提
                progressBar.setCricleProgressColor(context.getResources().getColor(R.color.qs));
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setText("加油站自提");
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(""+gyOrder.getBuy_volume())+"升");
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
            }else{
                //吨
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(""+gyOrder.getBuy_volume())+"吨");
            }
        }else{
            //中油车，默认
                progressBar.setCricleProgressColor(context.getResources().getColor(R.color.hs));
                // Default branch for any Is_since other than "1" together with any Delivery_type
                // other than "1", including null for both. It uses hs colors and the red_s
                // background unless type 12 switches them to qs.
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setText("中油车辆配送");
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setBackground(context.getResources().getDrawable(R.drawable.red_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
            // Type 11 changes only the label text and the unit here, since its colors and
            // background match this branch's default.
            if (gyOrder.getBuy_order_type() == 11){
                //加油站配送
                progressBar.setCricleProgressColor(context.getResources().getColor(R.color.hs));
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setText("加油站配送");
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setBackground(context.getResources().getDrawable(R.drawable.red_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(""+gyOrder.getBuy_volume())+"升");
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
            }else if (gyOrder.getBuy_order_type() == 12){
                //加油站自提
                progressBar.setCricleProgressColor(context.getResources().getColor(R.color.qs));
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setText("加油站自提");
                holder.getTextView(R.id.item_shenhe_gouyou_order_type).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(""+gyOrder.getBuy_volume())+"升");
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
            }else{
                //吨
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(""+gyOrder.getBuy_volume())+"吨");
            }
        }
        //设置勾油用户的级别
        if (gyOrder.getCustomer_level()!=null){
            // The image is only touched when Customer_level is non-null. A null level
            // hides the icon.
            if (isDisplay){
                // Visibility follows isDisplay alone, and the level value still chooses the
                // picture when the icon is hidden. Levels "1" and "2" share shenhe_xing1, and a
                // level outside "1" to "5" leaves the ImageView's current image unchanged.
                holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.VISIBLE);
            }else{
                holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.GONE);
            }
            if (gyOrder.getCustomer_level().equals("1")){
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing1);
            }else if (gyOrder.getCustomer_level().equals("2")){
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing1);
            }else if (gyOrder.getCustomer_level().equals("3")){
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing2);
            }else if (gyOrder.getCustomer_level().equals("4")){
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing3);
            }else if (gyOrder.getCustomer_level().equals("5")){
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.vip);
            }
        }else{
            holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.GONE);
        }
        //设置是否抢购商品
        if (gyOrder.getIs_grab().equals("1")){
            holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.qiang);
        }else{
            holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
        }
        //设置油品类型
        holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setText(gyOrder.getBuy_oil_type());
        //设置客户名称
        holder.getTextView(R.id.item_shenhe_gouyou_custom).setText(gyOrder.getCustomer_name());
        //设置提油单号
        holder.getTextView(R.id.item_shenhe_gouyou_sqr).setText("提油单号：" +gyOrder.getApply_order_no());
        //设置管理人以及所属销售公司
        holder.getTextView(R.id.item_shenhe_gouyou_fgs).setText(gyOrder.getAccept_branch()+"    "+gyOrder.getManager_name());
        //设置创建时间
        holder.getTextView(R.id.item_shenhe_gouyou_date).setText(gyOrder.getCreate_time());
    }
}
