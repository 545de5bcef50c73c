/*
 * Holds one goods entry: id, oil type and name, volume, image and thumbnail URLs, a start price, a
 * price increment, a normal price, effective and expiry dates, and auction_states. These are plain
 * getter and setter pairs with no validation and no derived values.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class JingJia implements Serializable {

    private String goods_id;

    private String oil_type;

    private String oil_name;

    private String volume;

    private String goods_img_url;

    private String goods_thumb_url;

    /**
     * The start price is a float, and the increment is an int. Adding them promotes the result to
     * float, so 100.5f + 2 gives 102.5f.
     */
    private float start_price;

    private int inc_price;

    /**
     * Unlike start_price, this is text. It must be parsed before any arithmetic. Float.parseFloat
     * throws NumberFormatException on non-numeric text and NullPointerException on null.
     */
    private String normal_price;

    /**
     * Both dates are stored as raw strings and are never parsed here. Any ordering or expiry check
     * must parse them first.
     */
    private String effe_date;

    private String exp_date;

    private String auction_states;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getOil_type() {
        return oil_type;
    }

    public void setOil_type(String oil_type) {
        this.oil_type = oil_type;
    }

    public String getOil_name() {
        return oil_name;
    }

    public void setOil_name(String oil_name) {
        this.oil_name = oil_name;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getGoods_img_url() {
        return goods_img_url;
    }

    public void setGoods_img_url(String goods_img_url) {
        this.goods_img_url = goods_img_url;
    }

    public String getGoods_thumb_url() {
        return goods_thumb_url;
    }

    public void setGoods_thumb_url(String goods_thumb_url) {
        this.goods_thumb_url = goods_thumb_url;
    }

    public float getStart_price() {
        return start_price;
    }

    public void setStart_price(float start_price) {
        this.start_price = start_price;
    }

    public int getInc_price() {
        return inc_price;
    }

    public void setInc_price(int inc_price) {
        this.inc_price = inc_price;
    }

    public String getNormal_price() {
        return normal_price;
    }

    public void setNormal_price(String normal_price) {
        this.normal_price = normal_price;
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

    public String getAuction_states() {
        return auction_states;
    }

    public void setAuction_states(String auction_states) {
        this.auction_states = auction_states;
    }
}
