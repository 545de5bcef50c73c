package com.ixbero.shihua.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T. Rows are inflated from one layout and bound by convert.
 * The adapter keeps the caller's list itself (not a copy), so callers may change it and call
 * notifyDataSetChanged. refreshData replaces the rows (first page), loadMoreData appends (next page).
 */
public abstract class BaseAdapter<T, H extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {

    public static final String TAG = "BaseAdapter";

    private static final int TYPE_EMPTY = -1;

    protected final Context context;

    protected final int layoutResId;

    protected List<T> datas;

    /**
     * When true, an empty list shows one "暂无数据" row instead of nothing.
     */
    protected boolean enableEmptyView;

    /**
     * Position of the row that convert is binding.
     */
    protected int position;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public BaseAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public BaseAdapter(Context context, int layoutResId, List<T> datas) {
        this(context, layoutResId, false, datas);
    }

    public BaseAdapter(Context context, int layoutResId, boolean enableEmptyView, List<T> datas) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.enableEmptyView = enableEmptyView;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            TextView empty = new TextView(parent.getContext());
            empty.setText("暂无数据");
            empty.setGravity(Gravity.CENTER);
            empty.setPadding(0, 40, 0, 40);
            empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(empty, null);
        }
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        // The holder asks the adapter at click time, so a listener set after the rows exist still fires.
        return new BaseViewHolder(view, new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_EMPTY) {
            return;
        }
        this.position = position;
        convert((H) holder, getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        return isEmptyRow() ? TYPE_EMPTY : 0;
    }

    private boolean isEmptyRow() {
        return enableEmptyView && (datas == null || datas.isEmpty());
    }

    @Override
    public int getItemCount() {
        if (isEmptyRow()) {
            return 1;
        }
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        if (datas == null || position < 0 || position >= datas.size()) {
            return null;
        }
        return datas.get(position);
    }

    public List<T> getDatas() {
        return datas;
    }

    public void clear() {
        if (datas != null) {
            datas.clear();
            notifyDataSetChanged();
        }
    }

    public void addData(List<T> list) {
        addData(datas.size(), list);
    }

    /**
     * Inserts the rows at position; null or empty input changes nothing.
     */
    public void addData(int position, List<T> list) {
        if (list != null && list.size() > 0) {
            datas.addAll(position, list);
            notifyDataSetChanged();
        }
    }

    /**
     * Shows the given page in place of the current rows (a null page clears them).
     */
    public void refreshData(List<T> list) {
        if (list != datas) {
            List<T> page = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
            datas.clear();
            datas.addAll(page);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the next page after the rows already shown.
     */
    public void loadMoreData(List<T> list) {
        addData(datas.size(), list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    protected abstract void convert(H viewHolder, T item);
}
