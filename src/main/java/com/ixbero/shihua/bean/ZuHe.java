/*
 * A serializable holder for one bundled offer: top-level product, price and date fields plus a
 * list of CombinationitemlistBean entries, each a name and price pair. Values go in through
 * setters and come back out through getters. Nothing here computes combination_price or
 * discount_count from the item list or from original_price, so these values can disagree with one
 * another.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class ZuHe implements Serializable {
    private String goods_id;
    private String oil_type;
    private String oil_name;
    private String volume;
    private String goods_name;
    private String goods_img_url;
    private String goods_thumb_url;
    /**
     * These three are floats, so they read as 0.0 until set, and they keep only about seven
     * significant digits.
     */
    private float original_price;
    private float combination_price;
    private float discount_count;
    private String effe_date;
    private String exp_date;
    /**
     * oil_price and volume are Strings, unlike the float prices above, so any arithmetic across
     * them needs parsing first.
     */
    private String oil_price;

    /**
     * The list stays null until setCombinationitemlist is called, so callers must check for null.
     * The getter hands back this same list object, so changes made through it show up in this
     * instance.
     */
    private List<CombinationitemlistBean> combinationitemlist;

    public String getOil_price() {
        return oil_price;
    }

    public void setOil_price(String oil_price) {
        this.oil_price = oil_price;
    }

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

    public float getCombination_price() {
        return combination_price;
    }

    public void setCombination_price(float combination_price) {
        this.combination_price = combination_price;
    }

    public float getDiscount_count() {
        return discount_count;
    }

    public void setDiscount_count(float discount_count) {
        this.discount_count = discount_count;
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

    public List<CombinationitemlistBean> getCombinationitemlist() {
        return combinationitemlist;
    }

    public void setCombinationitemlist(List<CombinationitemlistBean> combinationitemlist) {
        this.combinationitemlist = combinationitemlist;
    }

    /**
     * The nested type is static, so entries can be created without an outer ZuHe. It must stay
     * Serializable because serializing a ZuHe that holds items also serializes each entry, and a
     * non-serializable element would make that fail.
     */
    public static class CombinationitemlistBean implements Serializable {
        private String item_name;
        /**
         * item_price is text, so summing the items into a bundle price requires parsing each entry
         * and handling null.
         */
        private String item_price;

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getItem_price() {
            return item_price;
        }

        public void setItem_price(String item_price) {
            this.item_price = item_price;
        }
    }
}
