/*
 * Binds a list of GouYouLiJianForm rows into item_select_gouyou_lijian views for a ListView,
 * drawing each row either from its text fields or as a single remote image. setDatas appends rows
 * and triggers a redraw, and getView then reads each row by position to set its check state,
 * background, amount, unit, title and expiry. Tapping "see more" on a row calls showIDCard, which
 * opens a dialog showing that row's promotion remark in a scrollable text view, with a button that
 * closes it.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.GouYouLiJianForm;

import java.util.ArrayList;
import java.util.List;

public class SelectGouYouDanXuanAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Starts empty and only grows, because rows are appended by setDatas and never removed here;
     * getCount and getItem index into everything passed in so far.
     */
    private List<GouYouLiJianForm> mDatas = new ArrayList<>();
    private GouYouDanXuanActivity gouYouDanXuanActivity;

    public SelectGouYouDanXuanAdapter(Context context, GouYouDanXuanActivity activity){
        this.mContext = context;
        this.gouYouDanXuanActivity = activity;
    }

    /**
     * Appends rather than replaces, so calling it twice with the same three rows gives a count of
     * six; notifyDataSetChanged makes the list call getView again for the new size.
     */
    public void setDatas(List datas){
        this.mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes if rows before it change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // Reuses a recycled row view when the list passes one in; the holder travels with the view
        // through its tag.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_gouyou_lijian, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The child views are looked up on every bind, whether the view is new or recycled, so the
        // holder always points into the current convertView.
        holder.layoutBackgrund = (LinearLayout) convertView.findViewById(R.id.layout_background);
        holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_muyouhuiquan_cb);
        holder.youhuiquanMoney = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_money);
        holder.youhuiquanTitle = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_title);
        holder.youhuiquanContent = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_content);
        holder.youhuiquanDate = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_date);
        holder.youhuiquanType = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_quantype);
        holder.danwei = (TextView) convertView.findViewById(R.id.text_danwei);
        holder.tishi = (TextView) convertView.findViewById(R.id.text_tishi);
        holder.seeMore = (TextView) convertView.findViewById(R.id.textview_see_more);
        holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
        holder.layoutApi = (LinearLayout) convertView.findViewById(R.id.layout_api);
        holder.imageViewGouyouLiJian = (ImageView) convertView.findViewById(R.id.imageview_gouyou_lijian);
        // Both states are set explicitly because a recycled view may still show the previous row's
        // check state.
        if (mDatas.get(position).isSel()){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }
        // With no promotion image URL, the text layout is shown and the image layout hidden; with
        // a URL, it is the reverse. Both visibilities are set every time, for the same recycling
        // reason.
        if (TextUtils.isEmpty(mDatas.get(position).getPromotion_img_url())){
            holder.layout.setVisibility(View.VISIBLE);
            holder.layoutApi.setVisibility(View.GONE);
            // A priority level of "1" picks the VIP background; any other value picks the plain
            // one.
            if (mDatas.get(position).getPriority_level().equals("1")) {
                holder.layout.setBackgroundResource(R.mipmap.gouyou_lijian_vip);
            } else {
                holder.layout.setBackgroundResource(R.mipmap.gouyou_lijian_no_vip);
            }
            // The discount type picks the unit: "0" gives yuan per ton, "1" and "2" give yuan, and
            // "3" gives kilometres. Any other type shows a blank amount with yuan. For example,
            // type "3" with discount 12 shows 12 next to 公里.
            if (mDatas.get(position).getDiscount_type().equals("0")){
                holder.youhuiquanMoney.setText(""+mDatas.get(position).getDiscount());
                holder.danwei.setText("元/吨");
            }else if (mDatas.get(position).getDiscount_type().equals("1")){
                holder.youhuiquanMoney.setText(""+mDatas.get(position).getDiscount());
                holder.danwei.setText("元");
            }else if (mDatas.get(position).getDiscount_type().equals("2")){
                holder.youhuiquanMoney.setText(""+mDatas.get(position).getDiscount());
                holder.danwei.setText("元");
            }else if (mDatas.get(position).getDiscount_type().equals("3")){
                holder.youhuiquanMoney.setText(""+mDatas.get(position).getDiscount());
                holder.danwei.setText("公里");
            }else {
                holder.youhuiquanMoney.setText(" ");
                holder.danwei.setText("元");
            }
            holder.youhuiquanTitle.setText(""+mDatas.get(position).getPromotion_name());
            holder.youhuiquanContent.setText(mDatas.get(position).getPromotion_remark());
        }else {
            holder.layout.setVisibility(View.GONE);
            holder.layoutApi.setVisibility(View.VISIBLE);
            // Image-only rows leave the amount, unit, title and content views as they were; only
            // the image is loaded from the URL.
            Picasso.with(mContext).load(mDatas.get(position).getPromotion_img_url())
                    .into(holder.imageViewGouyouLiJian);
        }
        // The expiry line is filled for both kinds of row.
        holder.youhuiquanDate.setText("有效期截止："+mDatas.get(position).getExp_time());
        //查看更多
        holder.seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIDCard(mDatas.get(position).getPromotion_remark());
            }
        });
        return convertView;
    }

    /**
     * The dialog is shown before its children are looked up; they belong to the inflated layout,
     * so they can still be filled after show. The button's listener keeps the shown dialog so it
     * can dismiss it.
     */
    private void showIDCard(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final View layout = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_gouyou, null);
        builder.setView(layout);
        final AlertDialog dialog = builder.show();//显示对话框
        TextView textView = (TextView) layout.findViewById(R.id.textview);
        Button button = (Button) layout.findViewById(R.id.item_btn_code);
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());//内容滚动
        textView.setText(content);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public class ViewHolder{
        public LinearLayout layoutBackgrund;
        public TextView youhuiquanMoney;
        public TextView youhuiquanTitle;
        public TextView youhuiquanContent;
        public TextView youhuiquanDate;
        public TextView youhuiquanType;
        public CheckBox checkBox;
        public TextView danwei;
        public TextView tishi;
        public LinearLayout layout;
        public LinearLayout layoutApi;
        public TextView seeMore;
        public ImageView imageViewGouyouLiJian;
    }
}
