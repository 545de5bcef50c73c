/*
 * Holds the choices for a funds form under data: the payment modes and the customers to pick from.
 * Each pay mode pairs display text with a value, and each customer pairs a name with an id, so a
 * picker can show one and keep the other. Every level has setters and is Serializable, so the
 * choices can be built, changed and passed as one object.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class ZiJinForm implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both lists are null until filled, since no empty lists are created, so check them before
         * binding or iterating.
         */
        private List<PayModeListBean> pay_mode_list;
        private List<CustomerListBean> customer_list;

        public List<PayModeListBean> getPay_mode_list() {
            return pay_mode_list;
        }

        public void setPay_mode_list(List<PayModeListBean> pay_mode_list) {
            this.pay_mode_list = pay_mode_list;
        }

        public List<CustomerListBean> getCustomer_list() {
            return customer_list;
        }

        public void setCustomer_list(List<CustomerListBean> customer_list) {
            this.customer_list = customer_list;
        }

        public static class CustomerListBean implements Serializable {
            private String customer_name;
            private String customer_id;

            public String getCustomer_name() {
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }
        }

        /**
         * field_text is shown to the user and field_value identifies the mode, so compare
         * selections by value.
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
    }
}
