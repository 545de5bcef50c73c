/*
 * Builds a TextView that counts down once a second with an Android CountDownTimer and writes the
 * time left through format(). The end moment is fixed once from elapsedRealtime. Detaching cancels
 * the timer, and reattaching starts a new one for the time still left rather than for the full
 * length.
 */
package com.ixbero.shihua.utils.time.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

/**
 * 活动倒计时：做一个 TextView，从 time 毫秒开始每秒倒数，按格式显示剩余时间，到 0 停止。
 * 格式里 dd 换成天数、HH 小时、mm 分、ss 秒（都补足两位），如 "dd天HH时mm分ss秒"
 */
public class TimerUtils {

    private final TextView mDateTv;
    private final String format;
    private final long mEndTime;
    private CountDownTimer mTimer;

    private TimerUtils(Context context, long time, String format, int drawableId) {
        this.format = format;
        mDateTv = new TextView(context);
        if (drawableId != 0) {
            mDateTv.setBackgroundResource(drawableId);
        }
        // elapsedRealtime does not jump when the wall clock changes and keeps counting during
        // sleep, so the end stays fixed.
        mEndTime = SystemClock.elapsedRealtime() + time;
        mDateTv.setText(format(time, format));
        // A zero or negative time shows all zeros and starts no timer.
        if (time > 0) {
            startTimer(time);
        }
        mDateTv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mTimer == null) {
                    // e.g. time 90 s, detached at 30 s, reattached at 50 s: left is 40 s, so the
                    // countdown resumes at 40.
                    long left = mEndTime - SystemClock.elapsedRealtime();
                    if (left > 0) {
                        startTimer(left);
                    } else {
                        mDateTv.setText(format(0, TimerUtils.this.format));
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
            }
        });
    }

    private void startTimer(long time) {
        {
            mTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mDateTv.setText(format(millisUntilFinished, TimerUtils.this.format));
                }

                @Override
                public void onFinish() {
                    mDateTv.setText(format(0, TimerUtils.this.format));
                }
            }.start();
        }
    }

    /**
     * @param style      显示方式，3 为只显示文字（现只有这一种）
     * @param time       剩余毫秒
     * @param format     显示格式
     * @param drawableId 背景图，0 为没有
     */
    public static TimerUtils getTimer(int style, Context context, long time, String format, int drawableId) {
        return new TimerUtils(context, time, format, drawableId);
    }

    public TextView getmDateTv() {
        return mDateTv;
    }

    /**
     * 剩余毫秒按格式写出，不足一秒的舍去
     */
    public static String format(long millis, String format) {
        // Negative input counts as 0, and days are not capped. e.g. 90061000 ms is 90061 s, which
        // gives 01 day, 01 hour, 01 minute and 01 second. Each replace changes every occurrence of
        // its placeholder.
        long seconds = Math.max(0, millis) / 1000;
        return format.replace("dd", two(seconds / 86400))
                .replace("HH", two(seconds % 86400 / 3600))
                .replace("mm", two(seconds % 3600 / 60))
                .replace("ss", two(seconds % 60));
    }

    private static String two(long value) {
        // Only single digits are padded, so 100 days stays 100.
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
