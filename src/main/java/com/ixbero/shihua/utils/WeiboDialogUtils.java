/*
 * Dismisses a loading dialog without a null or showing check at each call site.
 */
package com.ixbero.shihua.utils;

import android.app.Dialog;

/**
 * 加载中对话框
 */
public class WeiboDialogUtils {

    /**
     * 关闭对话框；为空或未显示时什么也不做
     */
    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
