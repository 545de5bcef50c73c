/*
 * Only a nested data type exists here: branch name, remaining amount and a sign flag, all text
 * with setters. The outer class has no fields of its own, so any values live in DataBean instances
 * themselves.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class ZiJinQianRenForm implements Serializable {
    public static class DataBean implements Serializable {
        private String branch_name;
        private String rest_amount;
        private String is_sign;

        public String getBranch_name() {
            return branch_name;
        }

        public void setBranch_name(String branch_name) {
            this.branch_name = branch_name;
        }

        public String getRest_amount() {
            return rest_amount;
        }

        public void setRest_amount(String rest_amount) {
            this.rest_amount = rest_amount;
        }

        public String getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(String is_sign) {
            this.is_sign = is_sign;
        }
    }
}
