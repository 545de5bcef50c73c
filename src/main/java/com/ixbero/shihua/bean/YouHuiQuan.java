/*
 * Holds one coupon record: its ids, send and coupon types, amount, title, content, start and end
 * dates, remaining count, and used and frozen flags. Every field is a String read and written
 * through plain getters and setters with no checks or conversion.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Every field is a String, and String is serializable, so an instance goes through Java
 * serialization with no extra work.
 */
public class YouHuiQuan implements Serializable {

    /**
     * coupon_id : 1160
     * template_id : 35
     * send_type : 2
     * coupon_type : 1
     * amount : 500.0
     * title : 调价失败，抵扣代金券
     * effe_date : 2017-01-11
     * exp_date : 2017-02-09
     * remain_count : 0
     * is_used : 1
     * is_freeze : 0
     */

    private String coupon_id;
    private String template_id;
    private String send_type;
    private String coupon_type;
    /**
     * amount is a string such as "500.0" in the sample, so it must be parsed before any sum. new
     * BigDecimal keeps the decimal exactly, where a double may not.
     */
    private String amount;
    private String title;
    private String content;
    /**
     * effe_date and exp_date order correctly as strings only if both use the same zero-padded
     * year-month-day form. Nothing here checks that exp_date is not before effe_date.
     */
    private String effe_date;
    private String exp_date;
    private String remain_count;
    /**
     * is_used and is_freeze are string flags, so compare them by value with the literal on the
     * left to avoid a NullPointerException when unset.
     */
    private String is_used;
    private String is_freeze;

    public String getSend_type() {
        return send_type;
    }

    public void setSend_type(String send_type) {
        this.send_type = send_type;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEffe_date() {
        return effe_date;
    }

    public void setEffe_date(String effe_date) {
        this.effe_date = effe_date;
    }

    public String getExp_date() {
        return exp_date;
    }

    public void setExp_date(String exp_date) {
        this.exp_date = exp_date;
    }

    public String getRemain_count() {
        return remain_count;
    }

    public void setRemain_count(String remain_count) {
        this.remain_count = remain_count;
    }

    public String getIs_used() {
        return is_used;
    }

    public void setIs_used(String is_used) {
        this.is_used = is_used;
    }

    public String getIs_freeze() {
        return is_freeze;
    }

    public void setIs_freeze(String is_freeze) {
        this.is_freeze = is_freeze;
    }
}
