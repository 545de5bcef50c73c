/*
 * Writes a bitmap to the given path as a full-quality JPEG, creating missing parent folders first.
 */
package com.ixbero.shihua.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片存文件
 */
public class BitmapUtil {

    /**
     * 把图片以 JPEG 存到 path（已有的文件被覆盖），返回 path；图片为空或写不成时为 null
     */
    public static String saveFile(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return null;
        }
        FileOutputStream out = null;
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                // If the folders still do not exist, opening the stream throws and the catch
                // returns null.
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
            // JPEG bytes are written whatever extension the path has.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
