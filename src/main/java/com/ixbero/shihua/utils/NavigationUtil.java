/*
 * Detects an on-screen navigation bar by comparing two display sizes.
 */
package com.ixbero.shihua.utils;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

/**
 * 虚拟导航栏
 */
public class NavigationUtil {

    /**
     * 有虚拟导航栏时，屏幕真实高度大于应用可用的高度
     */
    public static boolean isNavigationBarExist(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        // getSize leaves out the area taken by system decorations and getRealSize does not.
        // Comparing both axes also catches a bar placed at the side in landscape.
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y != size.y || realSize.x != size.x;
    }
}
