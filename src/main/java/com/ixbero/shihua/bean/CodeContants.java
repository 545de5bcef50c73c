/*
 * String keys and int request codes kept as constants. The int codes 1000 through 1004 are all
 * different, so a check against one never matches another.
 */
package com.ixbero.shihua.bean;

public class CodeContants {
    // 扫描出来的结果内容返回
    public static final String DECODED_CONTENT_KEY = "codedContent";
    // 扫描条码的图片地址
    public static final String QR_PATH = "codePath";
    // 是否保存图片
    public static final String IS_SAVE_IMAGE = "isSaveImage";

    // 需要返回结果
    public static final int SCAN_H5_QR = 1000;

    public static final int SCAN_SEAL_NO = 1001;

    public static final int JIEFENG_REQUEST = 1002;
    public static final int JIEFENG_RESULT = 1003;
    public static final int TOLOGIN = 1004;
}
