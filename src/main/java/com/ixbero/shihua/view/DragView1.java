/*
 * RelativeLayout that drags itself by the finger's screen-space movement and stays inside its
 * parent. offsetLeftAndRight and offsetTopAndBottom move only the laid-out position, so the
 * parent's next layout pass places the view by its layout params again.
 */
package com.ixbero.shihua.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 可拖动的悬浮容器：按住它（或转来触摸的子控件 DragChild）移动时跟着手指走，不出父布局
 */
public class DragView1 extends RelativeLayout implements View.OnTouchListener {

    private float lastRawX;
    private float lastRawY;

    public DragView1(Context context) {
        this(context, null);
    }

    public DragView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    /**
     * 用屏幕坐标计算移动量，所以子控件转来的事件也能直接用
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - lastRawX);
                int dy = (int) (event.getRawY() - lastRawY);
                View parent = (View) getParent();
                if (parent != null) {
                    // e.g. left 10, right 110, parent width 300: dx is held within -10..190.
                    dx = Math.max(-getLeft(), Math.min(dx, parent.getWidth() - getRight()));
                    dy = Math.max(-getTop(), Math.min(dy, parent.getHeight() - getBottom()));
                }
                offsetLeftAndRight(dx);
                offsetTopAndBottom(dy);
                // Each MOVE is measured from the previous event, not from DOWN.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            default:
                break;
        }
        // Consuming DOWN is what brings the following MOVE events here.
        return true;
    }
}
