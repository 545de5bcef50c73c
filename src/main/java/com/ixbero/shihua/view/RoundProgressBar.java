/*
 * Draws a grey full circle and, on top of it, an arc that starts at the top and sweeps clockwise
 * through progress/max of 360 degrees. setProgress and setCricleProgressColor redraw through
 * postInvalidate, so they may be called off the UI thread.
 */
package com.ixbero.shihua.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度（审批进度百分比）：灰色底环上从正上方顺时针画出进度弧
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int cricleColor = Color.rgb(0xE0, 0xE0, 0xE0);
    private int cricleProgressColor = Color.rgb(0xFF, 0x8C, 0x00);
    private float roundWidth;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4 dp converted to pixels.
        roundWidth = 4 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is pulled in by half the stroke so the ring stays inside the view: a 100 px
        // view with a 4 px stroke gives radius 48.
        float radius = Math.min(getWidth(), getHeight()) / 2f - roundWidth / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(roundWidth);
        paint.setColor(cricleColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(cricleProgressColor);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // e.g. progress 25 of 100 sweeps 90 degrees, from 12 o'clock to 3 o'clock.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }

    /**
     * 进度在 0 到 100 之间，超出的取边界值
     */
    public synchronized void setProgress(int progress) {
        // 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
        postInvalidate();
    }
}
