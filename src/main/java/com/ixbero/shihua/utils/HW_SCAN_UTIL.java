/*
 * Builds a single-shot QR and DataMatrix scan view whose scan box is centred on the screen,
 * attaches it full size to the given FrameLayout and wires up the result callback. Only onCreate
 * is called here, so the caller keeps the returned view for any further lifecycle calls.
 */
package com.ixbero.shihua.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

public class HW_SCAN_UTIL {

    public static RemoteView init(int codeWidth,int codeHeight, Activity activity, Bundle savedInstanceState, FrameLayout frameLayout, OnResultCallback onResultCallback) {

        // 设置扫码框，单位为像素，位于屏幕中央
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // On a 1080x1920 screen with a 600x600 box, left is 240 and top is 660, giving rect
        // (240,660,840,1260); a box larger than the screen gives negative offsets.
        int left = (dm.widthPixels - codeWidth) / 2;
        int top = (dm.heightPixels - codeHeight) / 2;
        Rect rect = new Rect(left, top, left + codeWidth, top + codeHeight);

        // 创建RemoteView实例
        RemoteView remoteView = new RemoteView.Builder().setContext(activity).setBoundingBox(rect)
                // 关闭连续扫码
                .setContinuouslyScan(false)
                .setFormat(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE)
                .enableReturnBitmap()
                .build();

        // 加载RemoteView到布局中
        remoteView.onCreate(savedInstanceState);
        frameLayout.addView(remoteView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        remoteView.setOnResultCallback(onResultCallback);

        return remoteView;
    }
}
