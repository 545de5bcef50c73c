/*
 * Flat Serializable record of eleven String fields linking an order to its job, approval state,
 * customer and accepting branch. Each field has a getter and setter and is null until set.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class DangAnOrder implements Serializable {
    private String order_id;
    private String job_id;
    /**
     * approve_id, level_id and approve_state are separate Strings, and nothing here keeps them
     * consistent with one another. Updating one leaves the others as they were.
     */
    private String approve_id;
    private String level_id;
    private String approve_state;
    /**
     * approve_percent is text, so arithmetic needs parsing. Double.parseDouble("50") gives 50.0,
     * while null or empty text throws at the parse, not here.
     */
    private String approve_percent;
    private String customer_id;
    private String customer_type_name;
    private String customer_name;
    private String accept_branch_name;
    /**
     * create_date is a String, so sorting compares characters: "10" orders before "9". Only text
     * of one fixed width sorts in numeric order.
     */
    private String create_date;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public String getApprove_id() {
        return approve_id;
    }

    public void setApprove_id(String approve_id) {
        this.approve_id = approve_id;
    }

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    public String getApprove_percent() {
        return approve_percent;
    }

    public void setApprove_percent(String approve_percent) {
        this.approve_percent = approve_percent;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_type_name() {
        return customer_type_name;
    }

    public void setCustomer_type_name(String customer_type_name) {
        this.customer_type_name = customer_type_name;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getAccept_branch_name() {
        return accept_branch_name;
    }

    public void setAccept_branch_name(String accept_branch_name) {
        this.accept_branch_name = accept_branch_name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }
}
