/*
 * ViewFlipper filled with an adapter's views that switches every 3 seconds: the new view slides up
 * from below while the old one slides out the top. A click on the flipper reports
 * getDisplayedChild, which matches the adapter position because the views are added in adapter
 * order.
 */
package com.ixbero.shihua.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.ixbero.shihua.adapter.RollingTextAdapter;

/**
 * 滚动公告: shows the views of a RollingTextAdapter one after the other; a tap reports the index
 * shown.
 */
public class TextViewSwitcher extends ViewFlipper {

    private OnItemClickListener onItemClickListener;

    public TextViewSwitcher(Context context) {
        this(context, null);
    }

    public TextViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // Offsets are fractions of the view's own height: the in animation goes from 1 (below) to
        // 0, and the out animation from 0 to -1 (above).
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        in.setDuration(500);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(getDisplayedChild());
                }
            }
        });
    }

    public void setAdapter(RollingTextAdapter adapter) {
        // Flipping stays stopped after a new adapter is set; the caller has to start it again,
        // e.g. with startFlipping.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(getContext(), null, i));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
