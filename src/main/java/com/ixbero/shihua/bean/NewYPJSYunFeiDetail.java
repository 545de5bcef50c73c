/*
 * Read through data: customer, purchase address with its coordinates, remark, image list, and the
 * chosen depots and carriers. The nested depot and carrier classes have the same fields as those
 * in NewQianZhiShenPiForm.DataBean but are distinct types, so moving values between a form and a
 * detail means copying field by field. All values are Strings or lists of them and default to
 * null.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one freight pre-approval (QIANZHISPFORMDETAIL).
 */
public class NewYPJSYunFeiDetail implements Serializable {

    /**
     * Null until set; check it before reading any detail field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable like its own nested classes, so the full detail can be
     * serialized as one object graph.
     */
    public static class DataBean implements Serializable {
        private String order_id;
        /**
         * customer_id travels with customer_name here, unlike the list row NewQianZhiShenPi, which
         * has only the name.
         */
        private String customer_id;
        private String customer_name;
        private String buy_address;
        /**
         * Coordinates of buy_address as two Strings; each must be parsed, e.g. "31.23" to 31.23,
         * and a null in either leaves the address without a usable point.
         */
        private String address_longitude;
        private String address_latitude;
        private String remark;
        /**
         * Image entries as plain Strings; the class neither checks nor resolves them, and the list
         * is null rather than empty when unset.
         */
        private List<String> imgs;
        /**
         * Depots attached to this approval, kept in the order the list was set with.
         */
        private List<OilStoreListBean> oil_store_list;
        private List<TransCompanyListBean> trans_company_list;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getBuy_address() {
            return buy_address;
        }

        public void setBuy_address(String buy_address) {
            this.buy_address = buy_address;
        }

        public String getAddress_longitude() {
            return address_longitude;
        }

        public void setAddress_longitude(String address_longitude) {
            this.address_longitude = address_longitude;
        }

        public String getAddress_latitude() {
            return address_latitude;
        }

        public void setAddress_latitude(String address_latitude) {
            this.address_latitude = address_latitude;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public List<OilStoreListBean> getOil_store_list() {
            return oil_store_list;
        }

        public void setOil_store_list(List<OilStoreListBean> oil_store_list) {
            this.oil_store_list = oil_store_list;
        }

        public List<TransCompanyListBean> getTrans_company_list() {
            return trans_company_list;
        }

        public void setTrans_company_list(List<TransCompanyListBean> trans_company_list) {
            this.trans_company_list = trans_company_list;
        }

        /**
         * Field for field the same as NewQianZhiShenPiForm.DataBean.OilStoreListBean,
         * guess_distance and coordinates included, yet a separate class, so an instance of one is
         * not an instance of the other.
         */
        public static class OilStoreListBean implements Serializable {
            private String store_id;
            private String store_name;
            /**
             * Distance kept as text, so numeric ordering needs a parse; raw String order puts "12"
             * before "9".
             */
            private String guess_distance;
            private String store_longitude;
            private String store_latitude;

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

            public String getGuess_distance() {
                return guess_distance;
            }

            public void setGuess_distance(String guess_distance) {
                this.guess_distance = guess_distance;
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
        }

        /**
         * Carrier entry with only an id and a name, mirroring the carrier type of the pre-approval
         * form.
         */
        public static class TransCompanyListBean implements Serializable {
            private String company_id;
            private String company_name;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }
        }
    }
}
