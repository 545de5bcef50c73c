/*
 * Saves an image from a web page to the public Pictures folder. donwloadImg hands the work to a
 * new thread. save turns the address into a Bitmap from a Base64 data URI, an http(s) stream or a
 * local file path, writes it as a JPEG and asks the media scanner to index it. The result is shown
 * as a toast posted back to the main thread. save returns false for every failure, whether it
 * throws or yields a null bitmap, instead of throwing.
 */
package com.ixbero.shihua.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 网页里"保存图片"：在后台下载图片（http 地址、data:image 的 Base64 或本地路径），
 * 存到相册目录并通知相册，完成后提示
 */
public class DonwloadSaveImg {

    /**
     * Returns at once. The worker thread captures only the application context. The Handler bound
     * to the main looper is what lets the toast be shown from the worker thread.
     */
    public static void donwloadImg(final Context context, final String url) {
        final Context appContext = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs the blocking download, decode and file write off the main thread.
                final boolean saved = save(appContext, url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(appContext, saved ? "图片保存成功" : "图片保存失败");
                    }
                });
            }
        }).start();
    }

    private static boolean save(Context context, String url) {
        if (url == null) {
            return false;
        }
        try {
            Bitmap bitmap;
            // A data URI carries the image after the first comma, as in
            // "data:image/png;base64,<data>". With no comma, indexOf gives -1, so the whole string
            // is decoded. Malformed Base64 throws into the catch below.
            if (url.startsWith("data:image")) {
                byte[] bytes = Base64.decode(url.substring(url.indexOf(',') + 1), Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } else if (url.startsWith("http")) {
                InputStream in = new URL(url).openStream();
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } else {
                // Anything else is treated as a file path. decodeFile returns null for a missing
                // or unreadable file, which ends in false below.
                bitmap = BitmapFactory.decodeFile(url);
            }
            if (bitmap == null) {
                return false;
            }
            // The result of mkdirs is ignored. If the directory cannot be created, opening the
            // output stream throws and the catch returns false.
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shihua");
            dir.mkdirs();
            // The file is named by the current time in milliseconds plus ".jpg". The bitmap is
            // re-encoded as JPEG at quality 100 whatever its source format.
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            // Without this broadcast the gallery would not list the new file until its next scan.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
