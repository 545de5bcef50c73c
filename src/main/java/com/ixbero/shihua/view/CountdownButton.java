/*
 * Adds start() as a second name for VCodeButton's startTimeDown, with the same 60-second countdown
 * and restart guard.
 */
package com.ixbero.shihua.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 验证码登录的"获取验证码"按钮，倒计时同 VCodeButton
 */
public class CountdownButton extends VCodeButton {

    public CountdownButton(Context context) {
        super(context);
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        startTimeDown();
    }
}
