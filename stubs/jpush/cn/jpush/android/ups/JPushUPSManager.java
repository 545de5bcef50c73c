// Stand-in for the JPush SDK (not served): lets the app's code run; no push is delivered.
package cn.jpush.android.ups;

import android.content.Context;

/** Registration is accepted and never answered, as no push server issues a token. */
public class JPushUPSManager {

    public static void registerToken(Context context, String appKey, String reserved1, String reserved2,
                                     UPSRegisterCallBack callBack) {
    }
}
