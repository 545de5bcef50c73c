package com.ixbero.shihua.utils;

import com.ixbero.shihua.sign.MD5;

/**
 * 字符串的 MD5（32 位小写十六进制），请求头 Content-MD5 和签名用；算法在 sign.MD5
 */
public class MD5Util {

    public static String getMD5String(String s) {
        return MD5.stringToMD5(s);
    }
}
