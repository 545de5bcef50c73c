package com.ixbero.shihua.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

import org.robolectric.RuntimeEnvironment;

/** Gives the package the signing certificate that every screen's SHApplication.init reads (SHApplication.sHA1). */
public final class ScreenTestSupport {

    private ScreenTestSupport() {
    }

    public static void signed() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082")};
    }
}
