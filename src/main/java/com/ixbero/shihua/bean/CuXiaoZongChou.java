/*
 * Carries one order request as seventeen String fields. It can be built empty and filled through
 * setters, or built all at once through the seventeen-argument constructor. Nothing is parsed or
 * checked: quantities, prices and amounts keep whatever text the caller gives, and null is
 * accepted everywhere. Fifteen of the fields have a getter and setter pair, while oil_price and
 * sale_price are written only by the full constructor.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class CuXiaoZongChou implements Serializable {

    private String goods_id;
    private String customer_id;
    private String manager_id;
    private String contact_tel;
    private String accept_branch;

    /**
     * buy_volume and total_amount are plain text, so the class never checks that an amount matches
     * a volume times a price; it does no arithmetic at all.
     */
    private String buy_volume;
    private String buy_store_id;
    private String total_amount;
    private String pay_mode;
    private String pay_company;

    /**
     * Set only through the full constructor, where sale_price is the eighth argument and oil_price
     * the ninth.
     */
    private String oil_price;
    private String sale_price;
    private String pay_account;
    private String invoice_type;

    private String referee_id;
    private String referee_unit;
    private String remark;

    /**
     * Leaves every field null; callers then use the setters, which cannot reach oil_price or
     * sale_price.
     */
    public CuXiaoZongChou() {
    }

    /**
     * Argument order differs from field order: after buy_store_id come sale_price, oil_price and
     * then total_amount, and pay_account and invoice_type follow pay_company. Every parameter is a
     * String, so swapping two arguments still compiles and silently stores each value in the
     * other's field; match calls against this parameter list, not against the field declarations.
     */
    public CuXiaoZongChou(String goods_id, String customer_id, String manager_id, String contact_tel, String accept_branch, String buy_volume, String buy_store_id, String sale_price, String oil_price, String total_amount, String pay_mode, String pay_company, String pay_account, String invoice_type, String referee_id, String referee_unit, String remark) {
        this.goods_id = goods_id;
        this.customer_id = customer_id;
        this.manager_id = manager_id;
        this.contact_tel = contact_tel;
        this.accept_branch = accept_branch;

        this.buy_volume = buy_volume;
        this.buy_store_id = buy_store_id;
        this.total_amount = total_amount;
        this.pay_mode = pay_mode;
        this.pay_company = pay_company;
        this.oil_price = oil_price;

        this.sale_price = sale_price;
        this.pay_account = pay_account;
        this.invoice_type = invoice_type;
        this.referee_id = referee_id;

        this.referee_unit = referee_unit;
        this.remark = remark;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public String getAccept_branch() {
        return accept_branch;
    }

    public void setAccept_branch(String accept_branch) {
        this.accept_branch = accept_branch;
    }

    public String getBuy_volume() {
        return buy_volume;
    }

    public void setBuy_volume(String buy_volume) {
        this.buy_volume = buy_volume;
    }

    public String getBuy_store_id() {
        return buy_store_id;
    }

    public void setBuy_store_id(String buy_store_id) {
        this.buy_store_id = buy_store_id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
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

    public String getReferee_id() {
        return referee_id;
    }

    public void setReferee_id(String referee_id) {
        this.referee_id = referee_id;
    }

    public String getReferee_unit() {
        return referee_unit;
    }

    public void setReferee_unit(String referee_unit) {
        this.referee_unit = referee_unit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
