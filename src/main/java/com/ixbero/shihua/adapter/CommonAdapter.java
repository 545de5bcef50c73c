package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixbero.shihua.helper.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter over a list of T; every row is inflated from one layout and bound in
 * current. The caller's list is kept itself, so its changes show after notifyDataSetChanged.
 */
public abstract class CommonAdapter<T> extends android.widget.BaseAdapter {

    protected Context context;

    protected List<T> data;

    protected int layoutId;

    public CommonAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data == null ? new ArrayList<T>() : data;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId, position);
        current(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public List<T> getDatas() {
        return data;
    }

    /**
     * Shows the given rows in place of the current ones (a null list clears them).
     */
    public void refreshData(List<T> list) {
        if (list != data) {
            List<T> rows = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
            data.clear();
            data.addAll(rows);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the next page after the rows already shown.
     */
    public void loadMoreData(List<T> list) {
        if (list != null && list.size() > 0) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    public abstract void current(ViewHolder holder, Object bean, int position);
}
