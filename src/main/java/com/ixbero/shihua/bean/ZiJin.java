/*
 * Carries ten String values set through its only constructor, which can then be read and replaced
 * through pass-through getters and setters. There is no no-argument constructor. Nothing is
 * validated or converted, so an amount or date is stored and returned as the exact text passed in.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class ZiJin implements Serializable {
    private String customer_id;//客户id
    private String branch_code;//单位/部门
    private String fmis;        //fmis 模式
    private String pay_mode;
    private String pay_company;//收款主体
    private String pay_account;//收款账户
    /**
     * pay_amount is text, so summing or comparing amounts needs parsing by the caller. The caller
     * must also decide how to handle null or blank values.
     */
    private String pay_amount;//认款金额
    private String payment_time;//收款日期
    private String remark;//备注
    /**
     * Declared last among the fields, but taken as the ninth constructor argument, before remark.
     */
    private String is_forced_order;

    /**
     * Parameter order differs from field order at the end: is_forced_order is ninth and remark
     * tenth. Since all parameters are Strings, a call written in field order as (..., r, f)
     * compiles but stores r in is_forced_order and f in remark.
     */
    public ZiJin(String customer_id, String branch_code, String fmis, String pay_mode, String pay_company, String pay_account, String pay_amount, String payment_time, String is_forced_order, String remark) {
        this.customer_id = customer_id;
        this.branch_code = branch_code;
        this.fmis = fmis;
        this.pay_mode = pay_mode;
        this.pay_company = pay_company;
        this.pay_account = pay_account;
        this.pay_amount = pay_amount;
        this.payment_time = payment_time;
        this.is_forced_order = is_forced_order;
        this.remark = remark;
    }

    public String getIs_forced_order() {
        return is_forced_order;
    }

    public void setIs_forced_order(String is_forced_order) {
        this.is_forced_order = is_forced_order;
    }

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

    public String getFmis() {
        return fmis;
    }

    public void setFmis(String fmis) {
        this.fmis = fmis;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public String getPay_company() {
        return pay_company;
    }

    public void setPay_company(String pay_company) {
        this.pay_company = pay_company;
    }

    public String getPay_account() {
        return pay_account;
    }

    public void setPay_account(String pay_account) {
        this.pay_account = pay_account;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
