/*
 * Wraps three filter lists: oil grades, branches and oil stores, each entry an id or code plus a
 * display name. The outer form, DataBean and all three entry types are Serializable with getters
 * and setters, so the whole filter set can be passed on at once. Any list may be null until set,
 * and entries are kept in the order given.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the take-oil list filters: the oil grades, branches and oil stores a user may filter by.
 */
public class TakeoilFilterListForm implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable like its outer class, which it must be for a form holding it to serialize.
     */
    public static class DataBean implements Serializable {
        /**
         * Each of the three lists is null until set; readers should check before iterating.
         */
        private List<OilGradeListBean> oil_grade_list;
        private List<BranchListBean> branch_list;
        private List<OilStoreListBean> oil_store_list;

        public List<OilGradeListBean> getOil_grade_list() {
            return oil_grade_list;
        }

        public void setOil_grade_list(List<OilGradeListBean> oil_grade_list) {
            this.oil_grade_list = oil_grade_list;
        }

        public List<BranchListBean> getBranch_list() {
            return branch_list;
        }

        public void setBranch_list(List<BranchListBean> branch_list) {
            this.branch_list = branch_list;
        }

        public List<OilStoreListBean> getOil_store_list() {
            return oil_store_list;
        }

        public void setOil_store_list(List<OilStoreListBean> oil_store_list) {
            this.oil_store_list = oil_store_list;
        }

        /**
         * An id and a name for one grade; neither is checked for null or uniqueness.
         */
        public static class OilGradeListBean implements Serializable {
            private String oil_item_id;
            private String oil_item_name;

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
        }

        /**
         * Identified by a code string rather than an id; the setter accepts any value.
         */
        public static class BranchListBean implements Serializable {
            private String branch_code;
            private String branch_name;

            public String getBranch_code() {
                return branch_code;
            }

            public void setBranch_code(String branch_code) {
                this.branch_code = branch_code;
            }

            public String getBranch_name() {
                return branch_name;
            }

            public void setBranch_name(String branch_name) {
                this.branch_name = branch_name;
            }
        }

        /**
         * An id and name pair for one store; duplicates in the list are not filtered here.
         */
        public static class OilStoreListBean implements Serializable {
            private String store_id;
            private String store_name;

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
        }
    }
}
