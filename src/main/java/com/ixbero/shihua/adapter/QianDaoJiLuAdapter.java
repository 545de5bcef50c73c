/*
 * Shows one sign-in record: the address, the month and the day cut out of sign_date, and the part
 * of sign_date after the first space as the time.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ManagerQianDao;

import java.util.List;

public class QianDaoJiLuAdapter extends SimpleAdapter<ManagerQianDao> {

    public QianDaoJiLuAdapter(Context context, int itemID, List<ManagerQianDao> datas) {
        super(context, itemID, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ManagerQianDao qd) {
        holder.getTextView(R.id.item_qiandao_jilu_address).setText(qd.getSign_address());

        // sign_date needs two '-', two characters after the second '-', and a space, or the split
        // or substring throws. For a yyyy-MM-dd HH:mm:ss value, index 1 gives MM and index 2
        // starts with dd.
        String month = qd.getSign_date().split("-")[1];
        String day = qd.getSign_date().split("-")[2].substring(0,2);

        holder.getTextView(R.id.item_qiandao_jilu_day).setText(month+"月");
        holder.getTextView(R.id.item_qiandao_jilu_month).setText(day+"日");

        String time = qd.getSign_date().split(" ")[1];
        holder.getTextView(R.id.item_qiandao_jilu_time).setText(time);
    }
}
