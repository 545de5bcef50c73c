/*
 * A serializable holder for one product entry with an original and a favored price, two volumes,
 * dates and sale fields. Code creates it with the implicit no-argument constructor, fills it
 * through setters and reads it back through getters. The prices are floats and the volumes are
 * doubles, so they read as zero until set, while the remaining fields are Strings that read as
 * null.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the field list changes the computed one and
 * breaks reading older serialized copies.
 */
public class ZuiHui implements Serializable {
    private String goods_id;
    private String buy_mode;
    private String oil_type;
    private String oil_name;
    private String goods_name;
    private String goods_img_url;
    private String goods_thumb_url;
    private float original_price;
    /**
     * favored_price is stored independently; nothing checks it against original_price, so it may
     * be equal to or greater than it.
     */
    private float favored_price;
    private double total_volume;
    /**
     * saled_volume is not compared with total_volume, and sale_percent below is kept as given text
     * instead of being derived from these two.
     */
    private double saled_volume;
    private String effe_date;
    private String exp_date;
    private String sale_state;
    private String sale_percent;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getBuy_mode() {
        return buy_mode;
    }

    public void setBuy_mode(String buy_mode) {
        this.buy_mode = buy_mode;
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

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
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

    public float getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(float original_price) {
        this.original_price = original_price;
    }

    public float getFavored_price() {
        return favored_price;
    }

    public void setFavored_price(float favored_price) {
        this.favored_price = favored_price;
    }

    public double getTotal_volume() {
        return total_volume;
    }

    public void setTotal_volume(double total_volume) {
        this.total_volume = total_volume;
    }

    public double getSaled_volume() {
        return saled_volume;
    }

    public void setSaled_volume(double saled_volume) {
        this.saled_volume = saled_volume;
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

    public String getSale_state() {
        return sale_state;
    }

    public void setSale_state(String sale_state) {
        this.sale_state = sale_state;
    }

    public String getSale_percent() {
        return sale_percent;
    }

    public void setSale_percent(String sale_percent) {
        this.sale_percent = sale_percent;
    }
}
