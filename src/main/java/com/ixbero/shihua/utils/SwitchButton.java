/*
 * A custom view drawn as a rounded track with a round thumb that flips between off and on when
 * tapped. onClick and setToggleOff both go through setToggle, which ignores a request for the
 * current state. As a result the listener hears only real changes, and each change also triggers a
 * redraw. The switch starts off.
 */
package com.ixbero.shihua.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a tap flips it, and the listener hears of every change of state.
 */
public class SwitchButton extends View implements View.OnClickListener {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    private boolean toggleOn;
    private OnToggleChanged listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    public void setToggleOff() {
        setToggle(false);
    }

    private void setToggle(boolean on) {
        // Without this guard, setToggleOff on a switch that is already off would still notify the
        // listener.
        if (toggleOn == on) return;
        toggleOn = on;
        invalidate();
        if (listener != null) listener.onToggle(on);
    }

    @Override
    public void onClick(View v) {
        setToggle(!toggleOn);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the height, so the track ends are semicircles. The thumb sits at the
        // left end when off and the right end when on, and is 2 px smaller than the track so a rim
        // shows.
        float h = getHeight(), w = getWidth(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(toggleOn ? Color.rgb(76, 175, 80) : Color.rgb(200, 200, 200));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(toggleOn ? w - r : r, r, r - 2, paint);
    }
}
