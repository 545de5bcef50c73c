/*
 * One leasing good with a title, price, price unit, image URL, skid_id and jump URL, all read-only
 * text. Price and unit are separate fields, so showing a full price means combining them, and any
 * arithmetic needs the price parsed first.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * One leasing good.
 */
public class ZlGoods implements Serializable {

    private String goods_title;
    private String goods_price;
    private String goods_price_unit;
    private String goods_img_url;
    private String skid_id;
    private String goods_jump_url;

    public String getGoods_title() {
        return goods_title;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_price_unit() {
        return goods_price_unit;
    }

    public String getGoods_img_url() {
        return goods_img_url;
    }

    public String getSkid_id() {
        return skid_id;
    }

    public String getGoods_jump_url() {
        return goods_jump_url;
    }
}
