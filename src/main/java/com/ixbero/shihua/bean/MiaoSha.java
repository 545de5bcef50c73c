/*
 * Mutable flash-sale offer: two float prices, share counts, validity dates, image addresses and
 * sale state. sale_percent is stored as text on its own and is never derived from the counts. For
 * example, with total_share 200 and saled_share 50, the value of sale_percent still depends only
 * on what was last set.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class MiaoSha implements Serializable {
    /**
     * A float holds only about seven significant digits, and 0.1f is not exactly 0.1, so round
     * before showing or comparing prices.
     */
    private float seckill_price;
    private float original_price;
    private String goods_id;
    private String oil_name;
    private String volume;
    /**
     * An int per-purchase cap; 0 until set, and no code here checks it against the counts.
     */
    private int limit_share;
    private String oil_type;
    private String effe_date;
    private String exp_date;
    private int total_share;
    /**
     * Setting this does not update sale_percent or total_share.
     */
    private int saled_share;
    /**
     * Text, so it must be parsed before any arithmetic.
     */
    private String sale_percent;
    /**
     * goods_img_url and goods_thumb_url are independent addresses.
     */
    private String goods_img_url;
    private String sale_state;
    private String goods_thumb_url;

    public float getSeckill_price() {
        return seckill_price;
    }

    public void setSeckill_price(float seckill_price) {
        this.seckill_price = seckill_price;
    }

    public float getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(float original_price) {
        this.original_price = original_price;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public int getLimit_share() {
        return limit_share;
    }

    public void setLimit_share(int limit_share) {
        this.limit_share = limit_share;
    }

    public String getOil_type() {
        return oil_type;
    }

    public void setOil_type(String oil_type) {
        this.oil_type = oil_type;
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

    public int getTotal_share() {
        return total_share;
    }

    public void setTotal_share(int total_share) {
        this.total_share = total_share;
    }

    public int getSaled_share() {
        return saled_share;
    }

    public void setSaled_share(int saled_share) {
        this.saled_share = saled_share;
    }

    public String getSale_percent() {
        return sale_percent;
    }

    public void setSale_percent(String sale_percent) {
        this.sale_percent = sale_percent;
    }

    public String getGoods_img_url() {
        return goods_img_url;
    }

    public void setGoods_img_url(String goods_img_url) {
        this.goods_img_url = goods_img_url;
    }

    public String getSale_state() {
        return sale_state;
    }

    public void setSale_state(String sale_state) {
        this.sale_state = sale_state;
    }

    public String getGoods_thumb_url() {
        return goods_thumb_url;
    }

    public void setGoods_thumb_url(String goods_thumb_url) {
        this.goods_thumb_url = goods_thumb_url;
    }
}
