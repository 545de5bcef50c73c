/*
 * Read as data, then two option lists, each entry pairing an item_id with an item_name; only
 * getters exist, so all values come from outside the public API and stay null when unset.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 外勤拜访表单的选项：客户性质和拜访方式
 */
public class NewWaiQinBaiFangForm implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Either list may be null independently of the other.
     */
    public static class DataBean implements Serializable {
        private List<CustomerTypeListBean> customer_type_list;
        private List<VisitTypeListBean> visit_type_list;

        public List<CustomerTypeListBean> getCustomer_type_list() {
            return customer_type_list;
        }

        public List<VisitTypeListBean> getVisit_type_list() {
            return visit_type_list;
        }

        /**
         * Has the same two fields as VisitTypeListBean yet is a separate type, so entries of one
         * list cannot be stored in the other.
         */
        public static class CustomerTypeListBean implements Serializable {
            private String item_id;
            private String item_name;

            public String getItem_id() {
                return item_id;
            }

            public String getItem_name() {
                return item_name;
            }
        }

        public static class VisitTypeListBean implements Serializable {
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
