package com.ixbero.shihua.utils;

import android.util.Base64;

import java.security.MessageDigest;

/**
 * 密码哈希
 */
public class Crypto {
    /**
     * SHA-256 of the UTF-8 text in Base64 (Base64.DEFAULT, so it ends with a line break that the
     * callers strip). The stand-in server (stubs/server) computes the same.
     */
    public static String passwordHash(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
            return Base64.encodeToString(hash, Base64.DEFAULT);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
