/*
 * Holds one coupon entry: its id, the amounts, a title and text, and a validity window, together
 * with a selection flag. Every value except the flag is a String, so amounts and dates must be
 * parsed before any arithmetic or comparison. The class implements Serializable, so whole
 * instances can be written with Java serialization.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class KeYongYouHuiQuan implements Serializable {
    /**
     * The only non-String field; it is false until setSel is called.
     */
    private boolean sel;
    private String coupon_id;
    private String total_amount;
    /**
     * Kept as text beside total_amount; the class never relates the two numerically.
     */
    private String amount;
    private String title;
    private String content;
    /**
     * The validity dates are plain strings that no code here checks or orders.
     */
    private String effe_date;
    private String exp_date;

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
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
}
