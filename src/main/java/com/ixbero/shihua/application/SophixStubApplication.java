/*
 * Boots the app by installing MultiDex and setting up the Sophix patch manager inside
 * attachBaseContext, then initialising the Umeng SDK in onCreate. Android calls attachBaseContext
 * before onCreate, so patch setup always runs before Umeng starts. The @SophixEntry annotation
 * names SHApplication as the application Sophix hands control to. The listener passed to Sophix
 * only logs patch results and never acts on them.
 */
package com.ixbero.shihua.application;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.umeng.commonsdk.UMConfigure;

public class SophixStubApplication extends SophixApplication {

    private final String TAG = "SophixStubApplication";
    @Override
    public void onCreate() {
        super.onCreate();
        UMConfigure.init(this, 1, "");

    }

    /**
     * The annotation on this empty class is what points Sophix at SHApplication; the class itself
     * holds no code.
     */
    @SophixEntry(SHApplication.class)
    static class RealApplicationStub {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        MultiDex.install(this);
        // initSophix runs after MultiDex is installed, so classes from secondary dex files are
        // loadable when Sophix initialises.
        initSophix();
    }

    private void initSophix() {
        // The version stays "0" if the package lookup throws, because the exception is swallowed.
        // For example, versionCode 23 becomes the string "23".
        String appVersion = "0";
        try {
            appVersion = "" + this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        SophixManager.getInstance().setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData("YOUR_SOPHIX_APP_ID", "YOUR_SOPHIX_APP_SECRET", "YOUR_SOPHIX_RSA_SECRET")
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    // Only codes 1 and 12 are logged; every other result code returns without
                    // output.
                    @Override
                    public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                        // 补丁加载回调通知
                        if (code == 1) {
                            // 表明补丁加载成功
                            Log.i(TAG, "sophix load patch success!");
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启
                            Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                        }
                    }
                }).initialize();
    }

}
