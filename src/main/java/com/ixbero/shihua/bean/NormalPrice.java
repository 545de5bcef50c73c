/*
 * Serializable pricing record: the normal price and oil minimum and maximum prices, coupon and
 * score limit flags both for the promotion and for the lowest-price option, promotion and discount
 * texts, and a nested status carrying code, message and new token. Every member is a plain getter
 * and setter except getDiscount_detail_message, which reformats its text on read. Nothing is
 * parsed here, so callers get all amounts and flags as text.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class NormalPrice implements Serializable {

    /**
     * The three is_limit_* flags pair with the lowest_is_limit_* fields below; both sets are plain
     * strings whose values this class never checks, so callers must compare the text themselves.
     */
    private String is_limit_coupon;
    private String is_limit_trans_coupon;
    private String is_limit_score;
    private String discount_type;
    private String promotion_id;
    private String promotion_name;
    private String discount_detail_message;
    private String expect_gain_score;
    private String discount_message;
    /**
     * next_buy_volumn, next_discount and max_use_score are kept as text; no method here turns them
     * into numbers.
     */
    private String next_buy_volumn;
    private String next_discount;
    private String max_use_score;

    /**
     * These getters come before the lowest_* fields they read, which are declared further down;
     * Java resolves fields by name, not by position.
     */
    public String getLowest_is_limit_coupon() {
        return lowest_is_limit_coupon;
    }

    public void setLowest_is_limit_coupon(String lowest_is_limit_coupon) {
        this.lowest_is_limit_coupon = lowest_is_limit_coupon;
    }

    public String getLowest_is_limit_trans_coupon() {
        return lowest_is_limit_trans_coupon;
    }

    public void setLowest_is_limit_trans_coupon(String lowest_is_limit_trans_coupon) {
        this.lowest_is_limit_trans_coupon = lowest_is_limit_trans_coupon;
    }

    public String getLowest_is_limit_score() {
        return lowest_is_limit_score;
    }

    public void setLowest_is_limit_score(String lowest_is_limit_score) {
        this.lowest_is_limit_score = lowest_is_limit_score;
    }

    public String getLowest_price_id() {
        return lowest_price_id;
    }

    public void setLowest_price_id(String lowest_price_id) {
        this.lowest_price_id = lowest_price_id;
    }

    public String getLowest_price_title() {
        return lowest_price_title;
    }

    public void setLowest_price_title(String lowest_price_title) {
        this.lowest_price_title = lowest_price_title;
    }

    private String lowest_is_limit_coupon;//最优优惠券能不能来优惠
    private String lowest_is_limit_trans_coupon;//最优车票能不能来优惠
    private String lowest_is_limit_score;//最优价格积分能不能来优惠
    private String lowest_price_id;//最优价格id
    private String lowest_price_title;//最优价格标题
    /**
     * Minimum and maximum oil prices are strings and are not compared here, so nothing enforces
     * min <= max.
     */
    private String oil_min_price;
    private String oil_max_price;

    public String getOil_min_price() {
        return oil_min_price;
    }

    public void setOil_min_price(String oil_min_price) {
        this.oil_min_price = oil_min_price;
    }

    public String getOil_max_price() {
        return oil_max_price;
    }

    public void setOil_max_price(String oil_max_price) {
        this.oil_max_price = oil_max_price;
    }

    public String getIs_limit_coupon() {
        return is_limit_coupon;
    }

    public void setIs_limit_coupon(String is_limit_coupon) {
        this.is_limit_coupon = is_limit_coupon;
    }

    public String getIs_limit_trans_coupon() {
        return is_limit_trans_coupon;
    }

    public void setIs_limit_trans_coupon(String is_limit_trans_coupon) {
        this.is_limit_trans_coupon = is_limit_trans_coupon;
    }

    public String getIs_limit_score() {
        return is_limit_score;
    }

    public void setIs_limit_score(String is_limit_score) {
        this.is_limit_score = is_limit_score;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public String getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(String promotion_id) {
        this.promotion_id = promotion_id;
    }

    public String getPromotion_name() {
        return promotion_name;
    }

    public void setPromotion_name(String promotion_name) {
        this.promotion_name = promotion_name;
    }

    /**
     * Turns each "|" into a newline, so "a|b|c" comes back as three lines; the stored text keeps
     * the pipes. Returns null if the message was never set.
     */
    public String getDiscount_detail_message() {
        // String.replace matches the pipe literally and replaces every occurrence;
        // String.replaceAll would read "|" as a regular expression instead. The null check keeps
        // an unset message from throwing NullPointerException.
        return discount_detail_message == null ? null : discount_detail_message.replace("|", "\n");
    }

    public void setDiscount_detail_message(String discount_detail_message) {
        this.discount_detail_message = discount_detail_message;
    }

    public String getExpect_gain_score() {
        return expect_gain_score;
    }

    public void setExpect_gain_score(String expect_gain_score) {
        this.expect_gain_score = expect_gain_score;
    }

    public String getDiscount_message() {
        return discount_message;
    }

    public void setDiscount_message(String discount_message) {
        this.discount_message = discount_message;
    }

    public String getNext_buy_volumn() {
        return next_buy_volumn;
    }

    public void setNext_buy_volumn(String next_buy_volumn) {
        this.next_buy_volumn = next_buy_volumn;
    }

    public String getNext_discount() {
        return next_discount;
    }

    public void setNext_discount(String next_discount) {
        this.next_discount = next_discount;
    }

    public String getMax_use_score() {
        return max_use_score;
    }

    public void setMax_use_score(String max_use_score) {
        this.max_use_score = max_use_score;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    /**
     * Null until setStatus is called; getStatus returns the stored object itself, so changing it
     * changes this record.
     */
    private StatusBean status;

    public String getNormal_price() {
        return normal_price;
    }

    public void setNormal_price(String normal_price) {
        this.normal_price = normal_price;
    }

    private String normal_price;

    /**
     * Static nested, so it can be created without a NormalPrice instance. It implements
     * Serializable because Java serialization of a NormalPrice whose status is non-null would
     * otherwise fail with NotSerializableException.
     */
    public static class StatusBean implements Serializable {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getNew_token() {
            return new_token;
        }

        public void setNew_token(String new_token) {
            this.new_token = new_token;
        }

        private String new_token;
    }
}
