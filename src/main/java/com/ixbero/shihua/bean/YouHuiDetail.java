/*
 * Holds one response as a status and a data block about a single approval record. The record
 * covers approval result, state and percentage, order and customer ids, recharge amount, date and
 * type, points given and their cost, an agreement flag, remark, creation time and job id. Both
 * nested classes are static and Serializable, so either part can be stored or passed without the
 * outer object. The status carries a new_token string alongside code and message. Nothing is
 * validated or converted, and every value, including ids and amounts, is a string exactly as set.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class YouHuiDetail implements Serializable{

    /**
     * Null until set. Since status and data are independent fields, an instance can have a status
     * and no data, so check getData() before use.
     */
    private DataBean data;
    private StatusBean status;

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
     * Although the sample values above are numbers, every field here is a String. Arithmetic on
     * recharge_amount or give_point_cost needs parsing first, for example new
     * BigDecimal("123.23"), and null or empty values must be handled before that.
     */
    public static class DataBean implements Serializable {
        /**
         * approve_result : 2
         * approve_state : 2
         * approve_id : 5
         * order_id : 1378
         * customer_id1 : 56
         * customer_id2 : 0
         * recharge_amount : 123.23
         * recharge_date : 2017-04-15
         * recharge_type : 1
         * give_point_qty : 4
         * give_point_cost : 50
         * is_sign_agreement : 1
         * remark : 使用特权金额
         */

        private String approve_result;
        private String approve_state;
        private String approve_id;
        private String order_id;
        /**
         * customer_id1 and customer_id2 are distinct fields with no link between them in this
         * class. A value of "0", as in the sample, is still a non-null string and passes a null
         * check.
         */
        private String customer_id1;
        private String customer_id2;
        private String customer_name;
        private String business_type;
        private String recharge_amount;
        /**
         * Dates and times are plain strings, so ordering them with compareTo is only chronological
         * when all of them share one zero-padded year-month-day form like the sample.
         */
        private String recharge_date;
        private String recharge_type;
        private String give_point_qty;
        private String give_point_cost;
        private String give_point_iccard;
        private String is_sign_agreement;
        private String remark;
        private String create_time;
        private String job_id;
        /**
         * approve_percent is a string too, and nothing here checks that it parses or lies in any
         * range.
         */
        private String approve_percent;

        public String getApprove_result() {
            return approve_result;
        }

        public void setApprove_result(String approve_result) {
            this.approve_result = approve_result;
        }

        public String getApprove_state() {
            return approve_state;
        }

        public void setApprove_state(String approve_state) {
            this.approve_state = approve_state;
        }

        public String getApprove_id() {
            return approve_id;
        }

        public void setApprove_id(String approve_id) {
            this.approve_id = approve_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getCustomer_id1() {
            return customer_id1;
        }

        public void setCustomer_id1(String customer_id1) {
            this.customer_id1 = customer_id1;
        }

        public String getCustomer_id2() {
            return customer_id2;
        }

        public void setCustomer_id2(String customer_id2) {
            this.customer_id2 = customer_id2;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(String business_type) {
            this.business_type = business_type;
        }

        public String getRecharge_amount() {
            return recharge_amount;
        }

        public void setRecharge_amount(String recharge_amount) {
            this.recharge_amount = recharge_amount;
        }

        public String getRecharge_date() {
            return recharge_date;
        }

        public void setRecharge_date(String recharge_date) {
            this.recharge_date = recharge_date;
        }

        public String getRecharge_type() {
            return recharge_type;
        }

        public void setRecharge_type(String recharge_type) {
            this.recharge_type = recharge_type;
        }

        public String getGive_point_qty() {
            return give_point_qty;
        }

        public void setGive_point_qty(String give_point_qty) {
            this.give_point_qty = give_point_qty;
        }

        public String getGive_point_cost() {
            return give_point_cost;
        }

        public void setGive_point_cost(String give_point_cost) {
            this.give_point_cost = give_point_cost;
        }

        public String getGive_point_iccard() {
            return give_point_iccard;
        }

        public void setGive_point_iccard(String give_point_iccard) {
            this.give_point_iccard = give_point_iccard;
        }

        public String getIs_sign_agreement() {
            return is_sign_agreement;
        }

        public void setIs_sign_agreement(String is_sign_agreement) {
            this.is_sign_agreement = is_sign_agreement;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getApprove_percent() {
            return approve_percent;
        }

        public void setApprove_percent(String approve_percent) {
            this.approve_percent = approve_percent;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getJob_id() {
            return job_id;
        }

        public void setJob_id(String job_id) {
            this.job_id = job_id;
        }
    }

    /**
     * Has the same shape as YikuForm.StatusBean but adds new_token. The two are distinct types, so
     * one cannot be assigned to the other.
     */
    public static class StatusBean implements Serializable {
        /**
         * code : 400
         * message : 查不到此订单
         * new_token :
         */

        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * The sample shows new_token empty, so callers should test for both null and "" before
         * using it.
         */
        public String getNew_token() {
            return new_token;
        }

        public void setNew_token(String new_token) {
            this.new_token = new_token;
        }

        /**
         * Declared after its accessors, which Java allows. It is null until set.
         */
        private String new_token;
    }


}
