/*
 * Holds one date string; nothing here parses or checks it.
 */
package com.ixbero.shihua.bean;

/**
 * 签认月份：服务器给出的当前签认月
 */
public class SignMonth {
    private String rest_sign_date;

    public String getRest_sign_date() {
        return rest_sign_date;
    }

    public void setRest_sign_date(String rest_sign_date) {
        this.rest_sign_date = rest_sign_date;
    }
}
