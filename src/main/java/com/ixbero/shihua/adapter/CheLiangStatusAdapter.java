/*
 * Shows an order's status notes as a vertical timeline, one row per note. Row 0 is drawn in orange
 * with the main dot and the others in gray. Notes of type "1" get a tappable line that opens the
 * route-track screen for the order ID given at construction. Rows are recycled through a holder
 * stored in the view tag.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.qiangdan.ShowLuXianPathActivity;
import com.ixbero.shihua.bean.QiangDanStetusForm;

import java.util.List;

public class CheLiangStatusAdapter extends android.widget.BaseAdapter {

    private Context context;
    private List<QiangDanStetusForm.DataBean> list;
    /**
     * One order ID shared by every row; each track link sends this same value.
     */
    private String orderID;
    private static final String TAG = "CheLiangStatusAdapter";

    public CheLiangStatusAdapter(Context context, List<QiangDanStetusForm.DataBean> list, String orderID) {
        this.context = context;
        this.list = list;
        this.orderID = orderID;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows nothing instead of failing.
        if (list != null) {

            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (list != null) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the ID, so IDs shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // A new view gets a fresh holder stored in its tag, and a recycled view takes its holder
        // back from the tag.
        if (convertView == null) {
            viewHold = new ViewHold();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qiangdan_stetus, null);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        viewHold.content = (TextView) convertView.findViewById(R.id.item_shenpi_status_jiedian);
        viewHold.luxian = (TextView) convertView.findViewById(R.id.item_shenpi_status_chakan_img);
        viewHold.jiedian = (ImageView) convertView.findViewById(R.id.item_jiedian);
        // Both branches set the colour and the icon, so a recycled row never keeps row 0's
        // highlight.
        if (position == 0) {
            viewHold.content.setTextColor(context.getResources().getColor(R.color.orange));
            viewHold.jiedian.setImageResource(R.drawable.main_yuan);
        } else {
            viewHold.content.setTextColor(context.getResources().getColor(R.color.gray));
            viewHold.jiedian.setImageResource(R.drawable.huiyuan);
        }
        viewHold.content.setText(list.get(position).getNote_content());
        // Note type "1" shows the track link; any other value hides it with GONE so it takes up no
        // space.
        if (list.get(position).getNote_type().equals("1")) {
            //查看轨迹
            viewHold.luxian.setVisibility(View.VISIBLE);
            viewHold.luxian.setText("点击可查看车辆轨迹！");
            // The listener uses the adapter's orderID and not this row's data, so every link opens
            // the same order's track.
            viewHold.luxian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ShowLuXianPathActivity.class);
                    intent.putExtra("order_id", orderID);
                    context.startActivity(intent);

                }
            });
        } else {
            viewHold.luxian.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the three row views; the fields are filled on every getView call.
     */
    static class ViewHold {
        public TextView content;
        public TextView luxian;
        public ImageView jiedian;
    }
}
