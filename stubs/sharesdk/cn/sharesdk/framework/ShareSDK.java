// Stand-in for ShareSDK (not served): lets the app's code run; nothing is shared, the last share shown is kept for reading.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
