/*
 * Holds the option lists of the customer filing form in one data object, including two tree-shaped
 * lists and two kinds of custom tags. Every class implements Serializable and every field has a
 * getter and a setter. The set can therefore be built in code or serialized whole, provided the
 * List objects are serializable. Customer types nest three levels deep, oil-use areas two levels,
 * and select tags carry their own choices. The flat lists hold branches, is_or_not options, levels
 * and managers, each in its own item class.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 建档表单的选项：分公司、是否、客户性质（大类、分类、ERP行业）、客户等级、客户经理、自定义标签和用油区域
 */
public class KeHuJianDangV2 implements Serializable {
    /**
     * This is the single data object. It is null until set or filled, so getData() can return
     * null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each of the eight lists stays null until set or filled. Callers therefore see null for a
     * missing list and size 0 only for an empty one.
     */
    public static class DataBean implements Serializable {
        private List<BranchListBean> branch_list;
        /**
         * is_or_not_list is a single flat option list, and the data does not record which form
         * fields reuse it.
         */
        private List<IsOrNotListBean> is_or_not_list;
        /**
         * A three-level tree of top types, their child types, and each child's trades. For
         * example, trade k of child j of type i is
         * getCustomer_type_list().get(i).getCustomer_childtype_list().get(j).getCustomer_trade_list().get(k),
         * and any level left unfilled returns null at that step.
         */
        private List<CustomerTypeListBean> customer_type_list;
        private List<CustomerLevelListBean> customer_level_list;
        private List<ManagerListBean> manager_list;
        /**
         * Input tags carry only an id, a name and a value, while select tags also carry tag_data
         * choices.
         */
        private List<TagInputListBean> tag_input_list;
        private List<TagSelectListBean> tag_select_list;
        /**
         * Oil-use areas form a two-level tree. Each area has a child_list of areas with the same
         * cid and city_area fields but no further children.
         */
        private List<UseOilAreaListBean> use_oil_area_list;

        public List<BranchListBean> getBranch_list() {
            return branch_list;
        }

        public void setBranch_list(List<BranchListBean> branch_list) {
            this.branch_list = branch_list;
        }

        public List<IsOrNotListBean> getIs_or_not_list() {
            return is_or_not_list;
        }

        public void setIs_or_not_list(List<IsOrNotListBean> is_or_not_list) {
            this.is_or_not_list = is_or_not_list;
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

        public List<ManagerListBean> getManager_list() {
            return manager_list;
        }

        public void setManager_list(List<ManagerListBean> manager_list) {
            this.manager_list = manager_list;
        }

        public List<TagInputListBean> getTag_input_list() {
            return tag_input_list;
        }

        public void setTag_input_list(List<TagInputListBean> tag_input_list) {
            this.tag_input_list = tag_input_list;
        }

        public List<TagSelectListBean> getTag_select_list() {
            return tag_select_list;
        }

        public void setTag_select_list(List<TagSelectListBean> tag_select_list) {
            this.tag_select_list = tag_select_list;
        }

        public List<UseOilAreaListBean> getUse_oil_area_list() {
            return use_oil_area_list;
        }

        public void setUse_oil_area_list(List<UseOilAreaListBean> use_oil_area_list) {
            this.use_oil_area_list = use_oil_area_list;
        }

        /**
         * A branch option keyed by branch_code with branch_name, not item_id/item_name.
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
         * One is_or_not option in the plain item_id/item_name shape.
         */
        public static class IsOrNotListBean implements Serializable {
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

        public static class IsContractListBean implements Serializable {
        }

        /**
         * A top customer type: customer_type is its code and customer_type_name its text.
         */
        public static class CustomerTypeListBean implements Serializable {
            private String customer_type;
            private String customer_type_name;
            /**
             * The child types of this type, null until set or filled.
             */
            private List<CustomerChildtypeListBean> customer_childtype_list;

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

            public List<CustomerChildtypeListBean> getCustomer_childtype_list() {
                return customer_childtype_list;
            }

            public void setCustomer_childtype_list(List<CustomerChildtypeListBean> customer_childtype_list) {
                this.customer_childtype_list = customer_childtype_list;
            }

            /**
             * A child type reuses the parent's key names customer_type and customer_type_name, so
             * the field names alone do not show the level. Code must know from where the object
             * sits in the tree that it is reading the second level.
             */
            public static class CustomerChildtypeListBean implements Serializable {
                private String customer_type;
                private String customer_type_name;
                /**
                 * The trades under this child type. The tree ends here, since trades have no list
                 * of their own.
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
                 * A trade leaf with item_id and item_name. Nothing here makes item_id unique
                 * across child types, so a trade is identified together with its parents.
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
        }

        /**
         * A customer level option in the item_id/item_name shape.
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
         * A manager option keyed by manager_id. It carries no branch, so it is not narrowed by
         * branch here.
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

        /**
         * An input tag whose tag_id and tag_name name it and whose tag_value holds its value. It
         * shares its three fields with TagSelectListBean but has no choices and no common
         * supertype.
         */
        public static class TagInputListBean implements Serializable {
            private String tag_id;
            private String tag_name;
            private String tag_value;

            public String getTag_id() {
                return tag_id;
            }

            public void setTag_id(String tag_id) {
                this.tag_id = tag_id;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            public String getTag_value() {
                return tag_value;
            }

            public void setTag_value(String tag_value) {
                this.tag_value = tag_value;
            }
        }

        /**
         * A select tag: the same three fields as an input tag, plus tag_data holding the choices
         * it offers.
         */
        public static class TagSelectListBean implements Serializable {
            private String tag_id;
            private String tag_name;
            /**
             * tag_value is a plain String. Nothing here ties it to an id or text in tag_data, so
             * any check that it matches a choice is left to callers.
             */
            private String tag_value;
            private List<TagDataBean> tag_data;

            public String getTag_id() {
                return tag_id;
            }

            public void setTag_id(String tag_id) {
                this.tag_id = tag_id;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            public String getTag_value() {
                return tag_value;
            }

            public void setTag_value(String tag_value) {
                this.tag_value = tag_value;
            }

            public List<TagDataBean> getTag_data() {
                return tag_data;
            }

            public void setTag_data(List<TagDataBean> tag_data) {
                this.tag_data = tag_data;
            }

            /**
             * One choice of a select tag, with an id and a text.
             */
            public static class TagDataBean implements Serializable {
                private String id;
                private String text;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }

        /**
         * A top oil-use area with cid and city_area and its sub-areas in child_list, which is null
         * until set or filled.
         */
        public static class UseOilAreaListBean implements Serializable {
            private String cid;
            private String city_area;
            private List<ChildListBean> child_list;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getCity_area() {
                return city_area;
            }

            public void setCity_area(String city_area) {
                this.city_area = city_area;
            }

            public List<ChildListBean> getChild_list() {
                return child_list;
            }

            public void setChild_list(List<ChildListBean> child_list) {
                this.child_list = child_list;
            }

            /**
             * A sub-area with cid and city_area but no child_list, so the area tree never goes
             * deeper than two levels.
             */
            public static class ChildListBean implements Serializable {
                private String cid;
                private String city_area;

                public String getCid() {
                    return cid;
                }

                public void setCid(String cid) {
                    this.cid = cid;
                }

                public String getCity_area() {
                    return city_area;
                }

                public void setCity_area(String city_area) {
                    this.city_area = city_area;
                }
            }
        }
    }
}
