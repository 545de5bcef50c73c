// Working replacement for the com.cjj MaterialRefreshLayout (not served): wraps one list child, pulling
// it down past a threshold refreshes, pulling it up at its end loads more; a spinner shows until finished.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps one list view and turns vertical drags into refresh and load-more requests.
 * onInterceptTouchEvent takes over a gesture only once detect sees the finger past the touch slop
 * in a direction the list can no longer scroll, with load-more only after setLoadMore(true).
 * onTouchEvent then moves the list by half the finger distance, capped at two spinner sizes.
 * release starts a refresh or load-more when that offset reaches one spinner size (48 dp). While
 * one runs, touches are ignored until finishRefresh or finishRefreshLoadMore hides the spinners
 * and puts the list back.
 */
public class MaterialRefreshLayout extends FrameLayout {
    private static final float DRAG_RATE = 0.5f;

    private final ProgressBar header;
    private final ProgressBar footer;
    private final int indicatorSize;
    private final int touchSlop;
    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 before a drag is recognised. */
    private int direction;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        indicatorSize = (int) (48 * getResources().getDisplayMetrics().density);
        header = addIndicator(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footer = addIndicator(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar addIndicator(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(indicatorSize, indicatorSize, gravity));
        return bar;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void finishRefresh() {
        refreshing = false;
        reset();
    }

    public void finishRefreshing() {
        finishRefresh();
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
        reset();
    }

    private void reset() {
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        View content = content();
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    /** The wrapped list: the first child that is not one of the spinners. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private boolean busy() {
        return refreshing || loadingMore || content() == null;
    }

    /** Sets direction once the finger moved past the slop the way the list can no longer scroll. */
    private boolean detect(float dy) {
        View content = content();
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            direction = 1;
        } else if (dy < -touchSlop && loadMore && !content.canScrollVertically(1)) {
            direction = -1;
        }
        return direction != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (busy()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                direction = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return detect(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (busy()) {
            return false;
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                direction = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (direction != 0 || detect(dy)) {
                    float offset = dy * DRAG_RATE;
                    offset = direction > 0 ? Math.max(0, Math.min(offset, indicatorSize * 2))
                            : Math.min(0, Math.max(offset, -indicatorSize * 2));
                    content().setTranslationY(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release(ev.getActionMasked() == MotionEvent.ACTION_UP ? dy * DRAG_RATE : 0);
                direction = 0;
                return true;
            default:
                return true;
        }
    }

    private void release(float offset) {
        if (direction > 0 && offset >= indicatorSize) {
            refreshing = true;
            content().setTranslationY(indicatorSize);
            header.setVisibility(VISIBLE);
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else if (direction < 0 && -offset >= indicatorSize) {
            loadingMore = true;
            content().setTranslationY(-indicatorSize);
            footer.setVisibility(VISIBLE);
            if (listener != null) {
                listener.onRefreshLoadMore(this);
            }
        } else {
            reset();
        }
    }
}
