/*
 * One cell of a customer's stock detail, keyed by customer, branch, oil store and oil type, each
 * given as an id with its name. Every field has a getter and a setter. The remaining volume is a
 * float while the orderable and frozen volumes are Strings, so code that combines them must parse
 * the two text values first.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * 客存管理详情的一格：某分公司、油库、油品的客存量
 */
public class KeCunGuanLiDetail implements Serializable {
    /**
     * customer_id repeats on every cell, so cells of several customers can be told apart within
     * one list.
     */
    private String customer_id;
    private String branch_code;
    private String branch_name;
    private String store_id;
    private String store_name;
    private String oil_type;
    private String oil_name;
    /**
     * A float holds about seven significant digits. For example, 123456.789 stored here reads back
     * as 123456.79, and an absent value becomes 0.0.
     */
    private float rest_volume;
    private String can_order_volume;
    private String frozen_volume;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getBranch_code() {
        return branch_code;
    }

    public void setBranch_code(String branch_code) {
        this.branch_code = branch_code;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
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

    public String getOil_type() {
        return oil_type;
    }

    public void setOil_type(String oil_type) {
        this.oil_type = oil_type;
    }

    public String getOil_name() {
        return oil_name;
    }

    public void setOil_name(String oil_name) {
        this.oil_name = oil_name;
    }

    public float getRest_volume() {
        return rest_volume;
    }

    public void setRest_volume(float rest_volume) {
        this.rest_volume = rest_volume;
    }

    public String getCan_order_volume() {
        return can_order_volume;
    }

    public void setCan_order_volume(String can_order_volume) {
        this.can_order_volume = can_order_volume;
    }

    public String getFrozen_volume() {
        return frozen_volume;
    }

    public void setFrozen_volume(String frozen_volume) {
        this.frozen_volume = frozen_volume;
    }
}
