/*
 * Read as data, then three option lists: query types, managers and order types. Query-type entries
 * carry only item_name while order types carry item_name and item_id, so only order-type and
 * manager entries come with an id. Each list is null until set and holds String values.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class OrderQueryForm implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<QueryTypeListBean> query_type_list;
        /**
         * Each manager entry pairs a manager_id with a manager_name set separately, so nothing
         * ties one to the other.
         */
        private List<ManagerListBean> manager_list;
        private List<OrderTypeListBean> order_type_list;

        public List<QueryTypeListBean> getQuery_type_list() {
            return query_type_list;
        }

        public void setQuery_type_list(List<QueryTypeListBean> query_type_list) {
            this.query_type_list = query_type_list;
        }

        public List<ManagerListBean> getManager_list() {
            return manager_list;
        }

        public void setManager_list(List<ManagerListBean> manager_list) {
            this.manager_list = manager_list;
        }

        public List<OrderTypeListBean> getOrder_type_list() {
            return order_type_list;
        }

        public void setOrder_type_list(List<OrderTypeListBean> order_type_list) {
            this.order_type_list = order_type_list;
        }

        /**
         * Each field has two getters, getManager_id/getmanager_id and
         * getManager_name/getmanager_name; each pair reads the same field, so a value set through
         * setManager_id is seen by both, and there is no separate lowercase-named state.
         */
        public static class ManagerListBean implements Serializable {
            private String manager_name;
            private String manager_id;

            public String getManager_name() {
                return manager_name;
            }

            public void setManager_name(String manager_name) {
                this.manager_name = manager_name;
            }

            public String getManager_id() {
                return manager_id;
            }

            public void setManager_id(String manager_id) {
                this.manager_id = manager_id;
            }

            /**
             * Returns the same field as getManager_id; removing either getter leaves the value
             * reachable through the other.
             */
            public String getmanager_id() {
                return manager_id;
            }

            public String getmanager_name() {
                return manager_name;
            }
        }

        /**
         * Holds only item_name with no id, so the text is the only value an entry carries.
         */
        public static class QueryTypeListBean implements Serializable {
            private String item_name;

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }
        }

        public static class OrderTypeListBean implements Serializable {
            private String item_name;
            private String item_id;

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }
        }
    }
}
