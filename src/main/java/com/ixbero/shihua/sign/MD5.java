/*
 * Produces lowercase hex MD5 digests of a string, a file or a stream. The string and stream
 * methods hash their bytes, and toHexString turns the 16-byte digest into 32 hex characters. Every
 * public method returns null instead of throwing on failure. fileNameToMD5 opens the file,
 * delegates to streamToMD5 and closes the file afterwards.
 */
package com.ixbero.shihua.sign;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class MD5 {

    /**
     * 将字符串MD5加密，失败时返回null
     */
    public static String stringToMD5(String a) {
        String str = null;
        try {
            // Uses the platform default charset, so the hash depends on it.
            byte[] buff = a.getBytes();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(buff);
            str = toHexString(md5.digest()); // digest利用MD5算法对信息进行加密
        } catch (Exception e) {
            return null;
        }
        return str;
    }

    /**
     * 将文件的内容MD5加密并返回
     */
    public static String fileNameToMD5(String fileName) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(fileName);
            String md5 = streamToMD5(in);
            return md5;
        } catch (Exception e) {
            return null;
        } finally {
            if(in!=null){
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String streamToMD5(InputStream in) {
        String str = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buff = new byte[1024];

            int len = 0;
            // Stops on -1 at end of stream, and the stream is left open for the caller.
            while((len = in.read(buff)) > 0)
            {
                md5.update(buff,0,len);
            }
            str = toHexString(md5.digest()); // digest利用MD5算法对信息进行加密
        } catch (Exception e) {
            return null;
        }
        return str;
    }

    private static String toHexString(byte[] b) {
        char[] a = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
                'b', 'c', 'd', 'e', 'f' };
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // Masking before the shift stops sign extension: byte 0xA7 (-89) masks to 0xA0 and
            // shifts to 10, giving 'a', then the next line adds '7'.
            sb.append(a[(b[i] & 0xf0) >>> 4]);
            sb.append(a[b[i] & 0x0f]);
        }
        return sb.toString();
    }

}
