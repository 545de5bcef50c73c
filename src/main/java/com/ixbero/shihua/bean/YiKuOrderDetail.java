/*
 * Wraps one detailed order response in two parts: a status with code and message, and a data
 * record with the order's full field set, from IDs, type and approval fields through customer,
 * manager, oil, volumes, stores, tanker, price, address, estimated and actual distance and fare
 * figures, times, driver details, flags and transport company. Every value in the data record is a
 * String, so numbers and times are kept as text and must be parsed by the caller. The outer class
 * only stores the two nested objects and neither links nor checks their contents.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Both nested classes are Serializable too; default serialization of this object also writes data
 * and status, so a non-serializable nested type would make it throw NotSerializableException.
 */
public class YiKuOrderDetail implements Serializable{


    /**
     * status : {"code":0,"message":"获取成功"}
     */

    private DataBean data;
    /**
     * status and data are independent fields, and either is null until set, so callers should
     * check data before reading from it.
     */
    private StatusBean status;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    /**
     * Returns the stored DataBean itself, so changes made through it are seen through this wrapper
     * too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an outer instance and passed on alone.
     * The sample block shows numbers such as buy_volume 4.5 and take_volume 2, but the fields are
     * Strings, so any comparison or sum must parse them first, e.g. Double.parseDouble("4.5").
     */
    public static class DataBean implements Serializable {
        /**
         * order_type : 1
         * approve_state : 20
         * buy_oil_name : 92号汽油
         * buy_volume : 4.5
         * take_volume : 2
         * guess_distance : 7
         * guess_one_fare : 100
         * guess_trans_cost : 700
         * real_distance : 3
         * real_one_fare : 10
         * real_trans_cost : 200
         */

        private String order_id;
        /**
         * order_type and delivery_type are separate String codes; nothing in this class ties one
         * to the other.
         */
        private String order_type;
        private String delivery_type;
        private String create_user_name;
        private String create_time;
        private String approve_state;
        private String approve_result;
        private String approve_date;
        private String apply_order_no;
        private String customer_id;
        private String customer_name;
        private String manager_id;
        private String manager_name;
        private String contact_tel;
        private String accept_branch;
        private String buy_oil_name;
        private String buy_volume;
        /**
         * take_volume sits beside buy_volume, 2 against 4.5 in the sample; nothing here checks
         * that the taken amount stays within the bought one.
         */
        private String take_volume;
        private String buy_store_name;
        private String take_store_name;
        private String tanker_name;
        /**
         * Price is text as well, so a price times volume total must be computed after parsing both
         * values.
         */
        private String oil_price;
        private String buy_address;
        /**
         * Estimated figures: distance, unit fare, one fare and transport cost, with sample values
         * 7, 100 and 700 for distance, one fare and cost. The class only stores them and derives
         * none from another, so changing one does not update the rest.
         */
        private String guess_distance;
        private String guess_unit_fare;
        private String guess_one_fare;
        private String guess_trans_cost;
        /**
         * Actual figures follow the same four-field pattern as the estimates, with sample values
         * 3, 10 and 200; again nothing here computes one from another.
         */
        private String real_distance;
        private String real_unit_fare;
        private String real_one_fare;
        private String real_trans_cost;
        /**
         * schdule_time, store_time and arrive_time are stored as text in whatever format is
         * supplied; compare or sort them only after parsing.
         */
        private String schdule_time;
        private String store_time;
        private String arrive_time;
        private String driver_name;
        private String driver_id;
        private String driver_phone;
        private String plate_number;
        private String remark;
        /**
         * invoice_flag, confirm_flag and update_order_flag are String flags with no default, so
         * test them with String comparison and allow for null.
         */
        private String invoice_flag;
        private String confirm_flag;
        private String update_order_flag;
        private String trans_company;


        public String getTrans_company() {
            return trans_company;
        }

        public void setTrans_company(String trans_company) {
            this.trans_company = trans_company;
        }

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

        /**
         * Returns the raw text; when never set it is null, so Double.parseDouble(getBuy_volume())
         * throws NullPointerException, and a non-numeric value throws NumberFormatException.
         */
        public String getBuy_volume() {
            return buy_volume;
        }

        public void setBuy_volume(String buy_volume) {
            this.buy_volume = buy_volume;
        }

        public String getTake_volume() {
            return take_volume;
        }

        public void setTake_volume(String take_volume) {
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

        public String getOil_price() {
            return oil_price;
        }

        public void setOil_price(String oil_price) {
            this.oil_price = oil_price;
        }

        public String getBuy_address() {
            return buy_address;
        }

        public void setBuy_address(String buy_address) {
            this.buy_address = buy_address;
        }

        public String getGuess_distance() {
            return guess_distance;
        }

        public void setGuess_distance(String guess_distance) {
            this.guess_distance = guess_distance;
        }

        public String getGuess_unit_fare() {
            return guess_unit_fare;
        }

        public void setGuess_unit_fare(String guess_unit_fare) {
            this.guess_unit_fare = guess_unit_fare;
        }

        public String getGuess_one_fare() {
            return guess_one_fare;
        }

        public void setGuess_one_fare(String guess_one_fare) {
            this.guess_one_fare = guess_one_fare;
        }

        public String getGuess_trans_cost() {
            return guess_trans_cost;
        }

        public void setGuess_trans_cost(String guess_trans_cost) {
            this.guess_trans_cost = guess_trans_cost;
        }

        public String getReal_distance() {
            return real_distance;
        }

        public void setReal_distance(String real_distance) {
            this.real_distance = real_distance;
        }

        public String getReal_unit_fare() {
            return real_unit_fare;
        }

        public void setReal_unit_fare(String real_unit_fare) {
            this.real_unit_fare = real_unit_fare;
        }

        public String getReal_one_fare() {
            return real_one_fare;
        }

        public void setReal_one_fare(String real_one_fare) {
            this.real_one_fare = real_one_fare;
        }

        public String getReal_trans_cost() {
            return real_trans_cost;
        }

        public void setReal_trans_cost(String real_trans_cost) {
            this.real_trans_cost = real_trans_cost;
        }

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
    }

    /**
     * Holds the response status, sample code 0 with a success message. code is a String, so a
     * success test compares text, e.g. "0".equals(getCode()), not an int.
     */
    public static class StatusBean implements Serializable {
        /**
         * code : 0
         * message : 获取成功
         */

        private String code;
        private String message;

        /**
         * Returns null when no code was set, which a caller must handle apart from any real code.
         */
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
}
