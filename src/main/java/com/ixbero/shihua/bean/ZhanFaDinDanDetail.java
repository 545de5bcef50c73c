/*
 * Holds the answer for one station dispatch order. It has a local status with code and message,
 * and order data covering approval state and result, branch, station, customer, applicant, fuel
 * card number, litres, refuel count, take date, offer type and remark. Status and data have
 * setters, but the inner fields have only getters, so the order's contents are read-only once
 * filled. Every level implements Serializable, so the whole answer can be serialized as one
 * object.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Answer of ZFXEPSDETAIL: one station dispatch (站发) order.
 */
public class ZhanFaDinDanDetail implements Serializable {

    private StatusBean status;
    private DataBean data;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A status type local to this answer, separate from BaseBean's. Code and message have getters
     * only.
     */
    public static class StatusBean implements Serializable {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class DataBean implements Serializable {
        private String order_id;
        private String approve_state;
        private String approve_result;
        private String company_name;//所属分公司
        private String station_name;//经营站
        private String customer_name;
        private String applicant;//发起人
        private String iccard_id;//加油卡卡号
        /**
         * Litres and the refuel count are text, not numbers, so totals or comparisons need parsing
         * first.
         */
        private String take_volume;//提油升数
        private String refuel_times;//加油次数
        /**
         * The date is text in whatever format the answer gives it, so parse it before comparing or
         * sorting.
         */
        private String take_date;//提油时间
        private String prefer_type_name;//优惠类型
        private String remark;

        public String getOrder_id() {
            return order_id;
        }

        public String getApprove_state() {
            return approve_state;
        }

        public String getApprove_result() {
            return approve_result;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getStation_name() {
            return station_name;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getApplicant() {
            return applicant;
        }

        public String getIccard_id() {
            return iccard_id;
        }

        public String getTake_volume() {
            return take_volume;
        }

        public String getRefuel_times() {
            return refuel_times;
        }

        public String getTake_date() {
            return take_date;
        }

        public String getPrefer_type_name() {
            return prefer_type_name;
        }

        public String getRemark() {
            return remark;
        }
    }
}
