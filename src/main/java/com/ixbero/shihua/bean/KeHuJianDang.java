/*
 * Holds the option lists of the customer filing form in one data object: branches, five flag
 * lists, customer types with their trades, levels, take types, take stores and managers. Every
 * class in the tree implements Serializable and has a setter for each field. The whole option set
 * can thus be built in code or sent through Java serialization, provided the List objects are
 * serializable too. Most option classes share the item_id/item_name shape but remain separate
 * types. Branches, stores and managers use their own key names, and customer types nest their
 * trades one level down.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 建档表单的选项（旧版）：分公司、战略客户、客户性质、客户等级、提油方式与油库、一票结算、签合同、撬装、配送和客户经理
 */
public class KeHuJianDang implements Serializable {
    /**
     * This is the single data object. It stays null until set or filled, so getData() can return
     * null and callers reading a list must handle that.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each of the eleven lists is null until set or filled, so a missing list and an empty one are
     * different states for callers.
     */
    public static class DataBean implements Serializable {
        private List<BranchListBean> branch_list;
        /**
         * is_strategic_list, one_ticket_list, is_contract_list, is_skid_list and is_delivery_list
         * are five separate lists with five classes of the same item_id/item_name shape. Because
         * the types differ, one list cannot be assigned to another even though their contents look
         * alike.
         */
        private List<IsStrategicListBean> is_strategic_list;
        /**
         * Trades are nested inside each customer type rather than held in a list of their own, so
         * the trade choices come from whichever type is picked.
         */
        private List<CustomerTypeListBean> customer_type_list;
        private List<CustomerLevelListBean> customer_level_list;
        /**
         * Take types and take stores are two flat lists. Nothing in the data links a store to a
         * take type, so any such pairing is decided elsewhere.
         */
        private List<TakeTypeListBean> take_type_list;
        private List<TakeStoreListBean> take_store_list;
        private List<OneTicketListBean> one_ticket_list;
        private List<IsContractListBean> is_contract_list;
        private List<IsSkidListBean> is_skid_list;
        private List<IsDeliveryListBean> is_delivery_list;
        /**
         * Managers arrive as one flat list, not grouped by branch.
         */
        private List<ManagerListBean> manager_list;

        public List<BranchListBean> getBranch_list() {
            return branch_list;
        }

        public void setBranch_list(List<BranchListBean> branch_list) {
            this.branch_list = branch_list;
        }

        public List<IsStrategicListBean> getIs_strategic_list() {
            return is_strategic_list;
        }

        public void setIs_strategic_list(List<IsStrategicListBean> is_strategic_list) {
            this.is_strategic_list = is_strategic_list;
        }

        public List<CustomerTypeListBean> getCustomer_type_list() {
            return customer_type_list;
        }

        public void setCustomer_type_list(List<CustomerTypeListBean> customer_type_list) {
            this.customer_type_list = customer_type_list;
        }

        public List<CustomerLevelListBean> getCustomer_level_list() {
            return customer_level_list;
        }

        public void setCustomer_level_list(List<CustomerLevelListBean> customer_level_list) {
            this.customer_level_list = customer_level_list;
        }

        public List<TakeTypeListBean> getTake_type_list() {
            return take_type_list;
        }

        public void setTake_type_list(List<TakeTypeListBean> take_type_list) {
            this.take_type_list = take_type_list;
        }

        public List<TakeStoreListBean> getTake_store_list() {
            return take_store_list;
        }

        public void setTake_store_list(List<TakeStoreListBean> take_store_list) {
            this.take_store_list = take_store_list;
        }

        public List<OneTicketListBean> getOne_ticket_list() {
            return one_ticket_list;
        }

        public void setOne_ticket_list(List<OneTicketListBean> one_ticket_list) {
            this.one_ticket_list = one_ticket_list;
        }

        public List<IsContractListBean> getIs_contract_list() {
            return is_contract_list;
        }

        public void setIs_contract_list(List<IsContractListBean> is_contract_list) {
            this.is_contract_list = is_contract_list;
        }

        public List<IsSkidListBean> getIs_skid_list() {
            return is_skid_list;
        }

        public void setIs_skid_list(List<IsSkidListBean> is_skid_list) {
            this.is_skid_list = is_skid_list;
        }

