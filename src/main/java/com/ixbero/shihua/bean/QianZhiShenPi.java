/*
 * Holds one record keyed by order and approve ids. It has identifiers, names and fare values as
 * strings, two int values, and lists of oil stores, transport companies and image strings. The
 * nested OilStoreListBean and TransCompanyListBean describe the list items and are Serializable,
 * so the whole record can go through Java serialization. Getters return the stored references and
 * setters replace them; nothing is validated, copied or computed.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class QianZhiShenPi implements Serializable{

    /**
     * Fields and accessors are interleaved. is_old_data and customer_id get accessors before the
     * main field block, and the customer_id field is declared further down, which Java permits.
     */
    private String is_old_data;

    public String getIs_old_data() {
        return is_old_data;
    }

    public void setIs_old_data(String is_old_data) {
        this.is_old_data = is_old_data;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }


    /**
     * The list fields start null, not empty, so code iterating oil_store_list, trans_company_list
     * or imgs needs a null check first.
     */
    private List<OilStoreListBean> oil_store_list;
    private String order_id;
    private String approve_id;
    private String accept_branch;
    private String customer_id;
    private String customer_name;
    private String customer_level;
    private String manager_name;
    /**
     * approve_percent and level_id are primitive ints, so unset values read as 0 and cannot be
     * told apart from a real 0. All other scalar fields here are Strings that read as null when
     * unset.
     */
    private int approve_percent;
    private String create_time;
    private String job_id;
    private int level_id;
    private String is_assess;
    /**
     * store_id and guess_distance also exist inside each OilStoreListBean. They are independent
     * values, so setting the record's store_id does not select or change any list entry.
     */
    private String store_id;
    private String buy_store;
    private String guess_distance;
    /**
     * Fare and distance values are text that nothing here parses. A value like "12.5" stays a
     * string until a caller converts it, and a malformed one fails only there.
     */
    private String trans_unit_fare;
    private String trans_one_fare;
    private String oil_ton_fare;
    private String address_id;
    private String buy_address;
    private String approve_state;
    private List<String> imgs;

    /**
     * getTrans_company_list returns the stored list itself, so adding to it changes this record
     * without calling the setter.
     */
    public List<TransCompanyListBean> getTrans_company_list() {
        return trans_company_list;
    }

    public void setTrans_company_list(List<TransCompanyListBean> trans_company_list) {
        this.trans_company_list = trans_company_list;
    }

    private List<TransCompanyListBean> trans_company_list;

    public List<OilStoreListBean> getOil_store_list() {
        return oil_store_list;
    }

    public void setOil_store_list(List<OilStoreListBean> oil_store_list) {
        this.oil_store_list = oil_store_list;
    }

    public String getAccept_branch() {
        return accept_branch;
    }

    public void setAccept_branch(String accept_branch) {
        this.accept_branch = accept_branch;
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

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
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

    /**
     * This shares its simple name with QianZhiShenPiForm.OilStoreListBean but has different
     * fields: guess_distance and up_amount instead of store_address. References must therefore
     * name the right outer class or import.
     */
    public static class OilStoreListBean implements Serializable{
        private String store_id;
        private String store_name;
        private String guess_distance;
        /**
         * up_amount is a primitive float, so it reads 0.0f when never set.
         */
        private float up_amount;

        public float getUp_amount() {
            return up_amount;
        }

        public void setUp_amount(float up_amount) {
            this.up_amount = up_amount;
        }

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getGuess_distance() {
            return guess_distance;
        }

        public void setGuess_distance(String guess_distance) {
            this.guess_distance = guess_distance;
        }
    }
    /**
     * This is the item type for trans_company_list: an id and a name, stored as given.
     */
    public static class TransCompanyListBean implements Serializable{

        private String company_id;
        private String company_name;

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
    }
}
