/*
 * Binds one shop section of a home page. Each adapter item is a list of Mall entries, and the
 * first entry's tag_type picks the section's title, colours and icons. Six slots show up to six
 * entries with picture, name and price. Each slot, plus a header link, opens
 * CuXiaoGouYouWebActivity through startWebViewActivity. Because rows are recycled, convert clears
 * every slot image and text before filling them again. The click listeners capture the item list
 * and check its size only when tapped.
 */
package com.ixbero.shihua.adapter;

import com.ixbero.shihua.http.Contants;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.CuXiaoGouYouWebActivity;
import com.ixbero.shihua.bean.Mall;
import com.ixbero.shihua.utils.ToastUtils;

import java.util.List;

public class ShopAdapter extends SimpleAdapter<List<Mall>> {
    public ShopAdapter(Context context, int itemResId, List<List<Mall>> data) {
        super(context, itemResId, data);
    }

    @Override
    public int getItemCount() {
        // This delegates unchanged, so there is one row per section list in the data.
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, final List<Mall> item) {
        final LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.linearLayout);
        final TextView name = helper.getTextView(R.id.shop_tv_name);
        final TextView name0 = helper.getTextView(R.id.shop_tv_gd);
        ImageView sc = helper.getImageView(R.id.shop_iv_sc);
        ImageView gd = helper.getImageView(R.id.shop_iv_gd);
        // Any running animation on the section container is cleared and the container redrawn
        // before it is bound again.
        linearLayout.clearAnimation();
        linearLayout.invalidate();
        // Only the first entry's tag decides the look, so the list needs at least one entry here.
        // Tags "2", "3" and "4" each set title, colours and icons; any other tag leaves these
        // views as a previous binding left them. Of the price labels, only slots 1 and 2
        // (shop_tv11, shop_tv22) are recoloured.
        String tagType = item.get(0).getTag_type();
        if (tagType.equals("2")) {
            name.setText("油分子商城");
            name.setTextColor(context.getResources().getColor(R.color.zi_index));
            name0.setTextColor(context.getResources().getColor(R.color.zi_index));
            sc.setImageResource(R.mipmap.shouye_shangc);
            gd.setImageResource(R.mipmap.shouye_zi);
            helper.getTextView(R.id.shop_tv22).setTextColor(context.getResources().getColor(R.color.zi_index));
            helper.getTextView(R.id.shop_tv11).setTextColor(context.getResources().getColor(R.color.zi_index));
        } else if (tagType.equals("3")) {
            name.setText("日用百货");
            name.setTextColor(context.getResources().getColor(R.color.qs_index));
            name0.setTextColor(context.getResources().getColor(R.color.qs_index));
            sc.setImageResource(R.mipmap.shouye_tese);
            gd.setImageResource(R.mipmap.shouye_qing);
            helper.getTextView(R.id.shop_tv22).setTextColor(context.getResources().getColor(R.color.qs_index));
            helper.getTextView(R.id.shop_tv11).setTextColor(context.getResources().getColor(R.color.qs_index));
        } else if (tagType.equals("4")) {
            name.setText("电子产品");
            name.setTextColor(context.getResources().getColor(R.color.lanse_index));
            name0.setTextColor(context.getResources().getColor(R.color.lanse_index));
            sc.setImageResource(R.mipmap.shouye_diannao);
            gd.setImageResource(R.mipmap.shouye_lan);
            helper.getTextView(R.id.shop_tv22).setTextColor(context.getResources().getColor(R.color.lanse_index));
            helper.getTextView(R.id.shop_tv11).setTextColor(context.getResources().getColor(R.color.lanse_index));
        }
        //商品分类跳转事件
        //1
        helper.getView(R.id.shop_ll1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each slot's listener checks at click time that the entry at its index exists. If
                // it doesn't, a toast appears instead of navigation. Slot 1 needs one entry, and
                // slot 6 needs six.
                if (item.size()==0||item==null){
                    ToastUtils.show(context,"商城数据异常无法跳转！");
                    return;
                }
                // The slot sends its entry's short name, picture URL and detail URL to
                // startWebViewActivity. The title passed here is short_name as is, without the
                // fallback to title that the displayed name uses.
                String title = item.get(0).getShort_name();
                String photo_url = item.get(0).getPic_url();
                String url = item.get(0).getDetail_url();
                startWebViewActivity(title, photo_url, url);
            }
        });
        //2
        helper.getView(R.id.shop_ll2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.size()<2){
                    ToastUtils.show(context,"商城数据异常无法跳转！");
                    return;
                }
                String title = item.get(1).getShort_name();
                String photo_url = item.get(1).getPic_url();
                String url = item.get(1).getDetail_url();
                startWebViewActivity(title, photo_url, url);
            }
        });
        //3
        helper.getView(R.id.shop_ll3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.size()<3){
                    ToastUtils.show(context,"商城数据异常无法跳转！");
                    return;
                }
                String title = item.get(2).getShort_name();
                String photo_url = item.get(2).getPic_url();
                String url = item.get(2).getDetail_url();
                startWebViewActivity(title, photo_url, url);
            }
        });
        //4
        helper.getView(R.id.shop_ll4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.size()<4){
                    ToastUtils.show(context,"商城数据异常无法跳转！");
                    return;
                }
                String title = item.get(3).getShort_name();
                String photo_url = item.get(3).getPic_url();
                String url = item.get(3).getDetail_url();
                startWebViewActivity(title, photo_url, url);
            }
        });
        //5
        helper.getView(R.id.shop_ll5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.size()<5){
                    ToastUtils.show(context,"商城数据异常无法跳转！");
                    return;
                }
                String title = item.get(4).getShort_name();
                String photo_url = item.get(4).getPic_url();
                String url = item.get(4).getDetail_url();
                startWebViewActivity(title, photo_url, url);
            }
        });
        //6
        helper.getView(R.id.shop_ll6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.size()<6){
                    ToastUtils.show(context,"商城数据异常无法跳转！");
                    return;
                }
                String title = item.get(5).getShort_name();
                String photo_url = item.get(5).getPic_url();
                String url = item.get(5).getDetail_url();
                startWebViewActivity(title, photo_url, url);
            }
        });
        // The extra header link uses the second entry's alias as the page URL, with a fixed title
        // and an icon path built on Contants.SERVER. It therefore needs at least two entries.
        helper.getView(R.id.shop_ll11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.size()<2){
                    ToastUtils.show(context,"商城数据异常无法跳转！");
                    return;
                }
                String urlnew = item.get(1).getAlias();
                startWebViewActivity("油分子商城", Contants.SERVER + "web/download/app_icon.png", urlnew);
            }
        });
        ImageView iv1 = helper.getImageView(R.id.shop_iv1);
        ImageView iv2 = helper.getImageView(R.id.shop_iv2);
        ImageView iv3 = helper.getImageView(R.id.shop_iv3);
        ImageView iv4 = helper.getImageView(R.id.shop_iv4);
        ImageView iv5 = helper.getImageView(R.id.shop_iv5);
        ImageView iv6 = helper.getImageView(R.id.shop_iv6);
        // Each pending Picasso request is cancelled before the drawable is cleared. This stops a
        // load started for this view's previous item from landing after the new binding.
        for (ImageView iv : new ImageView[]{iv1, iv2, iv3, iv4, iv5, iv6}) {
            Picasso.with(context).cancelRequest(iv);
            iv.setImageDrawable(null);
        }
        // The names and prices of all six slots are blanked, so a slot without data shows nothing
        // from the previous item.
        for (int id : new int[]{R.id.shop_tv1, R.id.shop_tv11, R.id.shop_tv2, R.id.shop_tv22, R.id.shop_tv3, R.id.shop_tv33,
                R.id.shop_tv4, R.id.shop_tv44, R.id.shop_tv5, R.id.shop_tv55, R.id.shop_tv6, R.id.shop_tv66}) {
            helper.getTextView(id).setText("");
        }
        //加载图片和填充数据
        try {
            // All six slots are filled inside one try. If there are fewer than six entries, an
            // IndexOutOfBoundsException stops filling at the first missing index. Earlier slots
            // get the new data, and later slots stay empty.
            Picasso.with(context).load(item.get(0).getPic_url()).into(iv1);
            Picasso.with(context).load(item.get(1).getPic_url()).into(iv2);
            Picasso.with(context).load(item.get(2).getPic_url()).into(iv3);
            Picasso.with(context).load(item.get(3).getPic_url()).into(iv4);
            Picasso.with(context).load(item.get(4).getPic_url()).into(iv5);
            Picasso.with(context).load(item.get(5).getPic_url()).into(iv6);
            // The displayed name falls back to the entry's title when short_name is null or empty,
            // since TextUtils.isEmpty covers both. Prices get the "元" suffix.
            helper.getTextView(R.id.shop_tv1).setText(TextUtils.isEmpty(item.get(0).getShort_name()) ? item.get(0).getTitle() : item.get(0).getShort_name());
            helper.getTextView(R.id.shop_tv11).setText(item.get(0).getPrice() + "元");
            helper.getTextView(R.id.shop_tv2).setText(TextUtils.isEmpty(item.get(1).getShort_name()) ? item.get(1).getTitle() : item.get(1).getShort_name());
            helper.getTextView(R.id.shop_tv22).setText(item.get(1).getPrice() + "元");
            helper.getTextView(R.id.shop_tv3).setText(TextUtils.isEmpty(item.get(2).getShort_name()) ? item.get(2).getTitle() : item.get(2).getShort_name());
            helper.getTextView(R.id.shop_tv33).setText(item.get(2).getPrice() + "元");
            helper.getTextView(R.id.shop_tv4).setText(TextUtils.isEmpty(item.get(3).getShort_name()) ? item.get(3).getTitle() : item.get(3).getShort_name());
            helper.getTextView(R.id.shop_tv44).setText(item.get(3).getPrice() + "元");
            helper.getTextView(R.id.shop_tv5).setText(TextUtils.isEmpty(item.get(4).getShort_name()) ? item.get(4).getTitle() : item.get(4).getShort_name());
            helper.getTextView(R.id.shop_tv55).setText(item.get(4).getPrice() + "元");
            helper.getTextView(R.id.shop_tv6).setText(TextUtils.isEmpty(item.get(5).getShort_name()) ? item.get(5).getTitle() : item.get(5).getShort_name());
            helper.getTextView(R.id.shop_tv66).setText(item.get(5).getPrice() + "元");
        } catch (Exception e) {
            // Any exception thrown while filling ends up here and is only printed. The views keep
            // whatever was set before it.
            e.printStackTrace();
        }
    }

    /**
     * Extras: the title goes under "huizhengce_title", the picture URL under "huizhengce_url" and
     * the page URL under "huizhengce_url_new". context must be able to start an activity.
     */
    private void startWebViewActivity(String title, String photo_url, String url) {
        Intent intent = new Intent(context, CuXiaoGouYouWebActivity.class);
        intent.putExtra("huizhengce_title", title);
        intent.putExtra("huizhengce_url", photo_url);
        intent.putExtra("huizhengce_url_new", url);
        context.startActivity(intent);
    }
}
