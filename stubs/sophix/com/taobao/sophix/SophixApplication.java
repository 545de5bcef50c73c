// Stand-in for the Alibaba Sophix hot-fix SDK (not served): lets the app's code run; no patch is loaded.
package com.taobao.sophix;

import android.app.Application;

/** A plain Application: it does not start the application named by @SophixEntry. */
public class SophixApplication extends Application {
}
