/*
 * Finds child views of a list item by id and caches them in a SparseArray stored as the item
 * view's tag. Repeated lookups on a recycled view then skip findViewById.
 */
package com.ixbero.shihua.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * ListView 条目里按 id 找控件，找到的控件缓存在条目 View 的 tag 里
 */
public class ViewHolderUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T getView(View convertView, int id) {
        // The tag must be unset or hold this SparseArray. Any other tag object makes this cast
        // throw.
        SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            convertView.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = convertView.findViewById(id);
            // A null result is cached too, but get returns null for it again, so a missing id is
            // searched on every call.
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
