package com.ixbero.shihua.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/**
 * 版本更新提示：显示新版本说明，"立即更新"由系统下载管理器下载安装包（通知栏显示进度，完成后点通知安装）；
 * "以后再说"交给调用方决定（强制更新时退出等）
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
                        download(downloadUrl);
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

    private void download(String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("新版本");
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                url.substring(url.lastIndexOf('/') + 1));
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            ToastUtils.show(context, "无法下载");
            return;
        }
        manager.enqueue(request);
        ToastUtils.show(context, "正在下载新版本");
    }
}
