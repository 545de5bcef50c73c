/*
 * Shows at most three bidding items, each with a product image, an oil name and a starting price
 * per ton. getItemCount caps the number of rows while the list itself keeps all its entries.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.JingJia;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

public class HGYJingJiaAdapter extends SimpleAdapter<JingJia> {
    //最多显示3条
    @Override
    public int getItemCount(){
        // Null or empty data gives 0, otherwise the smaller of size and 3, e.g. 5 items show 3
        // rows and 2 items show 2.
        if (datas != null && datas.size() >0){
            return datas.size() < 3?datas.size():3;
        }else{
            return 0;
        }
    }
    public HGYJingJiaAdapter(Context context, int itemLayoutId, List<JingJia> datas) {
        super(context, itemLayoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, JingJia jingJia) {
        //设置商品图片
        if (!TextUtils.isEmpty(jingJia.getGoods_thumb_url())){
            ImageView imageView = holder.getImageView(R.id.item_hgy_jj_gouyou_img);
            Picasso.with(context).load(jingJia.getGoods_thumb_url()).into(imageView);
        }
        //油品类型
        holder.getTextView(R.id.item_hgy_jj_gouyou_oil_type).setText(jingJia.getOil_name());
        //起拍价
        holder.getTextView(R.id.item_hgy_jj_gouyou_sl).setText("起拍价："+ FloatUtil.subZeroAndDot(""+jingJia.getStart_price())+"元/吨");
    }
}
