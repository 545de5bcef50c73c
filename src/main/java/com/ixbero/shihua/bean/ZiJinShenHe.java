/*
 * One funds approval entry: order, job, approval and level ids, approval state, remark, a
 * wholesale-or-retail flag, customer, fmis, pay mode, amount, branch, i_type, creation time and
 * approval percentage. Every field is text with a getter and a setter, so the object can be filled
 * from data or built and changed in code. Serializable lets it be passed whole.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class ZiJinShenHe implements Serializable {
    private String order_id;
    private String job_id;
    private String approve_id;
    private String level_id;
    /**
     * The state is free text and the setter does no checking, so any value is accepted and
     * comparisons are string matches.
     */
    private String approve_state;
    private String remark;
    /**
     * This flag is kept as text, and null means it was never set, which is a separate case from
     * any value the answer gives.
     */
    private String is_wholesale_retail;
    private String customer_name;
    private String fmis;
    private String pay_mode_name;
    /**
     * The amount is text, so its formatting is kept as received, but sums need parsing. Null means
     * it was never filled.
     */
    private String pay_amount;
    private String branch_name;
    private String i_type;
    private String create_time;
    /**
     * The percentage text must be parsed by whatever draws progress from it, and it is null until
     * set.
     */
    private String approve_percent;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIs_wholesale_retail() {
        return is_wholesale_retail;
    }

    public void setIs_wholesale_retail(String is_wholesale_retail) {
        this.is_wholesale_retail = is_wholesale_retail;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getFmis() {
        return fmis;
    }

    public void setFmis(String fmis) {
        this.fmis = fmis;
    }

    public String getPay_mode_name() {
        return pay_mode_name;
    }

    public void setPay_mode_name(String pay_mode_name) {
        this.pay_mode_name = pay_mode_name;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getI_type() {
        return i_type;
    }

    public void setI_type(String i_type) {
        this.i_type = i_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getApprove_percent() {
        return approve_percent;
    }

    public void setApprove_percent(String approve_percent) {
        this.approve_percent = approve_percent;
    }
}
