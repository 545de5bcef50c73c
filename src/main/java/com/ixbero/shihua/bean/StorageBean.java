/*
 * Holds the fee values tied to one order and customer, each through a plain getter and setter with
 * no checks; it is not Serializable.
 */
package com.ixbero.shihua.bean;

/**
 * Description ：各种费用的实体类
 */

public class StorageBean {
    private String customer_id;
    private String accept_unit_code;
    private String store_fees;
    private String order_id;
    /**
     * Prices, fees and amounts are Strings, so nothing here validates or parses them.
     */
    private String storage_price;
    private String add_price_amount;
    /**
     * A boxed Integer, unlike the int fields in other classes here, so it can be null; unboxing it
     * into an int while null throws NullPointerException.
     */
    private Integer storage_score;

    public String getStorage_price() {
        return storage_price;
    }

    public void setStorage_price(String storage_price) {
        this.storage_price = storage_price;
    }

    public Integer getStorage_score() {
        return storage_score;
    }

    public void setStorage_score(Integer storage_score) {
        this.storage_score = storage_score;
    }

    public String getAdd_price_amount() {
        return add_price_amount;
    }

    public void setAdd_price_amount(String add_price_amount) {
        this.add_price_amount = add_price_amount;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getAccept_unit_code() {
        return accept_unit_code;
    }

    public void setAccept_unit_code(String accept_unit_code) {
        this.accept_unit_code = accept_unit_code;
    }

    public String getStore_fees() {
        return store_fees;
    }

    public void setStore_fees(String store_fees) {
        this.store_fees = store_fees;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
