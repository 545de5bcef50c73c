/*
 * Maps file extensions to MIME types for downloads. getMimeMap copies the table into a new
 * HashMap, keyed by extension with its leading dot and in lower case. Lookups are case-sensitive,
 * so callers must lower-case the extension and keep the dot: ".PDF" or "pdf" finds nothing.
 */
package com.ixbero.shihua.http.download;

import java.util.HashMap;

/**
 * MIME types by file extension, the extension written with its dot and in lower case.
 */
public class MyMimeMap {

    /**
     * Each row is an extension and its type. Several extensions may share one type, as .jpeg and
     * .jpg do, and if an extension were repeated the later row would win.
     */
    private static final String[][] TYPES = {
            {".apk", "application/vnd.android.package-archive"},
            {".bmp", "image/bmp"}, {".gif", "image/gif"}, {".jpeg", "image/jpeg"}, {".jpg", "image/jpeg"},
            {".png", "image/png"}, {".webp", "image/webp"},
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".pdf", "application/pdf"}, {".txt", "text/plain"}, {".htm", "text/html"}, {".html", "text/html"},
            {".xml", "text/xml"}, {".zip", "application/zip"}, {".rar", "application/x-rar-compressed"},
            {".mp3", "audio/mpeg"}, {".wav", "audio/x-wav"}, {".mp4", "video/mp4"}, {".3gp", "video/3gpp"},
            {".avi", "video/x-msvideo"},
    };

    /**
     * Builds a new map on every call, so callers may change the result without touching the table.
     */
    public static HashMap<String, String> getMimeMap() {
        HashMap<String, String> map = new HashMap<>();
        for (String[] type : TYPES) {
            map.put(type[0], type[1]);
        }
        return map;
    }
}
