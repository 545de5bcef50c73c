/*
 * Wraps an order's detail in the same status/data layout as TiYouForm, using its own StatusBean
 * and DataBean classes. The DataBean holds parties, oil and store names, volumes, price, estimated
 * and actual transport figures as parallel guess_/real_ pairs, times and flags. Times and flags
 * are Strings, and the volumes, price and transport figures are doubles defaulting to 0.0. Every
 * member is a direct accessor with no validation or computation, so no fare or cost field is
 * derived from another here.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any structural change to this class alters the computed one.
 * Previously serialized instances then fail with InvalidClassException.
 */
public class TiYouOrderDetail implements Serializable {
    /**
     * Stays null until set, so code reading status fields must check it first.
     */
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
     * Has the same shape as TiYouForm.StatusBean but is a separate type. The two are not
     * assignable to each other, and converting means copying code and message one by one.
     */
    public static class StatusBean implements Serializable {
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
    }

    /**
     * Unset double fields read 0.0 and unset String fields read null, so numeric zero and absence
     * are not distinguishable here.
     */
    public static class DataBean implements Serializable {
        private String apply_order_no;
        private String customer_id;
        private String customer_name;
        private String manager_id;
        private String manager_name;
        private String contact_tel;
        private String accept_branch;
        private String buy_oil_name;
        /**
         * A double, while TiYouOrder keeps buy_volume as float. Copying from there widens the
         * stored float error: 0.1f arrives as 0.10000000149011612.
         */
        private double buy_volume;
        /**
         * Nothing checks take_volume against buy_volume; both setters accept any double.
         */
        private double take_volume;
        private String buy_store_name;
        private String take_store_name;
        private String tanker_name;
        /**
         * A binary double, so price times volume can show rounding drift, for example 0.1 * 3 =
         * 0.30000000000000004.
         */
        private double oil_price;
        private String buy_address;
        /**
         * The four guess_ values are set independently. Nothing recomputes guess_trans_cost when
         * guess_distance or guess_unit_fare changes, so a caller editing one must update the
         * others itself.
         */
        private double guess_distance;
        private double guess_unit_fare;
        private double guess_one_fare;
        private double guess_trans_cost;
        /**
         * The real_ values mirror the guess_ ones and are likewise never derived here. A
         * real_trans_cost of 0.0 alone cannot tell a missing figure from a zero cost.
         */
        private double real_distance;
        private double real_unit_fare;
        private double real_one_fare;
        private double real_trans_cost;
        /**
         * Times are kept as unparsed Strings in whatever format the setter received. Ordering them
         * by compareTo is lexical, so "9:00" sorts after "10:00".
         */
        private String schdule_time;
        private String store_time;
        private String arrive_time;
        private String driver_name;
        private String driver_phone;
        private String driver_id;
        private String plate_number;
        private String remark;
        /**
         * Flags are Strings that read null when unset, so write "x".equals(flag) rather than
         * flag.equals("x") to avoid a NullPointerException.
         */
        private String invoice_flag;
        private String ztjhh;
        private String i_type;
        private String i_feedback_time;
        private String deal_flag;
        private String order_id;
        private String order_type;
        /**
         * Kept as a String here but as a String in TiYouOrder too, so the values carry across
         * without conversion.
         */
        private String delivery_type;
        /**
         * This detail holds only the company value, with no name field, unlike TiYouForm.DataBean.
         */
        private String trans_company;
        private String create_user_name;
        private String create_time;
        /**
         * approve_state, approve_result and approve_date are separate Strings. Nothing keeps them
         * consistent, so an update to one does not touch the others.
         */
        private String approve_state;
        private String approve_result;
        private String approve_date;
        /**
         * update_order_flag and confirm_flag are plain Strings with no accepted-value check; any
         * value, including null, is stored.
         */
        private String update_order_flag;
        private String confirm_flag;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getDelivery_type() {
            return delivery_type;
        }

        /**
         * These trans_company accessors sit between delivery_type's getter and setter. Method
         * order has no effect on behavior.
         */
        public String getTrans_company() {
            return trans_company;
        }

        public void setTrans_company(String trans_company) {
            this.trans_company = trans_company;
        }

        public void setDelivery_type(String delivery_type) {
            this.delivery_type = delivery_type;
        }

        public String getCreate_user_name() {
            return create_user_name;
        }

