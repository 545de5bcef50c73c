// Stand-in for the Huawei HMS SDK (not served): lets the app's code run; no push is delivered and no code is scanned.
package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;

/** A scanned code; the format constants select which codes a RemoteView looks for. */
public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 1;

    private final String originalValue;
    private final Bitmap originalBitmap;

    public HmsScan(String originalValue, Bitmap originalBitmap) {
        this.originalValue = originalValue;
        this.originalBitmap = originalBitmap;
    }

    /** The text the code holds. */
    public String getOriginalValue() {
        return originalValue;
    }

    /** The camera picture the code was read from (when the view was built to return it). */
    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }
}
