// Stand-in for the Huawei HMS SDK (not served): lets the app's code run; no push is delivered and no code is scanned.
package com.huawei.hms.ml.scan;

/** A scanned code; the format constants select which codes a RemoteView looks for. */
public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 1;
}
