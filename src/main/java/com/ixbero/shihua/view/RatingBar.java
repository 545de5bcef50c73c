package com.ixbero.shihua.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Star bar showing a score; setStar sets the number of filled stars.
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        setRating(star);
    }
}
