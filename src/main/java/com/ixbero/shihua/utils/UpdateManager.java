package com.ixbero.shihua.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.ixbero.shihua.http.download.WebviewDownLoadListener;

/**
 * 版本更新提示：显示新版本说明，"立即更新"下载安装包后打开安装；"以后再说"交给调用方决定（强制更新时退出等）
 */
public class UpdateManager {

    public interface IDialogOnClickListener {
        /**
         * 点了"以后再说"
         */
        void onClick();
    }

    private final Context context;
    private final IDialogOnClickListener listener;

    /**
     * @param context 须为 Activity，下载完成后由它打开安装包
     */
    public UpdateManager(Context context, IDialogOnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void showNoticeDialog(String description, final String downloadUrl) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(TextUtils.isEmpty(description) ? "有新版本可以更新" : description)
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (TextUtils.isEmpty(downloadUrl)) {
                            ToastUtils.show(context, "下载地址无效");
                            return;
                        }
                        ToastUtils.show(context, "正在下载新版本");
                        new WebviewDownLoadListener(context).onDownloadStart(downloadUrl, null, null,
                                "application/vnd.android.package-archive", 0);
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onClick();
                        }
                    }
                })
                .show();
    }
}
