/*
 * Holds the choices for a promotion order form: a status and a data block with lists of customers,
 * managers, oil stores, invoice types and pay modes. Fields are snake_case and have getters only,
 * so nothing in this class changes them after they are filled. Every class here is Serializable,
 * so a whole instance can travel in an Intent extra.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Choices of a promotion order form: customers, managers, oil stores, invoice types and pay modes.
 */
public class AllGouYouForm implements Serializable {

    /**
     * Reuses the status shape from BaseBean, so callers can check it as they do for other replies.
     */
    private BaseBean.StatusBean status;
    /**
     * Null when the data block is absent; getData then returns null, and callers must check it
     * before reading lists.
     */
    private DataBean data;

    public BaseBean.StatusBean getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each list may be null when its key is missing; none is replaced with an empty list here.
     */
    public static class DataBean implements Serializable {
        private List<CustomerListBean> customer_list;
        private List<ManagerListBean> manager_list;
        private List<OilStoreListBean> oil_store_list;
        private List<PayInvoiceListBean> pay_invoice_list;
        private List<PayModeListBean> pay_mode_list;

        public List<CustomerListBean> getCustomer_list() {
            return customer_list;
        }

        public List<ManagerListBean> getManager_list() {
            return manager_list;
        }

        public List<OilStoreListBean> getOil_store_list() {
            return oil_store_list;
        }

        public List<PayInvoiceListBean> getPay_invoice_list() {
            return pay_invoice_list;
        }

        public List<PayModeListBean> getPay_mode_list() {
            return pay_mode_list;
        }

        /**
         * Each customer carries its own manager id, name and phone, unit, pay company and account,
         * plus an invoice_type and pay_mode value, besides the separate lists below.
         */
        public static class CustomerListBean implements Serializable {
            private String customer_id;
            private String customer_name;
            private String manager_id;
            private String manager_name;
            private String manager_phone;
            private String unit_code;
            private String unit_name;
            private String pay_company;
            private String pay_account;
            private String invoice_type;
            private String pay_mode;

            public String getCustomer_id() {
                return customer_id;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getManager_id() {
                return manager_id;
            }

            public String getManager_name() {
                return manager_name;
            }

            public String getManager_phone() {
                return manager_phone;
            }

            public String getUnit_code() {
                return unit_code;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public String getPay_company() {
                return pay_company;
            }

            public String getPay_account() {
                return pay_account;
            }

            public String getInvoice_type() {
                return invoice_type;
            }

            public String getPay_mode() {
                return pay_mode;
            }
        }

        /**
         * Same manager and unit fields as on a customer, listed on their own so a manager can be
         * shown without a customer.
         */
        public static class ManagerListBean implements Serializable {
            private String manager_id;
            private String manager_name;
            private String manager_phone;
            private String unit_code;
            private String unit_name;

            public String getManager_id() {
                return manager_id;
            }

            public String getManager_name() {
                return manager_name;
            }

            public String getManager_phone() {
                return manager_phone;
            }

            public String getUnit_code() {
                return unit_code;
            }

            public String getUnit_name() {
                return unit_name;
            }
        }

        public static class OilStoreListBean implements Serializable {
            private String store_id;
            private String store_name;
            /**
             * A float, so it reads as 0 when no value was set instead of null.
             */
            private float up_amount;

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public float getUp_amount() {
                return up_amount;
            }
        }

        /**
         * A text and value pair; PayModeListBean has the same shape.
         */
        public static class PayInvoiceListBean implements Serializable {
            private String field_text;
            private String field_value;

            public String getField_text() {
                return field_text;
            }

            public String getField_value() {
                return field_value;
            }
        }

        /**
         * Nested classes are Serializable too, since serializing DataBean also writes every list
         * element and a non-serializable one would throw.
         */
        public static class PayModeListBean implements Serializable {
            private String field_text;
            private String field_value;

            public String getField_text() {
                return field_text;
            }

            public String getField_value() {
                return field_value;
            }
        }
    }
}
