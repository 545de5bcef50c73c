/*
 * Builds the FileProvider authority as the package name plus ".provider", e.g. a.b gives
 * a.b.provider.
 */
package com.ixbero.shihua.utils;

import android.content.Context;

public class ProviderUtil {

    // 获取 fileprovider 的名字
    public static String getFileProviderName(Context context){
        String fileProviderName = context.getPackageName() + ".provider";
        return fileProviderName;
    }
}