        public List<IsDeliveryListBean> getIs_delivery_list() {
            return is_delivery_list;
        }

        public void setIs_delivery_list(List<IsDeliveryListBean> is_delivery_list) {
            this.is_delivery_list = is_delivery_list;
        }

        public List<ManagerListBean> getManager_list() {
            return manager_list;
        }

        public void setManager_list(List<ManagerListBean> manager_list) {
            this.manager_list = manager_list;
        }

        /**
         * A branch option keyed by branch_code with branch_name as its label, unlike the
         * item_id/item_name classes below.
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
         * One is_strategic option. A field added here does not appear on the four other flag
         * classes, which repeat this shape as separate types.
         */
        public static class IsStrategicListBean implements Serializable {
            private String item_id;
            private String item_name;

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }
        }

        /**
         * A customer type: customer_type is its code, customer_type_name its text, and
         * customer_trade_list the trades under it. For example, the trades of the second type are
         * read with getCustomer_type_list().get(1).getCustomer_trade_list().
         */
        public static class CustomerTypeListBean implements Serializable {
            private String customer_type;
            private String customer_type_name;
            /**
             * This list is null until set or filled, so a type without trades may give null rather
             * than an empty list.
             */
            private List<CustomerTradeListBean> customer_trade_list;

            public String getCustomer_type() {
                return customer_type;
            }

            public void setCustomer_type(String customer_type) {
                this.customer_type = customer_type;
            }

            public String getCustomer_type_name() {
                return customer_type_name;
            }

            public void setCustomer_type_name(String customer_type_name) {
                this.customer_type_name = customer_type_name;
            }

            public List<CustomerTradeListBean> getCustomer_trade_list() {
                return customer_trade_list;
            }

            public void setCustomer_trade_list(List<CustomerTradeListBean> customer_trade_list) {
                this.customer_trade_list = customer_trade_list;
            }

            /**
             * A trade under one customer type. Nothing here makes item_id unique across types, so
             * a trade is identified by its item_id together with its parent type.
             */
            public static class CustomerTradeListBean implements Serializable {
                private String item_id;
                private String item_name;

                public String getItem_id() {
                    return item_id;
                }

                public void setItem_id(String item_id) {
                    this.item_id = item_id;
                }

                public String getItem_name() {
                    return item_name;
                }

                public void setItem_name(String item_name) {
                    this.item_name = item_name;
                }
            }
        }

        /**
         * A customer level option in the plain item_id/item_name shape.
         */
        public static class CustomerLevelListBean implements Serializable {
            private String item_id;
            private String item_name;

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }
        }

        /**
         * A take type option, with no link to the take_store_list entries.
         */
        public static class TakeTypeListBean implements Serializable {
            private String item_id;
            private String item_name;

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }
        }

        /**
         * A store option keyed by store_id and store_name rather than item_id and item_name, so
         * generic code that reads item ids cannot read stores.
         */
        public static class TakeStoreListBean implements Serializable {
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

        /**
         * One one_ticket option, with the same shape as the other flag classes.
         */
        public static class OneTicketListBean implements Serializable {
            private String item_id;
            private String item_name;

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }
        }

        /**
         * One is_contract option, with the same shape as the other flag classes.
         */
        public static class IsContractListBean implements Serializable {
            private String item_id;
            private String item_name;

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }
        }

        /**
         * One is_skid option, with the same shape as the other flag classes.
         */
        public static class IsSkidListBean implements Serializable {
            private String item_id;
            private String item_name;

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }
        }

        /**
         * One is_delivery option, with the same shape as the other flag classes.
         */
        public static class IsDeliveryListBean implements Serializable {
            private String item_id;
            private String item_name;

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }
        }

        /**
         * A manager option keyed by manager_id with manager_name as its label. It carries no
         * branch, so it is not narrowed by branch_list here.
         */
        public static class ManagerListBean implements Serializable {
            private String manager_id;
            private String manager_name;

            public String getManager_id() {
                return manager_id;
            }

            public void setManager_id(String manager_id) {
                this.manager_id = manager_id;
            }

            public String getManager_name() {
                return manager_name;
            }

            public void setManager_name(String manager_name) {
                this.manager_name = manager_name;
            }
        }
    }
}
