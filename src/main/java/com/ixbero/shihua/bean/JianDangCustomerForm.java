/*
 * Holds one customer form as a mutable, serializable bean made of text fields and three lists. The
 * nested BankAccountListBean holds one remit name and bank account pair for each element of
 * bank_account_list. Each getter returns the stored reference, and each setter overwrites it
 * without any check. Every field starts as null, and no method here needs to be called before
 * another.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes that value, and instances serialized earlier then fail to
 * deserialize.
 */
public class JianDangCustomerForm implements Serializable {

    private String manager_id;
    private String customer_id;
    private String customer_name;
    private String unit_code;
    private String unit_name;
    private String unit_type;
    private String pay_mode;
    private String pay_company;
    private String pay_account;
    private String invoice_type;
    /**
     * This is kept as free text rather than a boolean, so the code accepts any string or null.
     * Callers must agree on which values mean yes.
     */
    private String is_first;
    /**
     * Serializing the form also writes each element of this list. That works because
     * BankAccountListBean implements Serializable, provided the List implementation that was
     * passed in is serializable too.
     */
    private List<BankAccountListBean> bank_account_list;
    /**
     * These strings are stored as given. Nothing checks for duplicates, blanks or null entries.
     */
    private List<String> customer_notification_list;
    private List<String> electronic_contract_list;

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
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

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getIs_first() {
        return is_first;
    }

    public void setIs_first(String is_first) {
        this.is_first = is_first;
    }

    /**
     * The returned list is the same object the setter received. Edits made through it by any
     * holder change this form's contents.
     */
    public List<BankAccountListBean> getBank_account_list() {
        return bank_account_list;
    }

    public void setBank_account_list(List<BankAccountListBean> bank_account_list) {
        this.bank_account_list = bank_account_list;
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

    /**
     * Because this nested class is static, it holds no reference to an enclosing form. It can be
     * created and serialized on its own.
     */
    public static class BankAccountListBean implements Serializable {

        private String remit_name;
        private String bank_account;

        public String getRemit_name() {
            return remit_name;
        }

        public void setRemit_name(String remit_name) {
            this.remit_name = remit_name;
        }

        public String getBank_account() {
            return bank_account;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }
    }
}
