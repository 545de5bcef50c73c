/*
 * Gathers the option lists of one form inside a single DataBean. Two of its row types nest further
 * lists: bank accounts under each customer, and stores under each oil type. Every class implements
 * Serializable so the tree can pass through Java serialization, but each List and element used at
 * runtime must also be serializable. Getters return the stored list objects and setters keep the
 * caller's reference, so edits made through either side show up in the bean. No field is
 * initialised, so each list reads null until its setter runs.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so the JVM derives one from the
 * shape of each class. Adding, removing or retyping a field makes forms serialized earlier
 * unreadable.
 */
public class BuyForm implements Serializable {
    /**
     * Null until setData runs, so callers must check it before asking for any list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each list field starts null rather than empty, so code that iterates must test for null
     * first. A null list and an empty list remain distinct states.
     */
    public static class DataBean implements Serializable {
        /**
         * Customer rows carry manager_id, manager_name, unit_code, unit_name and manager_phone
         * with the same names and String type as ManagerListBean. A row's manager fields can
         * therefore be filled from a manager entry one getter to one setter.
         */
        private List<CustomerListBean> customer_list;
        private List<ManagerListBean> manager_list;
        /**
         * This list and pay_invoice_list both hold field_text/field_value rows, but their element
         * classes are separate types. A list of one cannot be assigned where the other is
         * declared.
         */
        private List<PayModeListBean> pay_mode_list;
        private List<PayInvoiceListBean> pay_invoice_list;
        private List<TankerTypeListBean> tanker_type_list;
        /**
         * The data is two levels deep: each oil type carries its own oilstore_list. Reaching a
         * store means picking an OilTypeListBean first and then reading its list, which may itself
         * be null.
         */
        private List<OilTypeListBean> oil_type_list;
        private List<BranchListBean> branch_list;

        /**
         * Returns the stored list itself, as every list getter here does, so adding or removing
         * entries through it changes this bean's data.
         */
        public List<CustomerListBean> getCustomer_list() {
            return customer_list;
        }

        /**
         * Keeps the passed reference rather than a copy, as every setter here does, so later
         * changes to the caller's list also change this bean. Passing null clears the field.
         */
        public void setCustomer_list(List<CustomerListBean> customer_list) {
            this.customer_list = customer_list;
        }

        public List<ManagerListBean> getManager_list() {
            return manager_list;
        }

        public void setManager_list(List<ManagerListBean> manager_list) {
            this.manager_list = manager_list;
        }

        public List<PayModeListBean> getPay_mode_list() {
            return pay_mode_list;
        }

        public void setPay_mode_list(List<PayModeListBean> pay_mode_list) {
            this.pay_mode_list = pay_mode_list;
        }

        public List<PayInvoiceListBean> getPay_invoice_list() {
            return pay_invoice_list;
        }

        public void setPay_invoice_list(List<PayInvoiceListBean> pay_invoice_list) {
            this.pay_invoice_list = pay_invoice_list;
        }

        public List<TankerTypeListBean> getTanker_type_list() {
            return tanker_type_list;
        }

        public void setTanker_type_list(List<TankerTypeListBean> tanker_type_list) {
            this.tanker_type_list = tanker_type_list;
        }

        public List<OilTypeListBean> getOil_type_list() {
            return oil_type_list;
        }

        public void setOil_type_list(List<OilTypeListBean> oil_type_list) {
            this.oil_type_list = oil_type_list;
        }

        public List<BranchListBean> getBranch_list() {
            return branch_list;
        }

        public void setBranch_list(List<BranchListBean> branch_list) {
            this.branch_list = branch_list;
        }

        public static class TankerTypeListBean implements Serializable {
        }

        /**
         * Each oil type pairs an id and name with its own store list. The id is a String, so
         * lookups must compare with equals, not ==.
         */
        public static class OilTypeListBean implements Serializable {
            private String oil_item_id;
            private String oil_item_name;
            private List<OilstoreListBean> oilstore_list;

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

            public List<OilstoreListBean> getOilstore_list() {
                return oilstore_list;
            }

            public void setOilstore_list(List<OilstoreListBean> oilstore_list) {
                this.oilstore_list = oilstore_list;
            }

            /**
             * A store holds no reference to its parent oil type; only its place in that type's
             * oilstore_list links the two. The same store_id can therefore appear under several
             * oil types.
             */
            public static class OilstoreListBean implements Serializable {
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

