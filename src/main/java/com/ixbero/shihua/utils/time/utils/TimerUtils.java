package com.ixbero.shihua.utils.time.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown shown in a TextView of its own: the text is the format with dd, HH, mm and ss replaced
 * by the days, hours, minutes and seconds left of the given time (milliseconds), once a second,
 * down to all zeros.
 */
public class TimerUtils {

    private final TextView mDateTv;
    private final String format;

    private TimerUtils(Context context, long time, String format, int drawableId) {
        this.format = format;
        mDateTv = new TextView(context);
        if (drawableId != 0) {
            mDateTv.setBackgroundResource(drawableId);
        }
        mDateTv.setText(formatLeft(time));
        new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mDateTv.setText(formatLeft(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                mDateTv.setText(formatLeft(0));
            }
        }.start();
    }

    /**
     * @param type       kind of countdown; the callers show days to seconds (3)
     * @param time       milliseconds left
     * @param format     text with dd, HH, mm, ss in it
     * @param drawableId background of the text, 0 for none
     */
    public static TimerUtils getTimer(int type, Context context, long time, String format, int drawableId) {
        return new TimerUtils(context, time, format, drawableId);
    }

    public TextView getmDateTv() {
        return mDateTv;
    }

    String formatLeft(long millis) {
        long seconds = millis / 1000;
        return format.replace("dd", two(seconds / 86400))
                .replace("HH", two(seconds / 3600 % 24))
                .replace("mm", two(seconds / 60 % 60))
                .replace("ss", two(seconds % 60));
    }

    private static String two(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
