/*
 * Wraps one mutable data object carrying an approval state and an order number, both strings with
 * getters and setters.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Approval state of a purchase order (BUYORDERSTATUS).
 */
public class GetOrderStatusForm implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as raw text; no set of allowed values is enforced here, so any comparison against
         * known states belongs to the caller.
         */
        private String approve_state;
        private String apply_order_no;

        public String getApprove_state() {
            return approve_state;
        }

        public void setApprove_state(String approve_state) {
            this.approve_state = approve_state;
        }

        public String getApply_order_no() {
            return apply_order_no;
        }

        public void setApply_order_no(String apply_order_no) {
            this.apply_order_no = apply_order_no;
        }
    }
}
