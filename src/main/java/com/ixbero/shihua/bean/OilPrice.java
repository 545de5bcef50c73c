/*
 * Holds one oil price entry as a mutable, serializable record of five text fields and one float
 * price. Each field has a getter and setter pair that stores and returns the value without checks
 * or conversion.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class OilPrice implements Serializable{

    private String oil_tag;
    private String oil_item_id;
    private String oil_item_name;
    private String oil_store_name;
    /**
     * Stored as a float, so a decimal price such as 0.1 is kept only as its nearest binary value.
     * When never set it reads 0.0, which looks the same as a real zero price.
     */
    private float normal_price;
    private String effe_time;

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

    public String getEffe_time() {
        return effe_time;
    }

    public void setEffe_time(String effe_time) {
        this.effe_time = effe_time;
    }
}
