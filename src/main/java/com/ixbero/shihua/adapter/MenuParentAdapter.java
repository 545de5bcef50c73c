/*
 * Shows every group of available menu icons as an expandable list, with each icon's title and
 * picture under its group title. An edit flag, switched by setEdit and endEdit, decides whether
 * each icon not yet selected shows a plus mark; tapping it passes the icon to
 * MenuManageActivity.AddMenu. Both switches call notifyDataSetChanged so visible rows rebind and
 * the marks appear or vanish at once.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.edit.MenuManageActivity;
import com.ixbero.shihua.bean.MenuEntity;
import com.ixbero.shihua.utils.ViewHolderUtils;

import java.util.List;

/**
 * Groups of available icons; in edit mode each icon not yet chosen shows an add mark that puts it on
 * the main page.
 */
public class MenuParentAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<MenuEntity.DataBean> groups;
    private boolean edit;

    public MenuParentAdapter(Context context, List<MenuEntity.DataBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    public void setEdit() {
        edit = true;
        notifyDataSetChanged();
    }

    public void endEdit() {
        edit = false;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Unlike the child count, this assumes groups is never null.
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with null children shows as an empty group instead of throwing.
        List<MenuEntity.DataBean> childs = groups.get(groupPosition).getChilds();
        return childs == null ? 0 : childs.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChilds().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_menu_group, null);
        }
        ((TextView) ViewHolderUtils.getView(convertView, R.id.item_menu_group_title)).setText(groups.get(groupPosition).getIcon_title());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The same row layout as the chosen-icon grid, so both lists look alike; recycled rows
            // keep it and are rebound below.
            convertView = View.inflate(context, R.layout.item_menu_manage, null);
        }
        final MenuEntity.DataBean item = groups.get(groupPosition).getChilds().get(childPosition);
        ((TextView) ViewHolderUtils.getView(convertView, R.id.item_menu_title)).setText(item.getIcon_title());
        ImageView img = ViewHolderUtils.getView(convertView, R.id.item_menu_img);
        if (item.getIcon_img_url() != null && item.getIcon_img_url().length() > 0) {
            // Picasso loads into the recycled ImageView, so a fast scroll replaces an earlier load
            // for that view.
            Picasso.with(context).load(item.getIcon_img_url()).into(img);
        } else {
            // With no URL, a pending load from the row's previous item is cancelled and its
            // picture cleared, so a recycled row never shows another item's icon.
            Picasso.with(context).cancelRequest(img);
            img.setImageDrawable(null);
        }
        TextView action = ViewHolderUtils.getView(convertView, R.id.item_menu_action);
        action.setText("＋");
        // Already selected icons hide the mark even in edit mode, so one icon cannot be added
        // twice from here.
        action.setVisibility(edit && !item.isSelect() ? View.VISIBLE : View.GONE);
        // The listener is set on every bind so it always refers to the item now in this row, not
        // one from before recycling.
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuManageActivity.AddMenu(item, context);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable, so taps on them reach the list's child click handling.
        return true;
    }
}
