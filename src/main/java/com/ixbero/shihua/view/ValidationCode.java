package com.ixbero.shihua.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * 图形验证码：随机 4 位字母数字，带干扰线，点击换一个
 */
public class ValidationCode extends View {

    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz";
    private static final int LENGTH = 4;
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
        for (int i = 0; i < LENGTH; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 换一个验证码并重画
     */
    public void refresh() {
        mCodeString = createCode();
        invalidate();
    }

    public String getmCodeString() {
        return mCodeString;
    }

    /**
     * 输入的验证码与显示的是否相同（不分大小写）
     */
    public boolean isEqualsIgnoreCase(String code) {
        return code != null && mCodeString.equalsIgnoreCase(code.trim());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(Color.rgb(0xF0, 0xF0, 0xF0));
        paint.setTextSize(height * 0.6f);
        float step = width / (float) (LENGTH + 1);
        for (int i = 0; i < LENGTH; i++) {
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            canvas.drawText(String.valueOf(mCodeString.charAt(i)), step * (i + 0.5f),
                    height * 0.7f + random.nextInt(Math.max(1, height / 6)) - height / 12f, paint);
        }
        for (int i = 0; i < 3; i++) {
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            canvas.drawLine(random.nextInt(Math.max(1, width)), random.nextInt(Math.max(1, height)),
                    random.nextInt(Math.max(1, width)), random.nextInt(Math.max(1, height)), paint);
        }
    }
}
