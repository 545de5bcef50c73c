/*
 * ScrollView that neither scrolls nor intercepts touches while a flag is on, so a child grid
 * receives the drag gestures. startDrag sets the flag and endDrag clears it.
 */
package com.ixbero.shihua.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 包着可拖动网格的 ScrollView：子网格拖动条目期间（startDrag 到 endDrag）自己不滚动、不抢触摸
 */
public class DragForScrollView extends ScrollView {

    private boolean dragging;

    public DragForScrollView(Context context) {
        super(context);
    }

    public DragForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The position argument is unused; only the flag changes.
     */
    public void startDrag(int position) {
        dragging = true;
    }

    public void endDrag(int position) {
        dragging = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While dragging, super is skipped and false is returned, so events pass through to the
        // child.
        return !dragging && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !dragging && super.onTouchEvent(ev);
    }
}
