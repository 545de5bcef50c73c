/*
 * Holds a store address and a list of oil stores, each with its id, coordinates, name and a list
 * of oil price entries. Each price entry carries time, price, item, tag and density. Data runs
 * from the outer object to stores to prices through List fields. toString prints the whole tree,
 * because each list's toString calls its elements' toString. Only the outer class is Serializable.
 * The two nested classes are inner, not static, so each instance keeps a reference to the
 * enclosing YouPinDensity.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class YouPinDensity implements Serializable {

    private String store_address;
    private List<OilStoreList> oil_store_list;

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    /**
     * The accessors are named getOilStoreList and setOilStoreList while the field is
     * oil_store_list, so the field name and the bean property name differ. The list is returned as
     * stored, or null when never set.
     */
    public List<OilStoreList> getOilStoreList() {
        return oil_store_list;
    }

    public void setOilStoreList(List<OilStoreList> oil_store_list) {
        this.oil_store_list = oil_store_list;
    }

    /**
     * Prints the list through its own toString, so a null list shows as "null" and a non-null one
     * expands every store and its prices.
     */
    @Override
    public String toString() {
        return "YouPinDensity{" +
                "store_address='" + store_address + '\'' +
                ", oilStoreList=" + oil_store_list +
                '}';
    }

    /**
     * Being an inner class, a new instance needs an enclosing object and is written as outer.new
     * OilStoreList(). It does not implement Serializable.
     */
    public class OilStoreList {
        private String store_id;
        /**
         * Latitude and longitude are strings, so they must be parsed before any numeric use. A
         * null or empty value throws on parse.
         */
        private String store_latitude;
        private String store_longitude;
        private String store_name;
        private List<OilPriceList> oil_price_list;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_latitude() {
            return store_latitude;
        }

        public void setStore_latitude(String store_latitude) {
            this.store_latitude = store_latitude;
        }

        public String getStore_longitude() {
            return store_longitude;
        }

        public void setStore_longitude(String store_longitude) {
            this.store_longitude = store_longitude;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public List<OilPriceList> getOil_price_list() {
            return oil_price_list;
        }

        public void setOil_price_list(List<OilPriceList> oil_price_list) {
            this.oil_price_list = oil_price_list;
        }

        @Override
        public String toString() {
            return "OilStoreList{" +
                    "store_id='" + store_id + '\'' +
                    ", store_latitude='" + store_latitude + '\'' +
                    ", store_longitude='" + store_longitude + '\'' +
                    ", store_name='" + store_name + '\'' +
                    ", oil_price_list=" + oil_price_list +
                    '}';
        }
    }

    /**
     * Also an inner class, so it is created as outer.new OilPriceList() and holds a reference to
     * the YouPinDensity that made it.
     */
    public class OilPriceList{
        /**
         * effe_time : 2017-09-07 15:48:41
         * normal_price : 7.190
         * oil_item_id : 1
         * oil_item_name : 92#普通汽油
         * oil_tag : 008
         * oil_density : 0.7371
         */

        private String effe_time;
        /**
         * normal_price is a string here and keeps the text as given, such as "7.190" with its
         * trailing zero. YouJiaQuShi holds the same value as a float instead.
         */
        private String normal_price;
        private String oil_item_id;
        private String oil_item_name;
        private String oil_store_name;
        private String oil_tag;
        /**
         * oil_density is a string, as in the sample, so parse it before using it in any
         * calculation and handle null first.
         */
        private String oil_density;

        /**
         * Returns the full time string unchanged, unlike YouJiaQuShi.getEffe_time, which cuts it
         * to the date.
         */
        public String getEffe_time() {
            return effe_time;
        }

        public void setEffe_time(String effe_time) {
            this.effe_time = effe_time;
        }

        public String getNormal_price() {
            return normal_price;
        }

        public void setNormal_price(String normal_price) {
            this.normal_price = normal_price;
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

        public String getOil_tag() {
            return oil_tag;
        }

        public void setOil_tag(String oil_tag) {
            this.oil_tag = oil_tag;
        }

        public String getOil_density() {
            return oil_density;
        }

        public void setOil_density(String oil_density) {
            this.oil_density = oil_density;
        }

        @Override
        public String toString() {
            // The printed order puts oil_density before oil_tag, which differs from the field
            // order. This affects only the text, not any value.
            return "OilPriceList{" +
                    "effe_time='" + effe_time + '\'' +
                    ", normal_price='" + normal_price + '\'' +
                    ", oil_item_id='" + oil_item_id + '\'' +
                    ", oil_item_name='" + oil_item_name + '\'' +
                    ", oil_store_name='" + oil_store_name + '\'' +
                    ", oil_density='" + oil_density + '\'' +
                    ", oil_tag='" + oil_tag + '\'' +
                    '}';
        }
    }
}
