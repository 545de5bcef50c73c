/*
 * Holds one customer record as thirteen fields: eleven Strings and two lists of Strings, with
 * plain getters and setters and a toString. Setters store values as given with no checks, and the
 * lists are kept by reference, not copied.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The class does not override equals or hashCode. Two instances with identical fields are
 * therefore unequal under equals and are kept as separate entries in a HashSet.
 */
public class ChooseKeHu implements Serializable {

    private String customer_id;
    private String customer_name;
    private String erp_code;
    private String invoice_type;
    /**
     * Spelled manage_id, unlike manager_id in the other beans. The getter and setter use the same
     * spelling, so any code that matches on this name must use manage_id.
     */
    private String manage_id;
    private String pay_account;
    private String pay_company;
    private String pay_mode;
    private String unit_code;
    private String unit_name;
    private String unit_type;
    /**
     * Both lists start null. Getters return the stored list, so edits made through the returned
     * reference change this object.
     */
    private List<String> customer_notification_list;
    private List<String> electronic_contract_list;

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

    public List<String> getCustomer_notification_list() {
        return customer_notification_list;
    }

    public void setCustomer_notification_list(List<String> customer_notification_list) {
        this.customer_notification_list = customer_notification_list;
    }

    public List<String> getElectronic_contract_list() {
        return electronic_contract_list;
    }

    public void setElectronic_contract_list(List<String> electronic_contract_list) {
        this.electronic_contract_list = electronic_contract_list;
    }

    public String getErp_code() {
        return erp_code;
    }

    public void setErp_code(String erp_code) {
        this.erp_code = erp_code;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getManage_id() {
        return manage_id;
    }

    public void setManage_id(String manage_id) {
        this.manage_id = manage_id;
    }

    public String getPay_account() {
        return pay_account;
    }

    public void setPay_account(String pay_account) {
        this.pay_account = pay_account;
    }

    public String getPay_company() {
        return pay_company;
    }

    public void setPay_company(String pay_company) {
        this.pay_company = pay_company;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public String getUnit_code() {
        return unit_code;
    }

    public void setUnit_code(String unit_code) {
        this.unit_code = unit_code;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getUnit_type() {
        return unit_type;
    }

    public void setUnit_type(String unit_type) {
        this.unit_type = unit_type;
    }



    /**
     * Builds the text by string concatenation, so a null field prints as the word null. A null
     * customer_id gives customer_id='null', which looks the same as the literal string "null".
     * Lists print through their own toString, for example [a, b], without quotes. Fields appear in
     * a different order from their declaration.
     */
    @Override
    public String toString() {
        return "ChooseKeHu{" +
                "customer_id='" + customer_id + '\'' +
                ", customer_name='" + customer_name + '\'' +
                ", customer_notification_list=" + customer_notification_list +
                ", electronic_contract_list=" + electronic_contract_list +
                ", erp_code='" + erp_code + '\'' +
                ", invoice_type='" + invoice_type + '\'' +
                ", manage_id='" + manage_id + '\'' +
                ", pay_account='" + pay_account + '\'' +
                ", pay_company='" + pay_company + '\'' +
                ", pay_mode='" + pay_mode + '\'' +
                ", unit_code='" + unit_code + '\'' +
                ", unit_name='" + unit_name + '\'' +
                ", unit_type='" + unit_type + '\'' +
                '}';
    }



}
