/*
 * Wraps a status and a DataBean listing a company count, stations with coordinates and transport
 * companies. The outer form and DataBean are not Serializable; StationListBean is, while
 * TransCompanyListBean is not. DataBean and its list types have getters and setters; the outer
 * status and data have getters only.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class SmallFreightForm {
    private BaseBean.StatusBean status;
    private DataBean data;

    public BaseBean.StatusBean getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A count kept as a string, so it must be parsed before any arithmetic; a non-numeric
         * value only fails at that later step.
         */
        private String company_count;
        /**
         * Null until set; readers should guard both lists before iterating.
         */
        private List<StationListBean> station_list;
        private List<TransCompanyListBean> trans_company_list;

        public String getCompany_count() {
            return company_count;
        }

        public void setCompany_count(String company_count) {
            this.company_count = company_count;
        }

        public List<StationListBean> getStation_list() {
            return station_list;
        }

        public void setStation_list(List<StationListBean> station_list) {
            this.station_list = station_list;
        }

        public List<TransCompanyListBean> getTrans_company_list() {
            return trans_company_list;
        }

        public void setTrans_company_list(List<TransCompanyListBean> trans_company_list) {
            this.trans_company_list = trans_company_list;
        }

        /**
         * Declares no fields or methods.
         */
        public static class DeliverAddrListBean {
        }

        /**
         * Serializable, unlike TransCompanyListBean, so only station entries can be passed through
         * Java serialization on their own.
         */
        public static class StationListBean implements Serializable {
            private String station_id;
            private String station_name;
            /**
             * Longitude and latitude are strings; a map must parse them into numbers first, and
             * nothing here checks their range.
             */
            private String store_longitude;
            private String store_latitude;

            public String getStation_id() {
                return station_id;
            }

            public void setStation_id(String station_id) {
                this.station_id = station_id;
            }

            public String getStation_name() {
                return station_name;
            }

            public void setStation_name(String station_name) {
                this.station_name = station_name;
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
         * Not Serializable; putting one into a serialized object graph would throw
         * NotSerializableException.
         */
        public static class TransCompanyListBean {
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
