/*
 * Holds one row describing an order's split status and volumes as plain fields with accessors. It
 * implements `Serializable` and has no logic. All fields are `String` except `buy_order_type`,
 * which is an `int`.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class FenDanList implements Serializable {
    private String order_id;
    /**
     * Split flag kept as text, not a `boolean`, so the caller decides which values mean split.
     */
    private String is_split;
    /**
     * Being a primitive `int`, it defaults to 0 and can never be null, so an unset value and a
     * real 0 cannot be told apart.
     */
    private int buy_order_type;
    private String buy_oil_type;
    /**
     * `buy_volume`, `real_rest_volume` and `can_split_volume` are unparsed text, and nothing here
     * checks that one is not larger than another.
     */
    private String buy_volume;
    private String real_rest_volume;
    private String can_split_volume;
    private String customer_id;
    private String customer_name;
    private String manager_name;
    /**
     * Creation time stays as text, so ordering rows by it needs parsing first.
     */
    private String create_time;
    private String apply_order_no;
    private String buy_store;
    private String accept_branch;

    /**
     * Accessors for `accept_branch` and `is_split` come first, out of field order; this does not
     * change behaviour.
     */
    public String getAccept_branch() {
        return accept_branch;
    }

    public void setAccept_branch(String accept_branch) {
        this.accept_branch = accept_branch;
    }

    public String getIs_split() {
        return is_split;
    }

    public void setIs_split(String is_split) {
        this.is_split = is_split;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Returns 0 when the setter was never called, unlike the `String` getters, which return null.
     */
    public int getBuy_order_type() {
        return buy_order_type;
    }

    public void setBuy_order_type(int buy_order_type) {
        this.buy_order_type = buy_order_type;
    }

    public String getBuy_oil_type() {
        return buy_oil_type;
    }

    public void setBuy_oil_type(String buy_oil_type) {
        this.buy_oil_type = buy_oil_type;
    }

    public String getBuy_volume() {
        return buy_volume;
    }

    public void setBuy_volume(String buy_volume) {
        this.buy_volume = buy_volume;
    }

    public String getReal_rest_volume() {
        return real_rest_volume;
    }

    public void setReal_rest_volume(String real_rest_volume) {
        this.real_rest_volume = real_rest_volume;
    }

    public String getCan_split_volume() {
        return can_split_volume;
    }

    public void setCan_split_volume(String can_split_volume) {
        this.can_split_volume = can_split_volume;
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

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getApply_order_no() {
        return apply_order_no;
    }

    public void setApply_order_no(String apply_order_no) {
        this.apply_order_no = apply_order_no;
    }

    public String getBuy_store() {
        return buy_store;
    }

    public void setBuy_store(String buy_store) {
        this.buy_store = buy_store;
    }
}
