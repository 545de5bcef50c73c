/*
 * Returns the ID unchanged while debug is true; otherwise a valid ID keeps its first 14 characters
 * plus "****", and an invalid one becomes a fixed error message.
 */
package com.ixbero.shihua.utils;

public class IdCardUtil {
    private static boolean debug = true;
    public static String iscardSub(String id){
        if (debug) return id;
        if (Validation.isIdCard(id)) {
            id = id.substring(0, 14) + "****";
        } else {
            id = "身份证号码格式不正确";
        }
        return id;
    }
}
