/*
 * Button that shows a skip label with the seconds left and counts down on its own from
 * construction. Taps go to a separately set click listener, and when the countdown ends the finish
 * listener is told, so a screen can move on either way. setButtonCountTime and stopTimeDown
 * replace or cancel the running timer.
 */
package com.ixbero.shihua.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * 经过倒计时提供跳转的按钮
 */

public class TimeDownButton extends Button {

    /** 按钮倒计时5s，单位为ms */

    private int countTime = 5000;
    private static final String TAG = "TimeDownButton";
    /**
     * Separate from the View's own click listener, which init sets to forward here; may stay null.
     */
    private OnClickListener onClickListener;
    private ADButtonTimer mAdButtonTimer;

    public TimeDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeDownButton(Context context) {
        this(context, null);
    }

    /**
     * The timer starts in the constructor. setButtonCountTime later restarts the label and the
     * timer with the new length.
     */
    private void init() {
        setText("跳过" + countTime / 1000);
        // 初始化时计时器，并启动计时
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        // Ticks once a second; each tick rewrites the label.
        mAdButtonTimer = new ADButtonTimer(countTime, 1000);
        mAdButtonTimer.start();
    }

    public void stopTimeDown() {
        // Cancelling stops further ticks and the finish callback.
        mAdButtonTimer.cancel();
    }

    public void setButtonCountTime(int countTime) {
        this.countTime = countTime;
        // The old timer is cancelled first so it cannot keep rewriting the label or fire onFinish
        // alongside the new one.
        mAdButtonTimer.cancel();
        // Integer division: 3000 ms shows as 3.
        setText("跳过" + countTime / 1000);
        mAdButtonTimer = new ADButtonTimer(countTime, 1000);
        mAdButtonTimer.start();
    }

    private class ADButtonTimer extends CountDownTimer {
        /**
         * @param millisInFuture
         *            总时间
         * @param countDownInterval
         *            间隔
         */
        public ADButtonTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 倒计时结束时调用
        @Override
        public void onFinish() {
            // The finish listener is optional; without one the countdown ends silently.
            if (listener != null) {
                listener.onFinish();
            }
        }

        // 每隔一个时间间隔调用
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are truncated, so 4,980 ms left reads as 4.
            setText("跳过" + millisUntilFinished / 1000);
        }

    }

    public void setOnTimeDownClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 监听时间完成
     * 
     */
    public interface TimeDownOnFinishListener {
        public void onFinish();
    }

    TimeDownOnFinishListener listener;

    public void setTimeDownOnFinishListener(TimeDownOnFinishListener l) {
        listener = l;
    }

}
