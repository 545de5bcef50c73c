package com.ixbero.shihua.bean;

import java.io.Serializable;

public class NewYouJiaQuShi implements Serializable {

    private String oil_item_id;
    private String oil_item_name;
    private String oil_store_name;
    private String normal_price;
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

    public String getNormal_price() {
        return normal_price;
    }

    public void setNormal_price(String normal_price) {
        this.normal_price = normal_price;
    }

    /**
     * Returns at most the first 11 characters (indices 0 to 10), trimmed, so a 19-character stored
     * value comes back as its date part. A null value comes back as null; a shorter one is kept whole.
     */
    public String getEffe_time() {
        if (effe_time == null) {
            return null;
        }
        return effe_time.substring(0, Math.min(11, effe_time.length())).trim();
    }

    /**
     * Keeps the full string; only the getter cuts it.
     */
    public void setEffe_time(String effe_time) {
        this.effe_time = effe_time;
    }
}
