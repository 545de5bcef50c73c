/*
 * Shows a non-cancelable update dialog with the release notes. The positive button opens the
 * download address in whatever app handles it, and the negative button only closes the dialog.
 * Either button dismisses the dialog, and the dismiss listener then calls the listener, so the
 * caller is notified after both choices.
 */
package com.ixbero.shihua.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

/**
 * 版本更新提示：显示更新内容，"立即更新"交给系统按下载地址下载安装包；对话框关闭时回调 listener
 */
public class UpdateManager {
    private Context mContext;
    private IDialogOnClickListener listener;

    public interface IDialogOnClickListener {
        void onClick();
    }

    /**
     * mContext must be able to show a dialog, such as an Activity with an AppCompat theme, because
     * the support AlertDialog is built on it.
     */
    public UpdateManager(Context context, IDialogOnClickListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    public void showNoticeDialog(String description, final String downloadUrl) {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本")
                .setMessage(description)
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If no app can handle the address, startActivity throws and a toast is
                        // shown instead.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.show(mContext, "无法打开下载地址");
                        }
                    }
                })
                .setNegativeButton("以后再说", null)
                .create();
        // This is set on the dialog rather than on the buttons so that closing through either
        // button, or dismissing from code, notifies the listener.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        dialog.show();
    }
}