        /**
         * Every value here is a String, including pay_mode, invoice_type and customer_level.
         * Matching them against the option lists must use equals on the text, never ==, and a null
         * field means it was never set.
         */
        public static class CustomerListBean implements Serializable {
            private String customer_id;
            private String customer_name;
            private String manager_id;
            private String pay_company;
            /**
             * A single pay_account is kept beside bank_account_list, and nothing in this class
             * requires it to match any entry in that list.
             */
            private String pay_account;
            private String invoice_type;
            private String pay_mode;
            private String unit_code;
            private String manager_name;
            private String unit_name;
            private String manager_phone;
            /**
             * May be null, empty or hold several entries, each a BankAccountListBean wrapping one
             * string.
             */
            private List<BankAccountListBean> bank_account_list;
            private String customer_level;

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

            public String getManager_id() {
                return manager_id;
            }

            public void setManager_id(String manager_id) {
                this.manager_id = manager_id;
            }

            public String getPay_company() {
                return pay_company;
            }

            public void setPay_company(String pay_company) {
                this.pay_company = pay_company;
            }

            public String getPay_account() {
                return pay_account;
            }

            public void setPay_account(String pay_account) {
                this.pay_account = pay_account;
            }

            public String getInvoice_type() {
                return invoice_type;
            }

            public void setInvoice_type(String invoice_type) {
                this.invoice_type = invoice_type;
            }

            public String getPay_mode() {
                return pay_mode;
            }

            public void setPay_mode(String pay_mode) {
                this.pay_mode = pay_mode;
            }

            public String getUnit_code() {
                return unit_code;
            }

            public void setUnit_code(String unit_code) {
                this.unit_code = unit_code;
            }

            public String getManager_name() {
                return manager_name;
            }

            public void setManager_name(String manager_name) {
                this.manager_name = manager_name;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }

            public String getManager_phone() {
                return manager_phone;
            }

            public void setManager_phone(String manager_phone) {
                this.manager_phone = manager_phone;
            }

            public List<BankAccountListBean> getBank_account_list() {
                return bank_account_list;
            }

            public void setBank_account_list(List<BankAccountListBean> bank_account_list) {
                this.bank_account_list = bank_account_list;
            }

            public String getCustomer_level() {
                return customer_level;
            }

            public void setCustomer_level(String customer_level) {
                this.customer_level = customer_level;
            }

            /**
             * Wraps one bank_account string per entry. It is Serializable so it can sit inside a
             * serialized customer row.
             */
            public static class BankAccountListBean implements Serializable {
                private String bank_account;

                public String getBank_account() {
                    return bank_account;
                }

                public void setBank_account(String bank_account) {
                    this.bank_account = bank_account;
                }
            }
        }

        /**
         * field_text and field_value are independent strings. Nothing here ties one to the other
         * or checks either for null or empty text.
         */
        public static class PayModeListBean implements Serializable {
            private String field_text;
            private String field_value;

            public String getField_text() {
                return field_text;
            }

            public void setField_text(String field_text) {
                this.field_text = field_text;
            }

            public String getField_value() {
                return field_value;
            }

            public void setField_value(String field_value) {
                this.field_value = field_value;
            }
        }

        /**
         * A manager is identified by the manager_id String, and nothing here stops two entries in
         * manager_list from sharing an id.
         */
        public static class ManagerListBean implements Serializable {
            private String manager_id;
            private String manager_name;
            private String unit_name;
            private String unit_code;
            private String manager_phone;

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

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }

            public String getUnit_code() {
                return unit_code;
            }

            public void setUnit_code(String unit_code) {
                this.unit_code = unit_code;
            }

            public String getManager_phone() {
                return manager_phone;
            }

            public void setManager_phone(String manager_phone) {
                this.manager_phone = manager_phone;
            }
        }

        /**
         * Same shape as PayModeListBean but a separate type, so changing one class leaves the
         * other unchanged.
         */
        public static class PayInvoiceListBean implements Serializable {
            private String field_text;
            private String field_value;

            public String getField_text() {
                return field_text;
            }

            public void setField_text(String field_text) {
                this.field_text = field_text;
            }

            public String getField_value() {
                return field_value;
            }

            public void setField_value(String field_value) {
                this.field_value = field_value;
            }
        }

        /**
         * A branch is a name and code pair; both are Strings that start null. The class does not
         * override equals, so two branches with the same code are still unequal objects to equals.
         */
        public static class BranchListBean implements Serializable {
            private String branch_name;
            private String branch_code;

            public String getBranch_name() {
                return branch_name;
            }

            public void setBranch_name(String branch_name) {
                this.branch_name = branch_name;
            }

            public String getBranch_code() {
                return branch_code;
            }

            public void setBranch_code(String branch_code) {
                this.branch_code = branch_code;
            }
        }
    }
}
