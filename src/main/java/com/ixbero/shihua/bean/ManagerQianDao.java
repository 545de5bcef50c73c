/*
 * Read-only check-in record of an address and a date, both Strings with getters only.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * 客户经理的一条签到记录，sign_date 形如 "yyyy-MM-dd HH:mm:ss"
 */
public class ManagerQianDao implements Serializable {
    private String sign_address;
    /**
     * Text only; it is not parsed or checked here.
     */
    private String sign_date;

    public String getSign_address() {
        return sign_address;
    }

    public String getSign_date() {
        return sign_date;
    }
}
