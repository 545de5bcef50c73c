/*
 * The outer class has no fields of its own; only its nested DataBean holds data, one customer with
 * codes, payer details, a pay mode and a unit name. An instance of the outer class therefore
 * carries nothing, and DataBean is the type that holds values.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class NewQZSPCustomer implements Serializable {
    /**
     * Static nested, so it can be created and serialized without any outer NewQZSPCustomer
     * instance.
     */
    public static class DataBean implements Serializable {
        /**
         * All eight fields are Strings that start as null; setters store values unchanged, with no
         * trimming or validation, so an empty string and null stay different.
         */
        private String customer_id;
        private String unit_code;
        private String customer_name;
        private String pay_company;
        private String pay_account;
        private String fmis;
        private String pay_mode;
        private String unit_name;

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getUnit_code() {
            return unit_code;
        }

        public void setUnit_code(String unit_code) {
            this.unit_code = unit_code;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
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

        public String getFmis() {
            return fmis;
        }

        public void setFmis(String fmis) {
            this.fmis = fmis;
        }

        public String getPay_mode() {
            return pay_mode;
        }

        public void setPay_mode(String pay_mode) {
            this.pay_mode = pay_mode;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }
    }
}
