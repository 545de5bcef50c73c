/*
 * Renders a list of lowest-price fuel offers, each row showing a selection check box, an expiry
 * date and up to five optional fields, and opens the offer's full content in a dialog when "see
 * more" is tapped. getView picks one of two row layouts per item: a plain layout when the item has
 * no lowestprice_img, or an image layout that loads that value with Picasso. The two layouts have
 * separate sets of views in the ViewHolder. Data arrives through setDatas, which adds items to the
 * list.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouZuiDiJiaActivity;
import com.ixbero.shihua.bean.GouYouZuiDiJiaForm;

import java.util.ArrayList;
import java.util.List;

public class SelectGouYouZuiDiJiaAdapter extends android.widget.BaseAdapter {

    /**
     * Items behind the list; it starts empty and grows only through setDatas.
     */
    private List<GouYouZuiDiJiaForm> mDatas = new ArrayList<>();
    private Context mContext;
    private GouYouZuiDiJiaActivity gouYouDanXuanActivity;

    public SelectGouYouZuiDiJiaAdapter(Context context, GouYouZuiDiJiaActivity loginActivity) {
        mContext = context;
        gouYouDanXuanActivity = loginActivity;
    }

    /**
     * Adds the given items after those already held instead of replacing them, then asks the list
     * to redraw, so passing the same list twice shows each item twice. Items must be
     * GouYouZuiDiJiaForm, because getView reads them as that type.
     */
    public void setDatas(List datas) {
        mDatas.addAll(datas);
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
        // Ids are plain positions; because setDatas only appends, an existing row keeps its id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the list offers no recycled view; a recycled row brings
        // its ViewHolder back through its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_gouyou_zuidijia, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every view is looked up again on each bind, whether the row is new or recycled, so the
        // holder always points at views inside this convertView.
        holder.layoutBackgrund = (LinearLayout) convertView.findViewById(R.id.layout_background);
        holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_muyouhuiquan_cb);//是否被选中
        holder.youhuiquanMoney = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_money);//价格
        holder.youhuiquanTitle = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_title);//标题
        holder.youhuiquanContent = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_content);//内容
        holder.youhuiquanDate = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_date);//日期
        holder.youhuiquanType = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_quantype);//类型
        holder.danwei = (TextView) convertView.findViewById(R.id.text_danwei);
        holder.tishi = (TextView) convertView.findViewById(R.id.text_tishi);
        holder.seeMore = (TextView) convertView.findViewById(R.id.textview_see_more);
        holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
        holder.layoutApi = (RelativeLayout) convertView.findViewById(R.id.layout_api);
        holder.imageViewGouyouLiJian = (ImageView) convertView.findViewById(R.id.imageview_gouyou_lijian);
        holder.textView1 = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_content1);
        holder.textView2 = (TextView) convertView.findViewById(R.id.text2);

        //api
        holder.youhuiquanTypeApi = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_quantype_api);//类型
        holder.youhuiquanTitleApi = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_title_api);//标题
        holder.youhuiquanContentApi = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_content_api);
        holder.textView1Api = (TextView) convertView.findViewById(R.id.item_muyouhuiquan_content1_api);
        holder.textView2Api = (TextView) convertView.findViewById(R.id.text2_api);

        // 是否被选中
        if (mDatas.get(position).isSel()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // An empty or null lowestprice_img selects the plain layout with the gouyouzuidijia
        // background; any other value selects the image layout. Only one of the two groups is
        // visible at a time, and only that group's fields are filled.
        if (TextUtils.isEmpty(mDatas.get(position).getLowestprice_img())) {
            holder.layout.setVisibility(View.VISIBLE);
            holder.layoutApi.setVisibility(View.GONE);
            holder.layout.setBackgroundResource(R.mipmap.gouyouzuidijia);
            // 标题
            if (TextUtils.isEmpty(mDatas.get(position).getTitle())) {
                holder.youhuiquanType.setVisibility(View.GONE);
                holder.youhuiquanType.setText("");
            } else {
                holder.youhuiquanType.setVisibility(View.VISIBLE);
                holder.youhuiquanType.setText(mDatas.get(position).getTitle());
            }
            //订单最小吨数
            if (TextUtils.isEmpty(mDatas.get(position).getMin_volume())) {
                holder.youhuiquanTitle.setVisibility(View.GONE);
                holder.youhuiquanTitle.setText("");
            } else {
                holder.youhuiquanTitle.setVisibility(View.VISIBLE);
                holder.youhuiquanTitle.setText("订单最小吨数(吨):" + mDatas.get(position).getMin_volume());
            }
            //最小使用金额
            if (TextUtils.isEmpty(mDatas.get(position).getMin_amount())) {
                holder.youhuiquanContent.setVisibility(View.GONE);
                holder.youhuiquanContent.setText("");
            } else {
                holder.youhuiquanContent.setVisibility(View.VISIBLE);
                holder.youhuiquanContent.setText("最小使用金额(元):" + mDatas.get(position).getMin_amount());
            }
            //订单最大吨数
            if (TextUtils.isEmpty(mDatas.get(position).getMax_volume())) {
                holder.textView1.setVisibility(View.GONE);
                holder.textView1.setText("");
            } else {
                holder.textView1.setVisibility(View.VISIBLE);
                holder.textView1.setText("订单最大吨数(吨):" + mDatas.get(position).getMax_volume());
            }
            //最大使用金额
            if (TextUtils.isEmpty(mDatas.get(position).getMax_amount())) {
                holder.textView2.setVisibility(View.GONE);
                holder.textView2.setText("");
            } else {
                holder.textView2.setVisibility(View.VISIBLE);
                holder.textView2.setText("最大使用金额(元):" + mDatas.get(position).getMax_amount());
            }
        } else {
            holder.layout.setVisibility(View.GONE);
            holder.layoutApi.setVisibility(View.VISIBLE);
            // Picasso loads the image asynchronously, so the row is returned before the picture
            // appears.
            Picasso.with(mContext).load(mDatas.get(position).getLowestprice_img()).into(holder.imageViewGouyouLiJian);
            // 标题
            if (TextUtils.isEmpty(mDatas.get(position).getTitle())) {
                holder.youhuiquanTypeApi.setVisibility(View.GONE);
                holder.youhuiquanTypeApi.setText("");
            } else {
                holder.youhuiquanTypeApi.setVisibility(View.VISIBLE);
                holder.youhuiquanTypeApi.setText(mDatas.get(position).getTitle());
            }
            //订单最小吨数
            if (TextUtils.isEmpty(mDatas.get(position).getMin_volume())) {
                holder.youhuiquanTitleApi.setVisibility(View.GONE);
                holder.youhuiquanTitleApi.setText("");
            } else {
                holder.youhuiquanTitleApi.setVisibility(View.VISIBLE);
                holder.youhuiquanTitleApi.setText("订单最小吨数(吨):" + mDatas.get(position).getMin_volume());
            }
            //最小使用金额
            if (TextUtils.isEmpty(mDatas.get(position).getMin_amount())) {
                holder.youhuiquanContentApi.setVisibility(View.GONE);
                holder.youhuiquanContentApi.setText("");
            } else {
                holder.youhuiquanContentApi.setVisibility(View.VISIBLE);
                holder.youhuiquanContentApi.setText("最小使用金额(元):" + mDatas.get(position).getMin_amount());
            }
            //订单最大吨数
            if (TextUtils.isEmpty(mDatas.get(position).getMax_volume())) {
                holder.textView1Api.setVisibility(View.GONE);
                holder.textView1Api.setText("");
            } else {
                holder.textView1Api.setVisibility(View.VISIBLE);
                holder.textView1Api.setText("订单最大吨数(吨):" + mDatas.get(position).getMax_volume());
            }
            //最大使用金额
            if (TextUtils.isEmpty(mDatas.get(position).getMax_amount())) {
                holder.textView2Api.setVisibility(View.GONE);
                holder.textView2Api.setText("");
            } else {
                holder.textView2Api.setVisibility(View.VISIBLE);
                holder.textView2Api.setText("最大使用金额(元):" + mDatas.get(position).getMax_amount());
            }
        }
        // 日期
        holder.youhuiquanDate.setText("有效期截止：" + mDatas.get(position).getExp_time());
        // 查看更多
        holder.seeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIDCard(mDatas.get(position).getContent());
            }
        });
        return convertView;
    }

    /**
     * Shows content in a dialog built from item_dialog_gouyou. builder.show() creates and displays
     * the dialog at once, and the returned instance is the one the close button dismisses. The
     * text view and button are found in the inflated layout that the dialog uses as its content.
     */
    private void showIDCard(String content) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_gouyou, null);
        builder.setView(inflate);
        final AlertDialog dialog = builder.show();
        TextView textView = (TextView) inflate.findViewById(R.id.textview);
        Button btnCode = (Button) inflate.findViewById(R.id.item_btn_code);
        // Lets text taller than the view scroll inside it.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        textView.setText(content);
        btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Caches a row's views. The Api fields belong to the image layout group and the others to the
     * plain one; checkBox, youhuiquanDate and seeMore are filled in both cases.
     */
    public class ViewHolder {
        public LinearLayout layoutBackgrund;
        public CheckBox checkBox;
        public TextView youhuiquanMoney;
        public TextView youhuiquanTitle;
        public TextView youhuiquanContent;
        public TextView youhuiquanDate;
        public TextView youhuiquanType;
        public TextView danwei;
        public TextView tishi;
        public TextView seeMore;
        public LinearLayout layout;
        public RelativeLayout layoutApi;

        public ImageView imageViewGouyouLiJian;

        public TextView textView1;
        public TextView textView2;

        //api
        public TextView youhuiquanTitleApi;
        public TextView youhuiquanTypeApi;
        public TextView youhuiquanContentApi;
        public TextView textView1Api;
        public TextView textView2Api;
    }
}
