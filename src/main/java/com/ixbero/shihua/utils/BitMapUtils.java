/*
 * Prepares images for upload. zoomBitMapFromPath reads only the bounds first, decodes at a
 * power-of-two sample size, scales the rest of the way and writes a JPEG copy into a cache folder.
 * The other two methods decode a file as it is and encode a bitmap as Base64 JPEG.
 */
package com.ixbero.shihua.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 上传前压缩图片
 */
public class BitMapUtils {

    private static final int MAX_SIDE = 1280;//压缩后长边不超过的像素
    private static final int QUALITY = 80;

    /**
     * 把图片缩到长边不超过 1280 像素、JPEG 质量 80，存为缓存目录下的新文件，返回新文件路径；
     * 读不出图片或写不成时返回原路径
     */
    public static String zoomBitMapFromPath(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A file that cannot be read as an image leaves both bounds not positive, so the original
        // path is returned.
        int side = Math.max(options.outWidth, options.outHeight);
        if (side <= 0) {
            return path;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while the halved side would still be at least 1280. Example: a
        // 5000 px side gives sample 2 (2500 px), and stops there because 5000 / 4 = 1250 is below
        // 1280.
        while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int now = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (now > MAX_SIDE) {
            // Scales both sides by 1280 / now in integer arithmetic, so 2500 x 1875 becomes 1280 x
            // 960 and the aspect ratio is kept up to rounding.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * MAX_SIDE / now,
                    bitmap.getHeight() * MAX_SIDE / now, true);
            // Guards against recycling the bitmap still in use if createScaledBitmap returns the
            // same object.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        // Uses the internal cache when no external cache is available. The name joins a timestamp
        // and the source name without its extension, so photo.png becomes
        // compress_<millis>_photo.jpg.
        File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                "compress_" + System.currentTimeMillis() + "_" + new File(path).getName().replaceAll("\\.\\w+$", "") + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        } finally {
            // Every path past the decode ends here, so the bitmap is recycled even after a failed
            // write.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读本地图片文件，读不出时为 null
     */
    public static Bitmap getBitmapFromSDCard(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 图片转为 JPEG 的 Base64 字符串（不换行）
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes at full quality without scaling, so the string grows with the bitmap's pixel
        // size; NO_WRAP writes it without line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
