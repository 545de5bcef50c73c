/*
 * Holds a customer's fund payments and the balance. A top-level balance sits next to a list of
 * payment entries. Each entry has order and approval ids, creation time, pay mode, paying company
 * and account, amount, remark and approval percentage. The amounts, the balance and the percentage
 * are all text.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Fund payments of a customer with their approval progress, and the balance.
 */
public class ZiJinDetail implements Serializable {

    /**
     * The balance sits beside the list rather than inside an entry, so it is one value for all the
     * payments.
     */
    private String balance;
    private List<DataBean> data;

    public String getBalance() {
        return balance;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String order_id;
        private String approve_id;
        private String create_time;
        private String pay_mode_name;
        private String pay_company;
        private String pay_account;
        private String pay_amount;
        private String remark;
        /**
         * The percentage is text, so drawing progress from it needs parsing to a number first.
         */
        private String approve_percent;

        public String getOrder_id() {
            return order_id;
        }

        public String getApprove_id() {
            return approve_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPay_mode_name() {
            return pay_mode_name;
        }

        public String getPay_company() {
            return pay_company;
        }

        public String getPay_account() {
            return pay_account;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public String getRemark() {
            return remark;
        }

        public String getApprove_percent() {
            return approve_percent;
        }
    }
}