        public void setCreate_user_name(String create_user_name) {
            this.create_user_name = create_user_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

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

        public String getApprove_date() {
            return approve_date;
        }

        public void setApprove_date(String approve_date) {
            this.approve_date = approve_date;
        }

        public String getApply_order_no() {
            return apply_order_no;
        }

        public void setApply_order_no(String apply_order_no) {
            this.apply_order_no = apply_order_no;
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

        public String getManager_id() {
            return manager_id;
        }

        public void setManager_id(String manager_id) {
            this.manager_id = manager_id;
        }

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }

        public String getContact_tel() {
            return contact_tel;
        }

        public void setContact_tel(String contact_tel) {
            this.contact_tel = contact_tel;
        }

        public String getAccept_branch() {
            return accept_branch;
        }

        public void setAccept_branch(String accept_branch) {
            this.accept_branch = accept_branch;
        }

        public String getBuy_oil_name() {
            return buy_oil_name;
        }

        public void setBuy_oil_name(String buy_oil_name) {
            this.buy_oil_name = buy_oil_name;
        }

        public double getBuy_volume() {
            return buy_volume;
        }

        public void setBuy_volume(double buy_volume) {
            this.buy_volume = buy_volume;
        }

        /**
         * Returns 0.0 when never set, not null.
         */
        public double getTake_volume() {
            return take_volume;
        }

        public void setTake_volume(double take_volume) {
            this.take_volume = take_volume;
        }

        public String getBuy_store_name() {
            return buy_store_name;
        }

        public void setBuy_store_name(String buy_store_name) {
            this.buy_store_name = buy_store_name;
        }

        public String getTake_store_name() {
            return take_store_name;
        }

        public void setTake_store_name(String take_store_name) {
            this.take_store_name = take_store_name;
        }

        public String getTanker_name() {
            return tanker_name;
        }

        public void setTanker_name(String tanker_name) {
            this.tanker_name = tanker_name;
        }

        public double getOil_price() {
            return oil_price;
        }

        public void setOil_price(double oil_price) {
            this.oil_price = oil_price;
        }

        public String getBuy_address() {
            return buy_address;
        }

        public void setBuy_address(String buy_address) {
            this.buy_address = buy_address;
        }

        public double getGuess_distance() {
            return guess_distance;
        }

        public void setGuess_distance(double guess_distance) {
            this.guess_distance = guess_distance;
        }

        public double getGuess_unit_fare() {
            return guess_unit_fare;
        }

        public void setGuess_unit_fare(double guess_unit_fare) {
            this.guess_unit_fare = guess_unit_fare;
        }

        public double getGuess_one_fare() {
            return guess_one_fare;
        }

        public void setGuess_one_fare(double guess_one_fare) {
            this.guess_one_fare = guess_one_fare;
        }

        public double getGuess_trans_cost() {
            return guess_trans_cost;
        }

        public void setGuess_trans_cost(double guess_trans_cost) {
            this.guess_trans_cost = guess_trans_cost;
        }

        public double getReal_distance() {
            return real_distance;
        }

        public void setReal_distance(double real_distance) {
            this.real_distance = real_distance;
        }

        public double getReal_unit_fare() {
            return real_unit_fare;
        }

        public void setReal_unit_fare(double real_unit_fare) {
            this.real_unit_fare = real_unit_fare;
        }

        public double getReal_one_fare() {
            return real_one_fare;
        }

        public void setReal_one_fare(double real_one_fare) {
            this.real_one_fare = real_one_fare;
        }

        /**
         * Returns 0.0 when never set, which is the same value as a real zero cost.
         */
        public double getReal_trans_cost() {
            return real_trans_cost;
        }

        public void setReal_trans_cost(double real_trans_cost) {
            this.real_trans_cost = real_trans_cost;
        }

        /**
         * Returns the String exactly as stored; no parsing or formatting happens here.
         */
        public String getSchdule_time() {
            return schdule_time;
        }

        public void setSchdule_time(String schdule_time) {
            this.schdule_time = schdule_time;
        }

        public String getStore_time() {
            return store_time;
        }

        public void setStore_time(String store_time) {
            this.store_time = store_time;
        }

        public String getArrive_time() {
            return arrive_time;
        }

        public void setArrive_time(String arrive_time) {
            this.arrive_time = arrive_time;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public String getDriver_phone() {
            return driver_phone;
        }

        public void setDriver_phone(String driver_phone) {
            this.driver_phone = driver_phone;
        }

        public String getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public String getPlate_number() {
            return plate_number;
        }

        public void setPlate_number(String plate_number) {
            this.plate_number = plate_number;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getInvoice_flag() {
            return invoice_flag;
        }

        public void setInvoice_flag(String invoice_flag) {
            this.invoice_flag = invoice_flag;
        }

        /**
         * Returns null when unset, so callers must guard before calling String methods on it.
         */
        public String getConfirm_flag() {
            return confirm_flag;
        }

        public void setConfirm_flag(String confirm_flag) {
            this.confirm_flag = confirm_flag;
        }

        public String getUpdate_order_flag() {
            return update_order_flag;
        }

        public void setUpdate_order_flag(String update_order_flag) {
            this.update_order_flag = update_order_flag;
        }

        /**
         * Returns null when unset, as do i_feedback_time and deal_flag.
         */
        public String getI_type() {
            return i_type;
        }

        public void setI_type(String i_type) {
            this.i_type = i_type;
        }

        public String getDeal_flag() {
            return deal_flag;
        }

        public void setDeal_flag(String deal_flag) {
            this.deal_flag = deal_flag;
        }

        public String getI_feedback_time() {
            return i_feedback_time;
        }

        public void setI_feedback_time(String i_feedback_time) {
            this.i_feedback_time = i_feedback_time;
        }

        public String getZtjhh() {
            return ztjhh;
        }

        public void setZtjhh(String ztjhh) {
            this.ztjhh = ztjhh;
        }
    }
}
