package com.ixbero.shihua.application;

import android.content.pm.Signature;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs this in place of SHApplication (the "Test" prefix): the package gets the
 * signing certificate an installed app has, which SHApplication.sHA1 reads in onCreate.
 */
public class TestSHApplication extends SHApplication {
    @Override
    public void onCreate() {
        shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                new Signature[]{new Signature("3082010a0282010100")};
        super.onCreate();
    }
}
