/*
 * Produces the gateway request signature. stringToSign runs HMAC-SHA1 over the given text with the
 * class's fixed key through HMACSHA1.getSignature, then Base64-encodes the result.
 */
package com.ixbero.shihua.utils;

import android.util.Base64;

import com.ixbero.shihua.sign.HMACSHA1;

/**
 * 网关 hmac 认证的签名：对 "date/content-md5/authorization" 签名串做 HMAC-SHA1，结果 Base64
 */
public class HMACTest {
    /**
     * 与网关约定的签名密钥
     */
    private static final String SECRET = "YOUR_HMAC_SECRET";

    public static String stringToSign(String signTXT) {
        try {
            // NO_WRAP keeps the value on one line so it can go into a header. Any failure returns
            // "", which the caller receives in place of a signature.
            return Base64.encodeToString(HMACSHA1.getSignature(signTXT, SECRET), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
