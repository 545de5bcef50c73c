/*
 * Holds one customer entry: id, name, branch code and name, an is_sign flag, and three rest
 * figures with mixed types. The rest figures are total_rest_volume and rest_amount as doubles and
 * total_rest_amount as text. Nothing computes the totals from other values. Each getter and setter
 * pair just reads or writes its own field.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class KeCunQianRen implements Serializable {

    private String customer_id;

    private String customer_name;

    /**
     * This defaults to 0.0 when never set, so a missing value looks the same as zero.
     */
    private double total_rest_volume;

    /**
     * This total is a String while rest_amount is a double. Comparing them needs
     * Double.parseDouble, which throws NumberFormatException on non-numeric text.
     */
    private String total_rest_amount;

    private double rest_amount;

    private String branch_code;

    private String branch_name;
    /**
     * This is a text flag, null until set. What counts as signed depends on the values callers
     * store.
     */
    private String is_sign;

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

    public String getTotal_rest_amount() {
        return total_rest_amount;
    }

    public void setTotal_rest_amount(String total_rest_amount) {
        this.total_rest_amount = total_rest_amount;
    }

    public double getRest_amount() {
        return rest_amount;
    }

    public void setRest_amount(double rest_amount) {
        this.rest_amount = rest_amount;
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

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }
}
