/*
 * Button that, after startTimeDown, disables itself for 60 seconds and shows the seconds left,
 * then restores its text and enabled state. The timer field marks a running countdown: it blocks a
 * second start, and detaching cancels it and restores the button at once.
 */
package com.ixbero.shihua.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * 获取验证码按钮：startTimeDown 后 60 秒内不可点，显示剩余秒数，结束后恢复原文字
 */
public class VCodeButton extends AppCompatButton {

    private static final long TOTAL = 60 * 1000;
    private CharSequence normalText;
    private CountDownTimer timer;

    public VCodeButton(Context context) {
        super(context);
    }

    public VCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimeDown() {
        if (timer != null) {
            return;//正在倒计时
        }
        // Empty text falls back to the default label, so the button is not left blank afterwards.
        normalText = getText().length() > 0 ? getText() : "获取验证码";
        setEnabled(false);
        timer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 59400 ms left shows 60.
                setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                // Cleared first so that a later startTimeDown is allowed.
                timer = null;
                setText(normalText);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText(normalText);
            setEnabled(true);
        }
    }
}
