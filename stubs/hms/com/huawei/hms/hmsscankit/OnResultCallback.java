// Stand-in for the Huawei HMS SDK (not served): lets the app's code run; no push is delivered and no code is scanned.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
