/*
 * Holds one store's id and name, plus a list of OilPriceListBean entries. Each entry mixes price
 * data with display state: a float price, an effective time, a tag, a density kept as text, an
 * isOpen flag, x and y arrays, and a params map. Nothing here keeps x, y and params consistent
 * with each other or with the price. Each accessor only reads or replaces one field.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class JinRiYouJia implements Serializable {
    private String store_id;

    private String store_name;
    private List<OilPriceListBean> oil_price_list;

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

    public List<OilPriceListBean> getOil_price_list() {
        return oil_price_list;
    }

    public void setOil_price_list(List<OilPriceListBean> oil_price_list) {
        this.oil_price_list = oil_price_list;
    }

    public static class OilPriceListBean implements Serializable {
        private String oil_item_id;
        private String oil_item_name;
        private String oil_store_name;
        /**
         * A float cannot hold most decimal prices exactly. For example, 7.1f is stored as roughly
         * 7.0999999. Comparing prices with == or adding many of them can therefore be slightly
         * off, so round when formatting for display.
         */
        private float normal_price;
        private String effe_time;
        private String oil_tag;
        /**
         * This defaults to false. Its accessors are isOpen and setOpen, so the JavaBeans property
         * name is "open", not "isOpen".
         */
        private boolean isOpen;
        /**
         * The x and y arrays are set separately, and nothing checks that they have the same
         * length. Reading y[i] for every index of x throws ArrayIndexOutOfBoundsException when y
         * is shorter.
         */
        private String[] x;//X轴
        private int[] y;//Y轴
        /**
         * The keys and values are boxed. Looking up a missing key returns null, and assigning that
         * result to a float unboxes it and throws NullPointerException.
         */
        private HashMap<Integer, Float> params;

        public String getOil_density() {
            return oil_density;
        }

        public void setOil_density(String oil_density) {
            this.oil_density = oil_density;
        }

        private String oil_density;//密度

        public HashMap<Integer, Float> getParams() {
            return params;
        }

        public void setParams(HashMap<Integer, Float> params) {
            this.params = params;
        }

        public int[] getY() {
            return y;
        }

        public void setY(int[] y) {
            this.y = y;
        }

        public String[] getX() {
            return x;
        }

        public void setX(String[] x) {
            this.x = x;
        }


        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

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
