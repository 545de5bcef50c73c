package com.ixbero.shihua.utils;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * Android 7.0 起给别的应用看的文件要经 FileProvider（authority 见 ProviderUtil）给出 content:// 的 Uri
     */
    public static Uri getUri(Context context, File file) {
        return FileProvider.getUriForFile(context, ProviderUtil.getFileProviderName(context), file);
    }
}
