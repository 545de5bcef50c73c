/*
 * Shows a list of loading orders as RecyclerView rows, one inflated item_qianfen layout per order,
 * and reports row taps to a listener. Callers supply data through notifyAdapter, loadMoreData,
 * addData or refreshData, which change mMyLiveList and then redraw every row with
 * notifyDataSetChanged. onBindViewHolder reads the order at the holder's current position, then
 * sets the type label, the colours, the seal-status icon, the grab icon and the checkbox from that
 * order's fields. ViewHolder looks up each child view once per inflated row, so binding only sets
 * values.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.QFOrder;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {
    /**
     * The row click handler calls this without a null check, so it has to be set before any row
     * can be tapped.
     */
    private OnItemClickListener mOnItemClickListener;
    // 编辑模式 --- 未选中
    private static final int MYLIVE_MODE_CHECK = 0x00;
    int mEditMode = MYLIVE_MODE_CHECK;

    private int secret = 0;
    private String title = "";
    /**
     * The backing list for every row. getMyLiveList and getDatas return this same instance, so
     * callers that change it must trigger a redraw themselves.
     */
    private List<QFOrder> mMyLiveList = new ArrayList<>();
    private Context context;

    public RecyclerAdapter(Context context) {
        this.context=context;
    }

    /**
     * With isAdd false the adapter keeps the caller's list object itself rather than a copy, so
     * later addAll and clear calls on the adapter also change that list. With isAdd true the items
     * are appended. A null list with isAdd false leaves mMyLiveList null until getMyLiveList
     * replaces it.
     */
    public void notifyAdapter(List<QFOrder> myLiveList, boolean isAdd) {
        if (!isAdd) {
            this.mMyLiveList = myLiveList;
        } else {
            this.mMyLiveList.addAll( myLiveList);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces a null list with a new empty one before returning it, so callers never get null
     * from here.
     */
    public List<QFOrder> getMyLiveList() {
        if (this.mMyLiveList == null) {
            this.mMyLiveList = new ArrayList<>();
        }
        return this.mMyLiveList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_qianfen, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    /**
     * Returns 0 for both a null and an empty list, so a null list shows no rows instead of
     * throwing.
     */
    @Override
    public int getItemCount() {

        if (mMyLiveList != null && mMyLiveList.size() > 0) {

            return mMyLiveList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Uses the holder's current adapter position rather than the position argument, so the
        // order matches what the adapter holds now.
        final QFOrder order = mMyLiveList.get(holder.getAdapterPosition());
        // Type "1" gets the red label and the hs colour, and type "2" gets the qs label and
        // colour. Any other type sets neither, so the row keeps what a recycled holder last
        // showed.
        if(order.getApply_order_type().equals("1")){
            holder.textView.setText("一票结算");
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.red_s));
            holder.textOilType.setTextColor(context.getResources().getColor(R.color.hs));
            holder.textOilNumber.setTextColor(context.getResources().getColor(R.color.hs));
            holder.textTiYouWenZi.setTextColor(context.getResources().getColor(R.color.hs));
            holder.textTiYouShuLiang.setTextColor(context.getResources().getColor(R.color.hs));

        }else if(order.getApply_order_type().equals("2")){
            holder.textView.setText("两票自提");
            holder.textView.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            holder.textOilType.setTextColor(context.getResources().getColor(R.color.qs));
            holder.textOilNumber.setTextColor(context.getResources().getColor(R.color.qs));
            holder.textTiYouWenZi.setTextColor(context.getResources().getColor(R.color.qs));
            holder.textTiYouShuLiang.setTextColor(context.getResources().getColor(R.color.qs));
        }
        holder.textTiYouShuLiang.setText(order.getTake_volume()+"吨");
         holder.textOilType.setText(order.getBuy_oil_type());
        holder.textCPH.setText("车牌号："+order.getPlate_number());
        holder.textCustomerName.setText(order.getCustomer_name());
        holder.textApplyOrderNo.setText("提油单号："+order.getApply_order_no());
        holder.textCreateTime.setText(order.getCreate_time());
        // An empty seal status hides both status views. Status "1" and status "2" each show
        // imageView1 with their own icon, status "3" shows only the imageView2 text view, and any
        // other value hides both.
        if(TextUtils.isEmpty(order.getSeal_status())){
            holder.imageView1.setVisibility(View.GONE);
            holder.imageView2.setVisibility(View.GONE);
        }else {
            if("1".equals(order.getSeal_status())){
                //待录入
                holder.imageView1.setVisibility(View.VISIBLE);
                holder.imageView2.setVisibility(View.GONE);
                holder.imageView1.setImageResource(R.mipmap.qianfeng_luru);
            }else if("2".equals(order.getSeal_status())){
                //待拍照
                holder.imageView1.setVisibility(View.VISIBLE);
                holder.imageView2.setVisibility(View.GONE);
                holder.imageView1.setImageResource(R.mipmap.qianfeng_paizhao);
            }else if("3".equals(order.getSeal_status())){
                holder.imageView1.setVisibility(View.GONE);
                holder.imageView2.setVisibility(View.VISIBLE);
            }else {
                holder.imageView1.setVisibility(View.GONE);
                holder.imageView2.setVisibility(View.GONE);
            }
        }
        // Only an is_grab value of exactly "1" shows the grab icon. Every other value hides it.
        if(order.getIs_grab().equals("1")){
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.mipmap.qiang);
        }else{
            holder.imageView.setVisibility(View.GONE);
        }
        // The checkbox is set on every bind from the order's isSelect flag, because a recycled
        // holder would otherwise keep the tick from the row it showed before.
        holder.checkBox.setVisibility(View.VISIBLE);
        if (order.isSelect()) holder.checkBox.setChecked(true);
        else holder.checkBox.setChecked(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Reads the position when the tap happens, not when the row was bound, so the
               // listener gets the row's current index together with the whole backing list.
               mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(),mMyLiveList);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int postion,List<QFOrder> mMyLiveList);
    }

    /**
     * Stores the given value as the edit mode and redraws every row.
     */
    public void setEditMode(int position) {
        mEditMode = position;
        notifyDataSetChanged();
    }


    /**
     * A null or empty list is ignored and triggers no redraw. Otherwise the items are appended to
     * the end.
     */
    public void loadMoreData(List<QFOrder> items) {
        if (items != null && items.size()>0) {
            mMyLiveList.addAll(items);
            notifyDataSetChanged();
        }
    }

    public List<QFOrder> getDatas() {
        return mMyLiveList;
    }

    public void addData(List<QFOrder> items) {
        addData(0, items);
    }

    /**
     * Appends non-empty items to the end of the list, exactly as loadMoreData does.
     */
    public void addData(int postion, List<QFOrder> items) {
        if (items != null && items.size() > 0) {
            mMyLiveList.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Non-empty input replaces the contents in place, and null or empty input clears the list.
     * Because clear runs before addAll, passing the adapter's own list (for example from getDatas)
     * would leave the list empty.
     */
    public void refreshData(List<QFOrder> items) {

        if (items != null && items.size() > 0) {
            mMyLiveList.clear();
            mMyLiveList.addAll(items);
            notifyDataSetChanged();

        } else {
            clear();
        }


    }

    public void clear() {
        mMyLiveList.clear();
        notifyDataSetChanged();
    }

    /**
     * Holds the child views of one item_qianfen row, looked up once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public TextView textOilType;
        public TextView textOilNumber;
        public TextView textTiYouWenZi;

        public TextView textTiYouShuLiang;//提油数量
        public CheckBox checkBox;
        public TextView textCPH;
        public TextView textCustomerName;
        public TextView textApplyOrderNo;
        public TextView textCreateTime;
        public ImageView imageView;
        public ImageView imageView1;
        /**
         * This field is a TextView despite its name. onBindViewHolder shows it only for seal
         * status "3".
         */
        public TextView imageView2;


        public ViewHolder(View itemView) {
            super(itemView);
            //提油单类型
            textView = (TextView) itemView.findViewById(R.id.item_shenhe_tiyou_order_cheliang);

            //油品型号
            textOilType = (TextView) itemView.findViewById(R.id.item_shenhe_oil_type);
            //提油重量
            textOilNumber = (TextView) itemView.findViewById(R.id.item_shenhe_tiyou_oil_shuliang);
            //提油文字
            textTiYouWenZi = (TextView) itemView.findViewById(R.id.show_tiyou);

            //提油数量
            textTiYouShuLiang = (TextView) itemView.findViewById(R.id.item_shenhe_gouyou_ketiyou_ds);
            //选择框
            checkBox = (CheckBox) itemView.findViewById(R.id.item_muyouhuiquan_cb);
            //车牌号
            textCPH=itemView.findViewById(R.id.item_tiyou_gouyou_cph);
            //提货客户
            textCustomerName=itemView.findViewById(R.id.item_tiyou_gouyou_custom);
            //提油单号
            textApplyOrderNo=itemView.findViewById(R.id.item_tiyou_gouyou_tiyounum);
            textCreateTime=itemView.findViewById(R.id.item_tiyou_gouyou_date);
            imageView=itemView.findViewById(R.id.item_shenhe_iv_back);
            imageView1=itemView.findViewById(R.id.item_shenhe_iv_level);
            imageView2=itemView.findViewById(R.id.item_shenhe_tv_level);

        }
    }
}
