package com.ixbero.shihua.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ViewSwitcher;

import com.ixbero.shihua.adapter.RollingTextAdapter;

/**
 * 滚动公告：把适配器给出的条目一条条自下而上轮换显示（每 3 秒一条），点击时告诉监听者当前是第几条
 */
public class TextViewSwitcher extends ViewSwitcher {

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private static final long INTERVAL = 3000;
    private RollingTextAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private int current;
    private boolean flipping;

    private final Runnable flipRunnable = new Runnable() {
        @Override
        public void run() {
            if (adapter == null || adapter.getCount() < 2) {
                return;
            }
            current = (current + 1) % adapter.getCount();
            fill((FrameLayout) getNextView(), current);
            showNext();
            postDelayed(this, INTERVAL);
        }
    };

    public TextViewSwitcher(Context context) {
        this(context, null);
    }

    public TextViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new FrameLayout(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new FrameLayout(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(500);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && adapter != null && adapter.getCount() > 0) {
                    onItemClickListener.onClick(current);
                }
            }
        });
    }

    public void setAdapter(RollingTextAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        if (adapter.getCount() > 0) {
            fill((FrameLayout) getCurrentView(), 0);
        }
    }

    private void fill(FrameLayout container, int position) {
        View convert = container.getChildCount() > 0 ? container.getChildAt(0) : null;
        View view = adapter.getView(getContext(), convert, position);
        if (view != convert) {
            container.removeAllViews();
            container.addView(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void startFlipping() {
        removeCallbacks(flipRunnable);
        flipping = true;
        postDelayed(flipRunnable, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (flipping) {
            startFlipping();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(flipRunnable);
    }
}
