/*
 * A serializable holder for one product listing's text, price, volume and sale fields. Code
 * creates it with the implicit no-argument constructor, fills it through setters and reads it back
 * through getters. Types are mixed: the price is a float, the four volumes are doubles, the person
 * count is an int, and the rest are strings. As a result, unset numeric fields read as zero while
 * unset text reads as null.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list changes the computed one and breaks
 * reading older serialized instances.
 */
public class ZongChou implements Serializable {
    private String goods_id;
    private String oil_type;
    private String oil_name;
    private String goods_name;
    private String goods_img_url;
    private String goods_thumb_url;
    /**
     * As a float, the price keeps only about seven significant decimal digits, and any rounding
     * for display is left to the caller.
     */
    private float oil_price;
    /**
     * Renaming this field or its accessors changes the property name that any name-based mapping
     * of this class sees.
     */
    private double min_buy_vloume;
    private double estable_volume;
    private double total_volume;
    /**
     * saled_volume is stored independently of total_volume; nothing here checks that it stays at
     * or below the total.
     */
    private double saled_volume;
    private int person_num;
    private String effe_date;
    private String exp_date;
    /**
     * Sale state and percentage are stored as given text, so sale_percent is not computed from the
     * saled and total volumes.
     */
    private String sale_state;
    private String sale_percent;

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

    public float getOil_price() {
        return oil_price;
    }

    public void setOil_price(float oil_price) {
        this.oil_price = oil_price;
    }

    public double getMin_buy_vloume() {
        return min_buy_vloume;
    }

    public void setMin_buy_vloume(double min_buy_vloume) {
        this.min_buy_vloume = min_buy_vloume;
    }

    public double getEstable_volume() {
        return estable_volume;
    }

    public void setEstable_volume(double estable_volume) {
        this.estable_volume = estable_volume;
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

    public int getPerson_num() {
        return person_num;
    }

    public void setPerson_num(int person_num) {
        this.person_num = person_num;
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
