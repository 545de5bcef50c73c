/*
 * RecyclerView row holder that caches child views by id and forwards whole-row clicks to a
 * BaseAdapter.OnItemClickListener along with the row's layout position. The typed getters all go
 * through retrieveView, so each id is looked up with findViewById at most once as long as the
 * lookup finds a view. Touches on the row are only logged and never consumed, so click handling
 * still runs.
 */
package com.ixbero.shihua.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbero.shihua.utils.LogU;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener
{
    /**
     * May be null, in which case onClick does nothing.
     */
    private BaseAdapter.OnItemClickListener mOnItemClickListener;

    private SparseArray<View> views;

    private static final String TGA = "BaseViewHolder";

    public BaseViewHolder(View itemView, BaseAdapter.OnItemClickListener onItemClickListener)
    {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnTouchListener(this);
        this.mOnItemClickListener = onItemClickListener;
        views = new SparseArray<View>();
    }

    public CheckBox getCheckBox(int id)
    {
        return retrieveView(id);
    }

    public EditText getEditText(int id)
    {
        return retrieveView(id);
    }

    public TextView getTextView(int id)
    {
        return retrieveView(id);
    }

    public Button getButton(int id)
    {
        return retrieveView(id);
    }

    public ImageView getImageView(int id)
    {
        return retrieveView(id);
    }

    public <T extends View> T getView(int id)
    {
        return retrieveView(id);
    }

    /**
     * 将已被创建ViewItem保存在SparseArray中
     */
    protected <T extends View> T retrieveView(int viewId)
    {
        // A cached null looks the same as a miss, so an id absent from the row is searched again
        // on every call. The unchecked cast means a wrong type only surfaces as ClassCastException
        // at the caller's assignment.
        View view = views.get(viewId);
        if (view == null)
        {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }

        return (T) view;
    }

    @Override
    public void onClick(View v)
    {
        if (mOnItemClickListener != null)
        {
            // getLayoutPosition gives the position as laid out at click time, not the one used
            // when the row was bound.
            mOnItemClickListener.onItemClick(v, getLayoutPosition());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                LogU.e(TGA, "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_UP:
                LogU.e(TGA, "ACTION_UP");
                break;
            case MotionEvent.ACTION_MOVE:
                LogU.e(TGA, "ACTION_MOVE");
                break;
            case MotionEvent.ACTION_CANCEL:
                LogU.e(TGA, "ACTION_CANCEL");
                break;
        }
        // Returning false leaves the event to the view, so the click listener set in the
        // constructor still fires.
        return false;
    }
}
