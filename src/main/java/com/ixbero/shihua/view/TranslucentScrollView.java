package com.ixbero.shihua.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 顶部标题栏随滚动渐变的 ScrollView：往上滚动时标题栏（transView）背景从透明渐变到 transColor，
 * 滚过 transView 高度的 3 倍时完全不透明，并把当前透明度 0-255 告诉监听者；
 * 在顶部继续下拉时头部（pullZoomView）跟着放大，松手后复原
 */
public class TranslucentScrollView extends ScrollView {

    public interface TranslucentChangedListener {
        /**
         * @param transAlpha 标题栏背景的透明度，0 为全透明，255 为不透明
         */
        void onTranslucentChanged(int transAlpha);
    }

    private TranslucentChangedListener translucentChangedListener;
    private View transView;
    private int transColor = Color.WHITE;
    private View pullZoomView;
    private float downY = -1;

    public TranslucentScrollView(Context context) {
        super(context);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslucentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTranslucentChangedListener(TranslucentChangedListener translucentChangedListener) {
        this.translucentChangedListener = translucentChangedListener;
    }

    public void setTransView(View transView) {
        this.transView = transView;
        transView.setBackgroundColor(Color.argb(0, Color.red(transColor), Color.green(transColor), Color.blue(transColor)));
    }

    public void setTransColor(int transColor) {
        this.transColor = transColor;
    }

    public void setPullZoomView(View pullZoomView) {
        this.pullZoomView = pullZoomView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int alpha = getTransAlpha(t);
        if (transView != null) {
            transView.setBackgroundColor(Color.argb(alpha, Color.red(transColor), Color.green(transColor), Color.blue(transColor)));
        }
        if (translucentChangedListener != null) {
            translucentChangedListener.onTranslucentChanged(alpha);
        }
    }

    private int getTransAlpha(int scrollY) {
        int distance = transView != null && transView.getHeight() > 0 ? transView.getHeight() * 3 : 300;
        return Math.max(0, Math.min(255, scrollY * 255 / distance));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pullZoomView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        if (downY < 0) {
                            downY = ev.getY();
                        }
                        float pull = ev.getY() - downY;
                        if (pull > 0) {
                            // 下拉距离的一半按头部高度换算成放大比例
                            float scale = 1 + pull / 2 / Math.max(1, pullZoomView.getHeight());
                            pullZoomView.setPivotY(0);
                            pullZoomView.setScaleX(scale);
                            pullZoomView.setScaleY(scale);
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    downY = -1;
                    pullZoomView.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
