/*
 * Read as data, then three lists and a company_count; each list entry pairs an id (store_id,
 * company_id, address_id) with a name or address text. company_count is the only limit value and
 * comes as a String, so a caller parses it before comparing it with how many carriers are chosen.
 * Any of the lists can be null when unset.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Choices for a freight pre-approval of a customer (QZYFSPDATA): depots, carriers, delivery addresses and how many carriers may be added.
 */
public class NewQianZhiShenPiForm implements Serializable {

    /**
     * Null until set; every value below is reached through this field, so check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * A count held as text; parse it, e.g. "3" to 3, before comparing it with a list size, and
         * let the parse handle null or non-numeric text.
         */
        private String company_count;
        private List<OilStoreListBean> oil_store_list;
        private List<TransCompanyListBean> trans_company_list;
        private List<DeliverAddrListBean> deliver_addr_list;

        public String getCompany_count() {
            return company_count;
        }

        public void setCompany_count(String company_count) {
            this.company_count = company_count;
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

        public List<DeliverAddrListBean> getDeliver_addr_list() {
            return deliver_addr_list;
        }

        public void setDeliver_addr_list(List<DeliverAddrListBean> deliver_addr_list) {
            this.deliver_addr_list = deliver_addr_list;
        }

        /**
         * Adds guess_distance and the store coordinates to the id and name that
         * NewQianZhiShenPi.OilStoreListBean carries; the two types are separate and not
         * interchangeable.
         */
        public static class OilStoreListBean implements Serializable {
            private String store_id;
            private String store_name;
            /**
             * A distance as text with no unit given in this class, so a caller that sorts depots
             * by it must parse each value; sorting the raw Strings puts "12" before "9".
             */
            private String guess_distance;
            /**
             * Longitude and latitude are separate Strings; both must parse before the pair is a
             * point.
             */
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
         * Only an id and a name; no other carrier detail travels in this form.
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

        /**
         * Each entry pairs an address_id with its text, and the two are set independently, so
         * nothing here keeps them consistent.
         */
        public static class DeliverAddrListBean implements Serializable {
            private String address_id;
            private String address;

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
