/*
 * Computes the raw 20-byte HMAC-SHA1 of a text under a string key; lookup or key errors propagate
 * to the caller as exceptions.
 */
package com.ixbero.shihua.sign;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMACSHA1 {

    private static final String HMAC_SHA1 = "HmacSHA1";
    // 返回签名本文结果
    public static byte[] getSignature(String signTXT, String signKey) throws Exception{
        byte[] rawHmac = null;
        Mac mac = Mac.getInstance(HMAC_SHA1);
        // Key and text are both encoded with the platform default charset.
        SecretKeySpec secret = new SecretKeySpec(signKey.getBytes(), mac.getAlgorithm());
        mac.init(secret);
        rawHmac = mac.doFinal(signTXT.getBytes());
        return rawHmac;
    }
}
