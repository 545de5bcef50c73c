/*
 * Serializable bundle item that combines goods data held as strings and doubles with client-side
 * state: a quantity starting at 1, a selected flag and a jd flag. getCountPrice is the only method
 * that computes anything, multiplying the quantity by goods_price parsed as a float; the other
 * members are plain getters and setters with no checks. Unset numeric fields read as zero and
 * unset strings as null.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * 套餐bean类
 */
public class NewZuHeYp implements Serializable {
    /**
     * Starts at 1, so a newly created item prices as one unit; setCountSl accepts any int,
     * including 0 or negative values, without checks.
     */
    private int countSl = 1;//商品数量
    private boolean isSel;//商品是否被选中

    private String goods_id;
    private String goods_name;
    private String goods_price;
    private String goods_img_url;
    private String goods_thumb_url;
    private String goods_type;
    private String buy_mode;
    private String oil_type;
    private String oil_name;
    /**
     * The four volumes are primitive doubles, so a value never set reads as 0.0 and cannot be told
     * apart from an explicit zero.
     */
    private double total_volume;
    private double saled_volume;
    private double min_volume;
    private double max_volume;
    private String effe_date;
    private String exp_date;
    private String sale_state;
    private String sale_percent;
    /**
     * original_price is a float while goods_price is a String; only goods_price feeds
     * getCountPrice.
     */
    private float original_price;//原价

    public boolean isJd() {
        return jd;
    }

    public void setJd(boolean jd) {
        this.jd = jd;
    }

    /**
     * Primitive boolean, false until setJd(true) is called.
     */
    private boolean jd;

    public float getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(float original_price) {
        this.original_price = original_price;
    }

    /**
     * Computes the total on each call from countSl and goods_price: countSl 3 with goods_price
     * "12.5" gives 37.5f. The string is parsed as by Float.parseFloat, so a null goods_price
     * throws NullPointerException and non-numeric text throws NumberFormatException.
     */
    public float getCountPrice() {
        return countSl * new Float(goods_price);
    }

    public void setCountPrice(float countPrice) {
        this.countPrice = countPrice;
    }

    private float countPrice;//商品总价

    public int getCountSl() {
        return countSl;
    }

    public void setCountSl(int countSl) {
        this.countSl = countSl;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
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

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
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

    public double getMin_volume() {
        return min_volume;
    }

    public void setMin_volume(double min_volume) {
        this.min_volume = min_volume;
    }

    public double getMax_volume() {
        return max_volume;
    }

    public void setMax_volume(double max_volume) {
        this.max_volume = max_volume;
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
