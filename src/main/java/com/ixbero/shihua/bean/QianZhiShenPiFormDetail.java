/*
 * Holds one response as two parts: a status block with a code, a message and a token string, and a
 * data block with the fields of a single approval record, including an image list. Every class
 * here only stores and returns values through plain getters and setters, with no checks or
 * conversions, so anything read back is exactly what was last set. All three classes implement
 * Serializable. The whole object graph can therefore pass through Java serialization, provided the
 * list put into imgs is itself serializable.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or renaming a field makes earlier serialized copies fail to deserialize.
 */
public class QianZhiShenPiFormDetail  implements Serializable {

    /**
     * Both parts start as null and stay null until set, so callers must check them before reading
     * into them.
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
     * Every value, including code, is kept as a String, so any check against a status code is a
     * string comparison made by the caller.
     */
    public static class StatusBean implements Serializable {

        private String code;
        private String message;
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
     * Most values are Strings, even those holding amounts, fares or distances, so parsing them
     * into numbers is left to whoever reads them.
     */
    public static class DataBean implements Serializable {

        private String approve_id;
        private String order_id;
        private String buy_address;
        private String buy_store;
        private String manager_name;
        private String approve_state;
        private String create_time;
        /**
         * An int, so an unset value reads as 0 and cannot be told apart from a real 0; the same
         * holds for level_id.
         */
        private int approve_percent;
        private String customer_level;
        private String customer_name;
        private String is_assess;
        private String job_Id;
        private int level_id;
        private String store_id;
        private String guess_distance;
        private String oil_ton_fare;
        private String trans_one_fare;
        private String trans_unit_fare;
        private String address_id;
        private String remark;
        /**
         * Holds whatever list reference was last passed to setImgs, and getImgs returns that same
         * reference, so edits made through it change this object; it stays null if never set.
         */
        private List<String> imgs;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCustomer_level() {
            return customer_level;
        }

        public void setCustomer_level(String customer_level) {
            this.customer_level = customer_level;
        }

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }

        public int getApprove_percent() {
            return approve_percent;
        }

        public void setApprove_percent(int approve_percent) {
            this.approve_percent = approve_percent;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getJob_Id() {
            return job_Id;
        }

        public void setJob_Id(String job_Id) {
            this.job_Id = job_Id;
        }

        public int getLevel_id() {
            return level_id;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public String getIs_assess() {
            return is_assess;
        }

        public void setIs_assess(String is_assess) {
            this.is_assess = is_assess;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getBuy_store() {
            return buy_store;
        }

        public void setBuy_store(String buy_store) {
            this.buy_store = buy_store;
        }

        public String getGuess_distance() {
            return guess_distance;
        }

        public void setGuess_distance(String guess_distance) {
            this.guess_distance = guess_distance;
        }

        public String getTrans_unit_fare() {
            return trans_unit_fare;
        }

        public void setTrans_unit_fare(String trans_unit_fare) {
            this.trans_unit_fare = trans_unit_fare;
        }

        public String getTrans_one_fare() {
            return trans_one_fare;
        }

        public void setTrans_one_fare(String trans_one_fare) {
            this.trans_one_fare = trans_one_fare;
        }

        public String getOil_ton_fare() {
            return oil_ton_fare;
        }

        public void setOil_ton_fare(String oil_ton_fare) {
            this.oil_ton_fare = oil_ton_fare;
        }

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getBuy_address() {
            return buy_address;
        }

        public void setBuy_address(String buy_address) {
            this.buy_address = buy_address;
        }

        public String getApprove_state() {
            return approve_state;
        }

        public void setApprove_state(String approve_state) {
            this.approve_state = approve_state;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }
}
