/*
 * Backs the drag grid of icons already chosen for the main page, showing each icon's title and
 * picture. The edit flag, switched by setEdit and endEdit and read through getEditStatue, shows a
 * minus mark on every icon; tapping it calls MenuManageActivity.DelMeun and then drops the icon
 * from the local list as well. reOrder moves entries in that same list, so the order saved
 * elsewhere is the order shown.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.edit.MenuManageActivity;
import com.ixbero.shihua.bean.MenuEntity;
import com.ixbero.shihua.drag.DragAdapterInterface;
import com.ixbero.shihua.utils.ViewHolderUtils;

import java.util.List;

/**
 * Icons chosen for the main page, shown in the drag grid. In edit mode each icon shows a remove mark;
 * dragging reorders the list itself, so the saved order is the shown one.
 */
public class MyAdapter extends android.widget.BaseAdapter implements DragAdapterInterface {
    private Context context;
    private List<MenuEntity.DataBean> data;
    private boolean edit;

    public MyAdapter(Context context, List<MenuEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setEdit() {
        edit = true;
        notifyDataSetChanged();
    }

    public void endEdit() {
        edit = false;
        notifyDataSetChanged();
    }

    public boolean getEditStatue() {
        return edit;
    }

    @Override
    public void reOrder(int form_position, int to_position) {
        // Removes and then inserts; for example [A, B, C] with reOrder(0, 2) becomes [B, C] and
        // then [B, C, A]. It does not notify the view itself.
        data.add(to_position, data.remove(form_position));
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_menu_manage, null);
        }
        final MenuEntity.DataBean item = data.get(position);
        ((TextView) ViewHolderUtils.getView(convertView, R.id.item_menu_title)).setText(item.getIcon_title());
        // As in the group adapter, an icon without a URL cancels any pending Picasso load and
        // clears the picture so recycled cells don't keep another icon.
        ImageView img = ViewHolderUtils.getView(convertView, R.id.item_menu_img);
        if (item.getIcon_img_url() != null && item.getIcon_img_url().length() > 0) {
            Picasso.with(context).load(item.getIcon_img_url()).into(img);
        } else {
            Picasso.with(context).cancelRequest(img);
            img.setImageDrawable(null);
        }
        TextView action = ViewHolderUtils.getView(convertView, R.id.item_menu_action);
        action.setText("－");
        // Unlike the group list, every icon gets the mark in edit mode, since all of them are
        // already chosen.
        action.setVisibility(edit ? View.VISIBLE : View.GONE);
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DelMeun refuses (with its message) while fewer than two are chosen.
                boolean removable = data.size() > 1;
                MenuManageActivity.DelMeun(item, position, context);
                if (removable) {
                    // Removal is by object, not by the captured position, so the chosen icon
                    // itself leaves the list.
                    data.remove(item);
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }
}
