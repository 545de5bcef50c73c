/*
 * Wraps an SM4 block cipher in two front ends: a text one and a byte-array one. The ECB methods
 * turn text into GBK bytes, encrypt it with padding and return single-line Base64, or undo those
 * steps. The CBC methods work on raw bytes with a Base64 key and pass the key bytes as the IV as
 * well. Each encrypt or decrypt method builds a fresh SM4Context and SM4Algorithm and sets the
 * mode (1 encrypt, 0 decrypt) and padding. It then installs the key with the matching setkey call
 * before running the cipher. Encryption returns null on failure, while decryption throws
 * IllegalArgumentException.
 */
package com.dranolia.core.security.gm;

import com.dranolia.core.security.common.MSBase64;
import com.dranolia.core.security.exception.MSInvalidParameterException;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SM4 加解密
 */
final class SM4 {

    /**
     * When true, all four methods parse key strings as hex. It starts false and no shown code
     * changes it, so ECB uses the key string's default-charset bytes and CBC Base64-decodes the
     * key.
     */
    private static boolean hexString = false;
    
    public SM4() {
    	
    }

    /**
     * 加密
     *
     * @param plainText 明文
     * @param secretKey 密钥
     * @return 加密后的密文
     */
    public String encryptData_ECB(String plainText, String secretKey) {
        // Any exception, including a null plaintext or key, is printed and then swallowed, so
        // callers must treat a null return as failure.
        try {
        	//构造SM4上下文对象
            SM4Context ctx = new SM4Context();
            //设置填充模式
            ctx.isPadding = true;
            //设置加密模式
            ctx.mode = 1;
            //密钥字节
            byte[] keyBytes;
            if (hexString) {
                keyBytes = Util.hexStringToBytes(secretKey);
            } else {
                keyBytes = secretKey.getBytes();
            }
            //实例化sm4算法对象
            SM4Algorithm sm4 = new SM4Algorithm();
            //设置密钥
            sm4.sm4_setkey_enc(ctx, keyBytes);
            //ECB算法加密
            byte[] encrypted = sm4.sm4_crypt_ecb(ctx, plainText.getBytes("GBK"));
            //字节转换成base64格式字符串
            String cipherText = new String(MSBase64.encode(encrypted));
            if (cipherText != null && cipherText.trim().length() > 0) {
                // The pattern matches whitespace runs and removes them, so any line breaks the
                // Base64 encoder adds are dropped and the result is one line.
                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                Matcher m = p.matcher(cipherText);
                cipherText = m.replaceAll("");
            }
            return cipherText;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解密
     *
     * @param cipherText 加密后的密文
     * @param secretKey  密钥
     * @return 明文
     */
    public String decryptData_ECB(String cipherText, String secretKey) {
        // The input must be the Base64 output of encryptData_ECB under the same key. GBK decoding
        // mirrors the encrypt side, and failures are rethrown rather than returned as null.
        try {
        	//构造SM4上下文对象
            SM4Context ctx = new SM4Context();
            //设置填充模式
            ctx.isPadding = true;
            //设置解密模式
            ctx.mode = 0;
            //密钥字节
            byte[] keyBytes;
            if (hexString) {
                keyBytes = Util.hexStringToBytes(secretKey);
            } else {
                // The key must turn into the same bytes as on the encrypt side, which also uses
                // getBytes() with the platform default charset.
                keyBytes = secretKey.getBytes();
            }
            //实例化sm4算法对象
            SM4Algorithm sm4 = new SM4Algorithm();
            //设置密钥
            sm4.sm4_setkey_dec(ctx, keyBytes);
            //ECB算法解密
            byte[] decrypted = sm4.sm4_crypt_ecb(ctx, MSBase64.decode(cipherText.getBytes()));
            //字节转换成字符串
            return new String(decrypted, "GBK");
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("SM4 ECB decryption failed", e);
        }
    }
    
    public static  byte[] encryptCBC(byte[] data, String keystr) {
        try {
            //构造SM4上下文对象
            SM4Context ctx = new SM4Context();
            //设置填充模式
            ctx.isPadding = true;
            //设置加密模式
            ctx.mode = 1;
            //密钥字节
            byte[] keyBytes;
            if (hexString) {
                keyBytes = Util.hexStringToBytes(keystr);
            } else {
            	// Unlike ECB, the CBC key string is Base64-decoded rather than taken as raw
            	// characters.
            	keyBytes = MSBase64.decode(keystr.getBytes());
            }
            //实例化sm4算法对象
            SM4Algorithm sm4 = new SM4Algorithm();
            //设置密钥
            sm4.sm4_setkey_enc(ctx, keyBytes);
            
            //CBC算法加密，密钥同时作为初始向量
            return sm4.sm4_crypt_cbc(ctx,  keyBytes, data);
        } catch (Exception e) {
            // Like ECB encryption, a failure here is logged and null is returned.
            e.printStackTrace();
        }
        return null;
    }
    
    public static  byte[] decryptCBC(byte[] data, String keystr) {
        try {
            //构造SM4上下文对象
            SM4Context ctx = new SM4Context();
            //设置填充模式
            ctx.isPadding = true;
            //设置解密模式
            ctx.mode = 0;
            //密钥字节
            byte[] keyBytes;
            if (hexString) {
                keyBytes = Util.hexStringToBytes(keystr);
            } else {
            	keyBytes = MSBase64.decode(keystr.getBytes());
            }
            //实例化sm4算法对象
            SM4Algorithm sm4 = new SM4Algorithm();
            //设置密钥
            sm4.sm4_setkey_dec(ctx, keyBytes);
            //CBC算法解密，密钥同时作为初始向量
            return sm4.sm4_crypt_cbc(ctx,  keyBytes, data);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("SM4 CBC decryption failed", e);
        }
    }
    
    /**
     * Decodes a Base64 sample ciphertext and decrypts it with a Base64 key through decryptCBC,
     * then prints the bytes using the default charset.
     */
    public static void main(String[] args) throws IOException, MSInvalidParameterException{
		String s = "zHHgfzDPvVtj8y3f+ZX7Eg==";
		String key = "MWNlMWU5NTk3MTFCNzMxRg==";
		byte[] dd = decryptCBC(MSBase64.decode(s.getBytes()), key);//解密

		System.out.println(new String(dd));
	}
}
