/*
 * Grid that reorders items by dragging. startDrag marks the held position and fades its cell, and
 * each move over another cell asks the adapter to swap the item there. Lifting or cancelling the
 * touch ends the drag. Swaps happen only when the adapter implements DragAdapterInterface.
 * DragCallback is told the start position and the final position.
 */
package com.ixbero.shihua.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * 可拖动排序的网格：startDrag(position) 后手指移到哪个格子，拖动的条目就换到哪里
 * （适配器实现 DragAdapterInterface 做调换），松手结束；开始、结束都告诉 DragCallback。
 * 高度按全部条目展开，放在 DragForScrollView 里滚动
 */
public class DragGridView extends GridView {

    private DragCallback dragCallback;
    private boolean dragging;
    /**
     * Current adapter position of the dragged item, updated after every swap.
     */
    private int dragPosition = INVALID_POSITION;

    public DragGridView(Context context) {
        super(context);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragCallback(DragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }

    public void startDrag(int position) {
        if (position == INVALID_POSITION) {
            return;
        }
        dragging = true;
        dragPosition = position;
        // Adapter positions map to visible children by subtracting the first visible position:
        // position 7 with first visible 4 is child 3.
        View child = getChildAt(position - getFirstVisiblePosition());
        if (child != null) {
            child.setAlpha(0.5f);
        }
        if (dragCallback != null) {
            dragCallback.startDrag(position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large size lets the grid measure all its rows at full height.
        // Shifting right by 2 keeps the size inside the bits MeasureSpec reserves for it.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                ListAdapter adapter = getAdapter();
                if (target != INVALID_POSITION && target != dragPosition && adapter instanceof DragAdapterInterface) {
                    ((DragAdapterInterface) adapter).reOrder(dragPosition, target);
                    // The dragged item is followed, so a move from 2 to 5 and then to 6 calls
                    // reOrder(2,5) and then reOrder(5,6).
                    dragPosition = target;
                    if (adapter instanceof BaseAdapter) {
                        ((BaseAdapter) adapter).notifyDataSetChanged();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Every visible child is restored, since the faded cell may have moved during
                // swaps.
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setAlpha(1f);
                }
                if (dragCallback != null) {
                    dragCallback.endDrag(dragPosition);
                }
                break;
            default:
                break;
        }
        // Every event is consumed while dragging, so the grid's own click and scroll handling does
        // not run.
        return true;
    }
}
