/*
 * Fills one row of the transfer order review list from a YiKuOrder: an approval progress ring, a
 * customer level background image, the volume with a unit chosen by order type, the store names
 * and some text fields. The flag isDisplay, fixed when the adapter is built, decides whether
 * convert touches the level image at all. Every other view is filled on each call.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.YiKuOrder;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

public class SHYiKuAdapter extends SimpleAdapter<YiKuOrder> {

    /**
     * The default is true, so the three-argument constructor keeps the level image active. Only
     * the four-argument constructor can turn it off.
     */
    private boolean isDisplay = true;

    public SHYiKuAdapter(Context context, int layoutId, List<YiKuOrder> datas) {
        super(context, layoutId, datas);
    }

    public SHYiKuAdapter(Context context, int layoutId, List<YiKuOrder> datas, boolean isDispaly) {
        super(context, layoutId, datas);
        this.isDisplay = isDispaly;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, YiKuOrder tiYouOrder) {

        RoundProgressBar view = (RoundProgressBar) viewHolder.getView(R.id.item_shenhe_prb);
        view.setProgress(tiYouOrder.getApprove_percent());
        // When isDisplay is false, bg_imageview is never changed here, so it keeps its layout
        // state and image.
        if (isDisplay){
            // A null or empty level makes the image INVISIBLE, not GONE, so the row keeps the
            // space for it.
            if (TextUtils.isEmpty(tiYouOrder.getCustomer_level())){
                viewHolder.getImageView(R.id.bg_imageview).setVisibility(View.INVISIBLE);
            }else{
                viewHolder.getImageView(R.id.bg_imageview).setVisibility(View.VISIBLE);
                if (tiYouOrder.getCustomer_level().equals("0")){
                    viewHolder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.putonghuiyuan1);
                }else if (tiYouOrder.getCustomer_level().equals("1")){
                    viewHolder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.youzhandalao1);
                }else if (tiYouOrder.getCustomer_level().equals("2")){
                    viewHolder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.youkudaka1);
                }else if (tiYouOrder.getCustomer_level().equals("3")){
                    viewHolder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.youtiandae1);
                }else if (tiYouOrder.getCustomer_level().equals("4")){
                    viewHolder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.lianchangdawan1);
                }else if (tiYouOrder.getCustomer_level().equals("5")){
                    viewHolder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.youtiandaheng1);
                }else{
                    // Any level outside "0" to "5" falls back to the same image as level "0".
                    viewHolder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.putonghuiyuan1);
                }
            }

        }

        //油品数量
        if (tiYouOrder.getBuy_order_type() == 11 || tiYouOrder.getBuy_order_type() == 12) {
            viewHolder.getTextView(R.id.item_shenhe_yiku_zl).setText("数量：" + FloatUtil.subZeroAndDot(tiYouOrder.getBuy_volume() + "") + "升");
        } else {
            viewHolder.getTextView(R.id.item_shenhe_yiku_zl).setText("数量：" + FloatUtil.subZeroAndDot(tiYouOrder.getBuy_volume() + "") + "吨");
        }

        viewHolder.getTextView(R.id.item_shenhe_yiku_order_one).setText(tiYouOrder.getBuy_store());
        viewHolder.getTextView(R.id.item_shenhe_yiku_order_two).setText(tiYouOrder.getTake_store());
        viewHolder.getTextView(R.id.item_shenhe_yiku_order_ltd).setText(tiYouOrder.getCustomer_name());
        viewHolder.getTextView(R.id.item_shenhe_yiku_order_name).setText("提油单号：" + tiYouOrder.getApply_order_no());
        viewHolder.getTextView(R.id.item_shenhe_yiku_order_date).setText(tiYouOrder.getCreate_time());
        viewHolder.getTextView(R.id.item_shenhe_yiku_fgs).setText(tiYouOrder.getAccept_branch());
        // The percent text comes from the same approve_percent value as the ring set above.
        viewHolder.getTextView(R.id.item_shenhe_num).setText(tiYouOrder.getApprove_percent() + "%");
        viewHolder.getTextView(R.id.item_shenhe_yiku_yp).setText("油品：" + tiYouOrder.getBuy_oil_type());
        viewHolder.getTextView(R.id.item_shenhe_num).setText(tiYouOrder.getApprove_percent() + "%");
    }
}
