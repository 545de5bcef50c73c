/*
 * Turns Base64 RSA cipher text from the server back into text, using a private key held as a
 * Base64 constant. Both strings are Base64-decoded, the key is parsed as PKCS#8, and a fresh
 * Cipher decrypts with PKCS#1 v1.5 padding.
 */
package com.ixbero.shihua.utils.rsa;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA解密：服务器用公钥加密（RSA/ECB/PKCS1Padding，Base64），客户端用私钥解密。
 */
public class RSA {
    /**
     * PKCS#8 private key in Base64. The server holds the public half (stubs/server/rsa_public.pem).
     */
    public static final String PRIVATEKEY = "MIICjFHWYTKBPieklihX5u2EGTSBRVIKGwFvnkAhXxBISaWBQVZqmRBCq6ndxRhIDQF7yNNkcjQj0afe45P0zn68r/zmEkWb"
            + "wiJc+g5fDBl03v2VSM2F7BQ3Q5FW/A1hOYhnYlfvOfIH7OpgwRVqeOQ1mUxkgku9pMqOWNPsKB1tFxUGW6g8KYp2dVAYeOWY"
            + "co0dDP/9DAwT/mp9C5iWpuphxjyfDbNJJEPXgNCFkCRERnqgZEXPfV4oigm3y3kKQwC3Z4YkWgNg0vr1xjIRPhokvycAGJtZ"
            + "EKCmxLgvgDZgaQZNW13PoqyPDwKKPIunJ4m2OCyy24jAN9Nd+uWC0tYHMBKI/gjdX5TtAsW/f4Pgx5xJQatL+3EQOnTeF1Fc"
            + "1oJJmFKCM6ZQmR3jPjFIYRW4uwSAkyFqRyJ1E9b/VwpWUp7dcsawkLcLm04j0vUSQAobFRoyaZwcFb5H2iR7nuE1eAkUuwWT"
            + "m+Qm6mbOmkgBTwMNufm3HB30lB06JxlVwF56Bwko7tURrRb3wMPkQeOyc5IHlYoULO58undiCExVNghzAjIf6caBUhmZbtTl"
            + "9KjF9FQIYJJiROHN4m80ZgtEHEro6i3XUm/Ah98f4TepFoGksJ1XhiHFOmPinoAe0EdZLmqlMp27rJ371gbIfPRmJbCoCFDX"
            + "QGSBLUEFaW2+5RoQErRynldYwCsD8DETziVAKErV3+od8oaMX5R0r43JAXWfa8R25sfSMyfWJpWVYoVzcNulraYRJVILVadh"
            + "4QPQ9aa4WcBGfsEkioIM+hpPxbTIjSKq+TDpJV209w5i86hODFi+qDIR4wED4pHsLwn8MibEiwVOgL1N";

    /**
     * Decrypts Base64 cipher text with the Base64 PKCS#8 private key and returns the UTF-8 text.
     */
    public static String decrypt(String data, String privateKey) throws Exception {
        // The key is parsed again on every call; a key string that is not valid Base64 PKCS#8 RSA
        // throws, and throws Exception hands that to the caller.
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // doFinal handles a single RSA block, so longer input throws. Data not encrypted with the
        // matching public key fails the padding check and throws.
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
    }
}
