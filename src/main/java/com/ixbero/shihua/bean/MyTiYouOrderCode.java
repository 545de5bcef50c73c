/*
 * Carries a reply whose data part holds a list of orders (takeoil_list) and one least_distance
 * value. A reader goes data, then takeoil_list, then each TakeoilListBean, and any of these stays
 * null when nothing set it, so data and the list are checked before use. Every value, the
 * numeric-looking ones included, is a String that the caller must parse.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable along with both nested classes, so the whole tree can be serialized as one object;
 * a nested type without Serializable would make that fail with NotSerializableException.
 */
public class MyTiYouOrderCode implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Stays null until set, so a caller must tell an absent list apart from an empty one.
         */
        private List<TakeoilListBean> takeoil_list;
        /**
         * One String for the whole reply rather than one per order; compare it numerically only
         * after parsing, since as text "10" sorts before "9".
         */
        private String least_distance;

        public List<TakeoilListBean> getTakeoil_list() {
            return takeoil_list;
        }

        public void setTakeoil_list(List<TakeoilListBean> takeoil_list) {
            this.takeoil_list = takeoil_list;
        }

        public String getLeast_distance() {
            return least_distance;
        }

        public void setLeast_distance(String least_distance) {
            this.least_distance = least_distance;
        }

        /**
         * One order row; all twelve fields are Strings that start as null, so any getter here can
         * return null.
         */
        public static class TakeoilListBean implements Serializable {
            private String electronic_order_no;
            private String apply_type;
            private String oil_item_name;
            /**
             * Held as text next to unit_name, so arithmetic on the volume needs a parse that copes
             * with null or non-numeric input.
             */
            private String take_volume;
            private String customer_name;
            private String order_id;
            private String create_time;
            private String verify_result;
            private String unit_name;
            /**
             * Longitude and latitude come as two separate Strings; both must be parsed, e.g.
             * "116.40" to 116.40, before they form a position, and a null in either leaves no
             * usable point.
             */
            private String store_longitude;
            private String store_latitude;
            private String linkman_id;

            public String getElectronic_order_no() {
                return electronic_order_no;
            }

            public void setElectronic_order_no(String electronic_order_no) {
                this.electronic_order_no = electronic_order_no;
            }

            public String getApply_type() {
                return apply_type;
            }

            public void setApply_type(String apply_type) {
                this.apply_type = apply_type;
            }

            public String getOil_item_name() {
                return oil_item_name;
            }

            public void setOil_item_name(String oil_item_name) {
                this.oil_item_name = oil_item_name;
            }

            public String getTake_volume() {
                return take_volume;
            }

            public void setTake_volume(String take_volume) {
                this.take_volume = take_volume;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getVerify_result() {
                return verify_result;
            }

            public void setVerify_result(String verify_result) {
                this.verify_result = verify_result;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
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

            public String getLinkman_id() {
                return linkman_id;
            }

            public void setLinkman_id(String linkman_id) {
                this.linkman_id = linkman_id;
            }
        }
    }
}
