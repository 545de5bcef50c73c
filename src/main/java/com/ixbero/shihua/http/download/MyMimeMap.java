package com.ixbero.shihua.http.download;

import java.util.HashMap;

/**
 * 文件后缀（含点，小写）到 MIME 类型
 */
public class MyMimeMap {
    private static final String[][] MIME = {
            {".apk", "application/vnd.android.package-archive"},
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".pdf", "application/pdf"},
            {".txt", "text/plain"},
            {".htm", "text/html"},
            {".html", "text/html"},
            {".jpg", "image/jpeg"},
            {".jpeg", "image/jpeg"},
            {".png", "image/png"},
            {".gif", "image/gif"},
            {".bmp", "image/bmp"},
            {".mp3", "audio/x-mpeg"},
            {".wav", "audio/x-wav"},
            {".mp4", "video/mp4"},
            {".3gp", "video/3gpp"},
            {".zip", "application/x-zip-compressed"},
            {".rar", "application/x-rar-compressed"},
    };

    public static HashMap<String, String> getMimeMap() {
        HashMap<String, String> map = new HashMap<>();
        for (String[] pair : MIME) {
            map.put(pair[0], pair[1]);
        }
        return map;
    }
}
