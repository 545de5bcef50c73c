/*
 * Holds the detail of one funds application under approval. It has order and customer ids,
 * approval state and result, creator, customer, pay mode, amount, remark, fmis, payment time,
 * i_type and image references. The outer data field has a setter, but the inner fields have only
 * getters, so the application's contents are read-only once filled. Both levels are Serializable.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a funds application under approval (CAIWUZIJINXQ), with the images sent with it.
 */
public class ZiJinShenPiDetail implements Serializable {

    /**
     * There is no status field here, so only the data part of an answer is kept.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String order_id;
        private String customer_id;
        private String approve_state;
        private String approve_result;
        private String create_user_name;
        private String customer_name;
        private String pay_mode_name;
        /**
         * The amount is text, so any arithmetic or comparison needs parsing first.
         */
        private String pay_amount;
        private String remark;
        private String fmis;
        private String payment_time;
        private String i_type;
        /**
         * Image references. The field is null until filled, since no list is created, so check it
         * before iterating.
         */
        private List<String> imgs;

        public String getOrder_id() {
            return order_id;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public String getApprove_state() {
            return approve_state;
        }

        public String getApprove_result() {
            return approve_result;
        }

        public String getCreate_user_name() {
            return create_user_name;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getPay_mode_name() {
            return pay_mode_name;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public String getRemark() {
            return remark;
        }

        public String getFmis() {
            return fmis;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public String getI_type() {
            return i_type;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
