/*
 * Binds the caller's list of recommended tanker entries to rows built from item_tiyou_car for a
 * list widget. getView recycles rows through a ViewHolder tag and then fills every field of the
 * row from the entry at that position. It shows the plate, tanker type, cabin count and pump
 * fields, the transport company only when one is present, and driver name, phone and ID with their
 * labels. The checkbox only mirrors the entry's isSel flag, and the call button dials that entry's
 * driver phone through PhoneUtils.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.TiYouCarFrom;
import com.ixbero.shihua.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 提货发运推荐车辆
 * */

public class TiTouTuiJianCarAdapter extends android.widget.BaseAdapter {

    /**
     * The constructor replaces this empty list with the caller's list, so getCount, getItem and
     * getView all read that list, and it must not be null because getCount calls size() on it.
     */
    private List<TiYouCarFrom.DataBean.RecommendedTankerListBean> mDatas = new ArrayList<>();
    private Context mContext;

    public TiTouTuiJianCarAdapter(Context mContext, List<TiYouCarFrom.DataBean.RecommendedTankerListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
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
        // The position doubles as the ID, so an ID names a slot in the list rather than a
        // particular entry.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is passed in, and its holder is kept as the
        // view's tag so a recycled row can reach it again.
        if (convertView == null) {
            // attachToRoot is false because the list adds the returned row to the parent itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tiyou_car, parent, false);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Views are looked up again on every call, for new and recycled rows alike, so the
        // holder's fields always point into the row being returned.
        holder.checkBox=(CheckBox)convertView.findViewById(R.id.item_muyouhuiquan_cb);
        holder.Plate_number = (TextView) convertView.findViewById(R.id.item_car_chepai);
        holder.Tanker_type_name = (TextView) convertView.findViewById(R.id.item_car_shuliang);
        holder.Cabin_count_name = (TextView) convertView.findViewById(R.id.item_car_sc);
        holder.Has_pump_name = (TextView) convertView.findViewById(R.id.item_car_db);
        holder.Trans_company = (TextView) convertView.findViewById(R.id.item_car_ltd);
        holder.Driver_name = (TextView) convertView.findViewById(R.id.item_car_jiashiyuan);//驾驶员
        holder.Driver_phone = (TextView) convertView.findViewById(R.id.item_car_phone);//联系方式
        holder.Driver_id = (TextView) convertView.findViewById(R.id.item_car_idcard);//证件号
        holder.CallPhone = (TextView) convertView.findViewById(R.id.item_car_dadianhua);//打电话

        // The checkbox is set both ways because a recycled row still shows the previous entry's
        // state, and this adapter sets no listener on it.
        if(mDatas.get(position).isSel()){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }

        // A null or empty company hides the view, and VISIBLE is set again otherwise because a
        // recycled row may still be GONE.
        if(!TextUtils.isEmpty(mDatas.get(position).getTrans_company())){
            holder.Trans_company.setText(mDatas.get(position).getTrans_company());
            holder.Trans_company.setVisibility(View.VISIBLE);
        }else {
            holder.Trans_company.setVisibility(View.GONE);
        }

        holder.Plate_number.setText(mDatas.get(position).getPlate_number());
        holder.Tanker_type_name.setText(mDatas.get(position).getTanker_type_name());
        holder.Cabin_count_name.setText(mDatas.get(position).getCabin_count_name());
        holder.Has_pump_name.setText(mDatas.get(position).getHas_pump_name());
        // String concatenation turns a null field into the text "null" after the label.
        holder.Driver_name.setText("驾驶员："+mDatas.get(position).getDriver_name());
        holder.Driver_phone.setText("联系电话："+mDatas.get(position).getDriver_phone());
        holder.Driver_id.setText("证件号："+mDatas.get(position).getDriver_id());

        // Each bind replaces the listener left on a recycled row, and the captured final position
        // ties the click to this row's entry.
        holder.CallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read when the click happens, so the number dialled belongs to
                // whatever entry is then at this position.
                PhoneUtils.startPhone(mContext,mDatas.get(position).getDriver_phone());
            }
        });

        return convertView;
    }



    public class ViewHolder {

        public CheckBox checkBox;
        public TextView Cabin_count_name,Plate_number,Tanker_type_name,
                Trans_company,Driver_id,Driver_name,Driver_phone,CallPhone,Has_pump_name;
    }
}
