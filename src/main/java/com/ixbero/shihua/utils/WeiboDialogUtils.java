package com.ixbero.shihua.utils;

import android.app.Dialog;

/**
 * Closes the loading dialog of a request, if one is showing.
 */
public class WeiboDialogUtils {

    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
