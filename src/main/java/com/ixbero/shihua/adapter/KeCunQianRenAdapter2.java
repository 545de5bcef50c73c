/*
 * Backs an expandable list of oil stores: each group row shows a store name and its remaining
 * volume in tons, and each child row shows one oil product with its own volume. Groups come from
 * gData and children from the list at the same index in iData, so both lists must be kept in step
 * by the caller. Rows use Android's built-in two-line layouts and are only displayed, never
 * selected.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ixbero.shihua.bean.KeCunQianRen2;

import java.util.List;

/**
 * 客存签认明细：每个油库一组，组下列出各油品客存量。gData 与 iData 按下标对应。
 */
public class KeCunQianRenAdapter2 extends BaseExpandableListAdapter {
    private Context context;
    private List<KeCunQianRen2> gData;
    private List<List<KeCunQianRen2.OilTypeListBean>> iData;

    /**
     * Both lists are stored as given, so later changes to them show once the list is told its data
     * changed.
     */
    public KeCunQianRenAdapter2(Context context, List<KeCunQianRen2> gData, List<List<KeCunQianRen2.OilTypeListBean>> iData) {
        this.context = context;
        this.gData = gData;
        this.iData = iData;
    }

    @Override
    public int getGroupCount() {
        return gData == null ? 0 : gData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null inner list counts as no children; iData still needs an entry at every group index
        // or this lookup throws.
        List<KeCunQianRen2.OilTypeListBean> children = iData.get(groupPosition);
        return children == null ? 0 : children.size();
    }

    @Override
    public KeCunQianRen2 getGroup(int groupPosition) {
        return gData.get(groupPosition);
    }

    @Override
    public KeCunQianRen2.OilTypeListBean getChild(int groupPosition, int childPosition) {
        return iData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and hasStableIds reports false, so the list does not track rows
        // by id across data changes.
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
            // Recycled views already have the two-line layout, so only a new row needs inflating;
            // the texts are set again on every bind.
            convertView = View.inflate(context, android.R.layout.simple_expandable_list_item_2, null);
        }
        KeCunQianRen2 item = getGroup(groupPosition);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getStore_name());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText("客存量：" + item.getRest_volume() + "吨");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
        }
        KeCunQianRen2.OilTypeListBean item = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText("油品：" + item.getOil_name());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText("客存量：" + item.getRest_volume() + "吨");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows ignore taps, keeping the list display-only.
        return false;
    }
}
