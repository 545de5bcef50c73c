/*
 * View that keeps a random 4-character code and draws it over light grey with four random lines. A
 * new code is made on construction and on each click or refresh. The lines and colours are drawn
 * anew in every onDraw, so each redraw looks different even when the code stays the same.
 */
package com.ixbero.shihua.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * 本地图形验证码：随机 4 位字母数字，带干扰线；点击换一张
 */
public class ValidationCode extends View {
    /**
     * 31 characters, leaving out I, L, O, 0 and 1, which are easy to misread.
     */
    private static final String CHARS = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";
    private static final int CODE_LENGTH = 4;

    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mCodeString;

    public ValidationCode(Context context) {
        this(context, null);
    }

    public ValidationCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCodeString = createCode();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    private String createCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 换一个验证码并重绘
     */
    public void refresh() {
        mCodeString = createCode();
        invalidate();
    }

    public String getmCodeString() {
        return mCodeString;
    }

    public boolean isEqualsIgnoreCase(String code) {
        // Case is ignored, and null gives false.
        return mCodeString.equalsIgnoreCase(code);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(Color.rgb(235, 235, 235));
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(randomColor());
            // The bound width + 1 gives 0..width and is always at least 1, so a zero-size view
            // does not make nextInt throw.
            canvas.drawLine(random.nextInt(width + 1), random.nextInt(height + 1),
                    random.nextInt(width + 1), random.nextInt(height + 1), paint);
        }
        paint.setTextSize(height * 0.6f);
        // e.g. width 200: step is 40, and the characters start at x 20, 60, 100 and 140.
        float step = width / (float) (CODE_LENGTH + 1);
        for (int i = 0; i < mCodeString.length(); i++) {
            paint.setColor(randomColor());
            canvas.drawText(String.valueOf(mCodeString.charAt(i)), step * (i + 0.5f),
                    height * 0.7f, paint);
        }
    }

    private int randomColor() {
        // Every channel below 160 keeps the text and lines dark against the 235 grey background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
