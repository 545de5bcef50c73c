/*
 * Models a two-part response: a StatusBean with code, message and new_token, and a DataBean
 * carrying one record's company, customer, cur_ and apply_ values plus approval fields such as
 * job_id, level_id, approve_state and approve_result. Every class here has the implicit
 * no-argument constructor and a plain getter and setter per field. That lets a mapper create each
 * object empty and then fill it key by key. A key missing from the source leaves its field null,
 * and status or data stay null until set.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Serializing this object also writes status and data, which works because both nested types
 * implement Serializable. A new field of a type that is not Serializable would make writeObject
 * throw NotSerializableException.
 */
public class JiaYouKaDDXQ implements Serializable {

    private StatusBean status;
    /**
     * A single DataBean, not a list, so this shape carries at most one record per response.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so changes made through it are seen by every holder of
     * this object.
     */
    public StatusBean getStatus() {
        return status;
    }

    /**
     * Replaces the whole StatusBean; nothing is merged from the previous one.
     */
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
     * Static, so a mapper or serializer can create it without an enclosing JiaYouKaDDXQ instance;
     * a non-static inner class would need one.
     */
    public static class StatusBean implements Serializable {

        /**
         * code is text, so callers must compare it with equals, and nothing here parses it or
         * checks that it is present.
         */
        private String code;
        private String message;
        /**
         * Nothing in this class acts on new_token; it is stored and handed back exactly as
         * received.
         */
        private String new_token;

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

        public String getNew_token() {
            return new_token;
        }

        public void setNew_token(String new_token) {
            this.new_token = new_token;
        }
    }

    /**
     * Static for the same reason as StatusBean. Every value is a String, including the fields
     * named like dates, averages, prices and percentages, so any parsing or formatting happens in
     * the code that uses them.
     */
    public static class DataBean implements Serializable {

        private String approve_id;
        private String order_id;
        private String company_id;
        private String company_name;
        private String customer_id;
        private String customer_name;
        private String customer_tel;
        private String is_new_customer;
        private String is_open_card;
        private String open_card_date;
        private String first_rechange;
        private String amount_month_avg;
        /**
         * This one field starts with a capital V while its accessors are getVolume_month_avg and
         * setVolume_month_avg. Binding by field name expects the key Volume_month_avg, while
         * binding through the getter and setter expects volume_month_avg, so the source key must
         * match whichever binding is in use.
         */
        private String Volume_month_avg;
        private String consume_type;
        private String cur_oil_type;
        private String cur_percent_discount;
        private String cur_remark;
        private String cur_oil_price;
        private String cur_prefer_type_name;
        private String cur_exp_date;
        private String apply_oil_type;
        private String apply_percent_discount;
        private String apply_oil_price;
        private String apply_remark;
        private String apply_prefer_type_name;
        private String apply_prefer_delay;
        private String create_user_name;
        private String create_date;
        private String job_id;
        private String level_id;
        private String approve_state;
        /**
         * approve_result and remark, like cur_remark and apply_remark, exist here but not in
         * JiaYouKaShenHe, so copying a DataBean into that class by matching names drops these four
         * values.
         */
        private String approve_result;
        private String remark;
        private String approve_percent;

        /**
         * Each accessor below only reads or writes its field, with no trimming, defaulting or
         * validation. Setters accept null, and getters return null for anything never set.
         */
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

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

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

        public String getCustomer_tel() {
            return customer_tel;
        }

        public void setCustomer_tel(String customer_tel) {
            this.customer_tel = customer_tel;
        }

        public String getIs_new_customer() {
            return is_new_customer;
        }

        public void setIs_new_customer(String is_new_customer) {
            this.is_new_customer = is_new_customer;
        }

        public String getIs_open_card() {
            return is_open_card;
        }

        public void setIs_open_card(String is_open_card) {
            this.is_open_card = is_open_card;
        }

        public String getOpen_card_date() {
            return open_card_date;
        }

        public void setOpen_card_date(String open_card_date) {
            this.open_card_date = open_card_date;
        }

        public String getFirst_rechange() {
            return first_rechange;
        }

        public void setFirst_rechange(String first_rechange) {
            this.first_rechange = first_rechange;
        }

        public String getAmount_month_avg() {
            return amount_month_avg;
        }

