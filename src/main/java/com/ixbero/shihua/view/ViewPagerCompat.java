/*
 * ViewPager whose paging by touch can be switched off through a flag, and whose keyboard arrow
 * paging is limited to left and right.
 */
package com.ixbero.shihua.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ViewPagerCompat extends ViewPager {
    /**
     * When true, the pager neither handles nor intercepts touches, so swipes cannot change the
     * page and events pass on to child views.
     */
    private boolean mViewTouchMode = false;

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor can start with touch disabled; the layout constructor leaves the flag
     * false.
     */
    public ViewPagerCompat(Context context, boolean viewTouchMode) {
        super(context);
        mViewTouchMode = viewTouchMode;
    }

    public void setNoScroll(boolean noScroll) {
        this.mViewTouchMode = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mViewTouchMode) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mViewTouchMode) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }


    /*
     * Only left and right arrow scrolling is passed on; other directions are ignored.
	 */
    @Override
    public boolean arrowScroll(int direction) {
        boolean handled = false;  // the result we will return.
        switch (direction) {
            case View.FOCUS_LEFT:
                handled = true;
                break;
            case View.FOCUS_RIGHT:
                handled = true;
                break;
        }
        // Up, down and any other direction return false without reaching the superclass.
        if (handled) {
            return super.arrowScroll(direction);
        }

        return handled;
    }
}
