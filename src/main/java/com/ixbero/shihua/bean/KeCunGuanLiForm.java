/*
 * Holds the filter options of the customer stock detail as three lists: branches, oil types and
 * oil stores. The three item classes have the same id and name fields but are distinct types, so
 * an entry of one list cannot be put into another. None of these classes is Serializable.
 */
package com.ixbero.shihua.bean;

import java.util.List;

/**
 * 客存管理详情的筛选项：分公司、油品、油库
 */
public class KeCunGuanLiForm {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The three lists have setters and can be replaced as a whole. The item classes have only
     * getters, so their ids and names cannot be changed once filled.
     */
    public static class DataBean {
        private List<BranchListBean> branch_list;
        private List<OilTypeListBean> oil_type_list;
        private List<OilStoreListBean> oil_store_list;

        public List<BranchListBean> getBranch_list() {
            return branch_list;
        }

        public void setBranch_list(List<BranchListBean> branch_list) {
            this.branch_list = branch_list;
        }

        public List<OilTypeListBean> getOil_type_list() {
            return oil_type_list;
        }

        public void setOil_type_list(List<OilTypeListBean> oil_type_list) {
            this.oil_type_list = oil_type_list;
        }

        public List<OilStoreListBean> getOil_store_list() {
            return oil_store_list;
        }

        public void setOil_store_list(List<OilStoreListBean> oil_store_list) {
            this.oil_store_list = oil_store_list;
        }

        /**
         * Branches use item_id and item_name like the other two lists, not branch_code and
         * branch_name.
         */
        public static class BranchListBean {
            private String item_id;
            private String item_name;

            public String getItem_id() {
                return item_id;
            }

            public String getItem_name() {
                return item_name;
            }
        }

        public static class OilTypeListBean {
            private String item_id;
            private String item_name;

            public String getItem_id() {
                return item_id;
            }

            public String getItem_name() {
                return item_name;
            }
        }

        public static class OilStoreListBean {
            private String item_id;
            private String item_name;

            public String getItem_id() {
                return item_id;
            }

            public String getItem_name() {
                return item_name;
            }
        }
    }
}
