/*
 * One row of the customer stock list: a customer id and name plus a total volume. Every field has
 * a setter, so rows can be built in code as well as filled from data.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * 客存管理列表的一行：客户及其总客存量
 */
public class KeCunGuanLi implements Serializable {
    private String customer_id;
    private String customer_name;
    /**
     * A double defaults to 0.0, so a row without a total shows zero rather than being empty.
     */
    private double total_rest_volume;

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

    public double getTotal_rest_volume() {
        return total_rest_volume;
    }

    public void setTotal_rest_volume(double total_rest_volume) {
        this.total_rest_volume = total_rest_volume;
    }
}
