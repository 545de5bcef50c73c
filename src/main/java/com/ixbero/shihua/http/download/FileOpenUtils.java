package com.ixbero.shihua.http.download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.ixbero.shihua.utils.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

public class FileOpenUtils {

    /**
     * 打开文件
     * @param context
     * @param file
     */
    public static void openFile(Activity context, File file){

        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            Uri uri = FileUtils.getUri(context,file);
            Log.e("file_open"," uri   "+uri.getPath());

            intent.setDataAndType(uri, getMimeTypeFromFile(file));
        }else {
            intent.setDataAndType(Uri.fromFile(file), getMimeTypeFromFile(file));
        }
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Lets the receiving app read the URI it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


        context.startActivity(intent);



    }


    public static String getMimeTypeFromFile(File file){

        String type = "*/*";
        String fName = file.getName();
        int dotIndex = fName.lastIndexOf(".");
        if(dotIndex > 0){
            /* 获取文件的后缀名 */
            String end = fName.substring(dotIndex, fName.length()).toLowerCase(Locale.getDefault());
            HashMap<String, String> mapList = MyMimeMap.getMimeMap();
            if (!TextUtils.isEmpty(end) && mapList.keySet().contains(end)) {
                type = mapList.get(end);
            } else {
                type = "*/*";

            }
        }else {
            type = "*/*";
        }

        Log.i("bqt","我定义的MIME类型为："+type);

        return type;
    }

}
