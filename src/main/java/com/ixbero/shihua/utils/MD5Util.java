/*
 * Computes the Content-MD5 header value for a request body.
 */
package com.ixbero.shihua.utils;

import android.util.Base64;

import java.security.MessageDigest;

/**
 * Content-MD5 请求头：请求体 UTF-8 字节的 MD5，Base64 编码
 */
public class MD5Util {

    public static String getMD5String(String content) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // NO_WRAP keeps the Base64 digest free of a trailing newline. A null content throws
            // and lands in the catch, which returns "".
            return Base64.encodeToString(md5.digest(content.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
