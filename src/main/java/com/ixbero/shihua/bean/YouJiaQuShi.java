/*
 * Holds one oil price entry: item id and name, store name, tag, a float price and an effective
 * time. The setter stores the full time, while the getter returns only its date part, so a get
 * after set does not give back the same text.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class YouJiaQuShi implements Serializable{

    /**
     * oil_item_id : 1
     * oil_item_name : 92号97号普通汽油
     * effe_time : 2017-09-07 15:48:41
     * normal_price : 7.19
     */
    private String oil_item_id;
    private String oil_item_name;
    private String oil_store_name;
    /**
     * A float, so it is 0.0 when never set and may not hold 7.19 exactly in binary. Format it for
     * display rather than printing the raw value.
     */
    private float normal_price;
    private String effe_time;
    private String oil_tag;

    public String getOil_tag() {
        return oil_tag;
    }

    public void setOil_tag(String oil_tag) {
        this.oil_tag = oil_tag;
    }

    public String getOil_item_id() {
        return oil_item_id;
    }

    public void setOil_item_id(String oil_item_id) {
        this.oil_item_id = oil_item_id;
    }

    public String getOil_item_name() {
        return oil_item_name;
    }

    public void setOil_item_name(String oil_item_name) {
        this.oil_item_name = oil_item_name;
    }

    public String getOil_store_name() {
        return oil_store_name;
    }

    public void setOil_store_name(String oil_store_name) {
        this.oil_store_name = oil_store_name;
    }

    public float getNormal_price() {
        return normal_price;
    }

    public void setNormal_price(float normal_price) {
        this.normal_price = normal_price;
    }

    /**
     * Returns at most the first 11 characters, trimmed: "2017-09-07 15:48:41" gives "2017-09-07".
     * Null comes back as null, and a shorter value is kept whole. The setter keeps the full value.
     */
    public String getEffe_time() {
        // Without this check, calling length() on a null value would throw NullPointerException.
        if (effe_time == null) {
            return null;
        }
        // Index 10 of a full timestamp is the space between date and time. Taking 11 characters
        // keeps that space, and trim() removes it.
        return effe_time.substring(0, Math.min(11, effe_time.length())).trim();
    }

    public void setEffe_time(String effe_time) {
        this.effe_time = effe_time;
    }


}
