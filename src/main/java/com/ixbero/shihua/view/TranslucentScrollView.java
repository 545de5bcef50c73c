/*
 * ScrollView with two effects that the caller turns on. onScrollChanged maps the scroll offset to
 * an alpha for transView's background and for the listener. When a zoom view is set, onTouchEvent
 * grows that view's layout height while the finger drags down at the top. On release or cancel it
 * puts back the original params height; startY is -1 while no pull is running.
 */
package com.ixbero.shihua.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView whose title view (transView) turns from transparent to transColor while the content
 * scrolls up; the listener gets the alpha (0..255). Pulling down at the top stretches the
 * pullZoomView, which springs back on release.
 */
public class TranslucentScrollView extends ScrollView {

    private View transView;
    private View zoomView;
    /**
     * Only the RGB part is used; the alpha comes from the scroll position.
     */
    private int transColor = Color.WHITE;
    private int transEndY;
    private int zoomHeight;
    private int zoomLayoutHeight;
    private float startY = -1;
    private TranslucentChangedListener translucentChangedListener;

    public TranslucentScrollView(Context context) {
        this(context, null);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        transEndY = (int) (200 * context.getResources().getDisplayMetrics().density);
    }

    public void setTransView(View transView) {
        this.transView = transView;
        transView.setBackgroundColor(Color.argb(0, Color.red(transColor), Color.green(transColor), Color.blue(transColor)));
    }

    public void setTransColor(int transColor) {
        this.transColor = transColor;
    }

    public void setPullZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    public void setTranslucentChangedListener(TranslucentChangedListener translucentChangedListener) {
        this.translucentChangedListener = translucentChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // e.g. density 2 gives transEndY 400 px; scrollY 200 gives 51000 / 400 = 127, and from 400
        // on the alpha stays 255.
        int alpha = Math.min(255, Math.max(0, t) * 255 / transEndY);
        if (transView != null) {
            transView.setBackgroundColor(Color.argb(alpha, Color.red(transColor), Color.green(transColor), Color.blue(transColor)));
        }
        if (translucentChangedListener != null) {
            translucentChangedListener.onTranslucentChanged(alpha);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView != null) {
            ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        if (startY < 0) {
                            // The pull is measured from the first MOVE at the top, not from DOWN.
                            startY = ev.getY();
                            zoomHeight = zoomView.getHeight();
                            // The params height may be a fixed size or MATCH_PARENT/WRAP_CONTENT,
                            // so release restores the layout rule. zoomHeight, the drawn height,
                            // is the base for stretching.
                            zoomLayoutHeight = lp == null ? 0 : lp.height;
                        }
                        // Half the finger distance is used: a drag 120 px down grows the view by
                        // 60.
                        int dy = (int) (ev.getY() - startY) / 2;
                        // With dy <= 0 the move goes on to ScrollView, but startY stays, so
                        // dragging down again reuses the same base.
                        if (dy > 0 && lp != null) {
                            lp.height = zoomHeight + dy;
                            zoomView.setLayoutParams(lp);
                            // Consuming the move keeps ScrollView from scrolling while the view
                            // stretches.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (startY >= 0 && lp != null) {
                        lp.height = zoomLayoutHeight;
                        zoomView.setLayoutParams(lp);
                    }
                    startY = -1;
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    public interface TranslucentChangedListener {
        /**
         * @param transAlpha 标题栏的不透明度 0..255
         */
        void onTranslucentChanged(int transAlpha);
    }
}
