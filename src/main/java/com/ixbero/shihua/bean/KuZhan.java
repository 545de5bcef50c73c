/*
 * Holds one store with a reference name, id, name, longitude and latitude as text, and a list of
 * OilPriceListBean entries. The nested OilPriceListBean has the same price fields as the one in
 * JinRiYouJia, without the display state, but it is a separate class. A list of one cannot be
 * assigned to the other, and converting between them means copying field by field. There is no
 * shared state and no required call order.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class KuZhan implements Serializable {

    private String reference_name;
    private String store_name;
    private List<OilPriceListBean> oil_price_list;
    private String store_id;
    /**
     * The coordinates are kept as text. Distance or map calculations need Double.parseDouble
     * first, which throws NumberFormatException on a blank or non-numeric value.
     */
    private String store_longitude;
    private String store_latitude;

    public String getReference_name() {
        return reference_name;
    }

    public void setReference_name(String reference_name) {
        this.reference_name = reference_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_longitude() {
        return store_longitude;
    }

    public void setStore_longitude(String store_longitude) {
        this.store_longitude = store_longitude;
    }

    public String getStore_latitude() {
        return store_latitude;
    }

    public void setStore_latitude(String store_latitude) {
        this.store_latitude = store_latitude;
    }

    /**
     * The returned list is the one the setter received, not a copy. Changes made by a caller are
     * visible to every holder of this store.
     */
    public List<OilPriceListBean> getOil_price_list() {
        return oil_price_list;
    }

    public void setOil_price_list(List<OilPriceListBean> oil_price_list) {
        this.oil_price_list = oil_price_list;
    }

    /**
     * This is a static nested class, so entries do not hold a reference to a KuZhan. It is also a
     * distinct type from JinRiYouJia.OilPriceListBean, even though its fields match.
     */
    public static class OilPriceListBean implements Serializable {

        private String oil_item_id;
        private String oil_item_name;
        private String oil_store_name;
        /**
         * The price reads 0.0f when never set. Callers cannot tell a missing price from a zero
         * price.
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

        public String getEffe_time() {
            return effe_time;
        }

        public void setEffe_time(String effe_time) {
            this.effe_time = effe_time;
        }
    }
}
