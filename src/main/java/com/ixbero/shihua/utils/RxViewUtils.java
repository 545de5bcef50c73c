/*
 * Wraps a click listener so that clicks on one view within a second of the last accepted click are
 * dropped.
 */
package com.ixbero.shihua.utils;

import android.view.View;

/**
 * 防重复点击：同一个控件一秒内只响应第一次点击（如提交按钮）
 */
public class RxViewUtils {

    private static final long INTERVAL = 1000;

    public static void click(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            // Each call to click creates its own listener, so the timestamp is kept per view.
            // Starting at 0 lets the first click through.
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // Example: clicks at t, t+500 and t+1200 ms run the listener for the first and
                // third only, because dropped clicks do not move lastClick.
                if (now - lastClick < INTERVAL) {
                    return;
                }
                lastClick = now;
                listener.onClick(v);
            }
        });
    }
}
