package com.ixbero.shihua.utils;

import android.util.Base64;

import com.ixbero.shihua.sign.HMACSHA1;

/**
 * 接口网关的 HMAC 签名：对 "date: …\ncontent-md5: …\nauthorization: …" 做 hmac-sha1，结果 Base64 编码，
 * 放进 Proxy-Authorization 的 signature="…"
 */
public class HMACTest {

    /**
     * 网关分给应用的签名密钥
     */
    public static String SECRET = "YOUR_HMAC_SECRET";

    public static String stringToSign(String signingString) {
        try {
            return Base64.encodeToString(HMACSHA1.getSignature(signingString, SECRET), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