        public void setAmount_month_avg(String amount_month_avg) {
            this.amount_month_avg = amount_month_avg;
        }

        public String getVolume_month_avg() {
            return Volume_month_avg;
        }

        public void setVolume_month_avg(String volume_month_avg) {
            // No this. prefix is needed because the capital V keeps the field and parameter names
            // distinct. Renaming the parameter to Volume_month_avg would turn this line into a
            // self-assignment that leaves the field unchanged.
            Volume_month_avg = volume_month_avg;
        }

        public String getConsume_type() {
            return consume_type;
        }

        public void setConsume_type(String consume_type) {
            this.consume_type = consume_type;
        }

        public String getCur_oil_type() {
            return cur_oil_type;
        }

        public void setCur_oil_type(String cur_oil_type) {
            this.cur_oil_type = cur_oil_type;
        }

        /**
         * Percent and price values such as this one are text; a caller doing arithmetic must parse
         * them and handle null or non-numeric content itself.
         */
        public String getCur_percent_discount() {
            return cur_percent_discount;
        }

        public void setCur_percent_discount(String cur_percent_discount) {
            this.cur_percent_discount = cur_percent_discount;
        }

        public String getCur_remark() {
            return cur_remark;
        }

        public void setCur_remark(String cur_remark) {
            this.cur_remark = cur_remark;
        }

        public String getCur_oil_price() {
            return cur_oil_price;
        }

        public void setCur_oil_price(String cur_oil_price) {
            this.cur_oil_price = cur_oil_price;
        }

        public String getCur_prefer_type_name() {
            return cur_prefer_type_name;
        }

        public void setCur_prefer_type_name(String cur_prefer_type_name) {
            this.cur_prefer_type_name = cur_prefer_type_name;
        }

        public String getCur_exp_date() {
            return cur_exp_date;
        }

        public void setCur_exp_date(String cur_exp_date) {
            this.cur_exp_date = cur_exp_date;
        }

        public String getApply_oil_type() {
            return apply_oil_type;
        }

        public void setApply_oil_type(String apply_oil_type) {
            this.apply_oil_type = apply_oil_type;
        }

        public String getApply_percent_discount() {
            return apply_percent_discount;
        }

        public void setApply_percent_discount(String apply_percent_discount) {
            this.apply_percent_discount = apply_percent_discount;
        }

        public String getApply_oil_price() {
            return apply_oil_price;
        }

        public void setApply_oil_price(String apply_oil_price) {
            this.apply_oil_price = apply_oil_price;
        }

        public String getApply_remark() {
            return apply_remark;
        }

        public void setApply_remark(String apply_remark) {
            this.apply_remark = apply_remark;
        }

        public String getApply_prefer_type_name() {
            return apply_prefer_type_name;
        }

        public void setApply_prefer_type_name(String apply_prefer_type_name) {
            this.apply_prefer_type_name = apply_prefer_type_name;
        }

        public String getApply_prefer_delay() {
            return apply_prefer_delay;
        }

        public void setApply_prefer_delay(String apply_prefer_delay) {
            this.apply_prefer_delay = apply_prefer_delay;
        }

        public String getCreate_user_name() {
            return create_user_name;
        }

        public void setCreate_user_name(String create_user_name) {
            this.create_user_name = create_user_name;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getJob_id() {
            return job_id;
        }

        public void setJob_id(String job_id) {
            this.job_id = job_id;
        }

        public String getLevel_id() {
            return level_id;
        }

        public void setLevel_id(String level_id) {
            this.level_id = level_id;
        }

        /**
         * approve_state and approve_result are separate fields, and nothing here keeps one
         * consistent with the other.
         */
        public String getApprove_state() {
            return approve_state;
        }

        public void setApprove_state(String approve_state) {
            this.approve_state = approve_state;
        }

        public String getApprove_result() {
            return approve_result;
        }

        public void setApprove_result(String approve_result) {
            this.approve_result = approve_result;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * approve_percent is returned as stored text, so any numeric use needs parsing, with null
         * and malformed values handled by the caller.
         */
        public String getApprove_percent() {
            return approve_percent;
        }

        /**
         * Overwrites the previous value outright, so when a mapper or caller sets it twice, the
         * later call wins.
         */
        public void setApprove_percent(String approve_percent) {
            this.approve_percent = approve_percent;
        }
    }
}
