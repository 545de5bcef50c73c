/*
 * Holds one record of twenty-one Strings, filled through a single all-argument constructor and
 * then read or replaced through getters and setters. Prices, volume, share and total are all text,
 * and nothing here computes or cross-checks them. The class is Serializable.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Declares only the all-argument constructor, so no no-arg constructor exists. Java serialization
 * does not need one here, because the first non-serializable superclass, Object, has one.
 */
public class CuXiaoGouYou implements Serializable {
    private String goods_id;
    private String buy_order_type;
    private String buy_mode;
    private String customer_id;
    private String manager_id;
    private String contact_tel;
    private String accept_branch;
    private String buy_oil_type;
    /**
     * Quantities and amounts are Strings, so "10" and "10.0" are different values to equals even
     * though they mean the same number.
     */
    private String buy_volume;
    private String buy_share;
    private String buy_store_id;
    private String oil_price;
    private String sale_price;
    /**
     * total_amount is stored exactly as passed and never recomputed. With buy_volume "10" and
     * sale_price "7.5", a total_amount of "0" stays "0" rather than becoming 75.
     */
    private String total_amount;
    private String pay_mode;
    private String pay_company;
    private String pay_account;
    private String invoice_type;
    private String referee_id;
    private String referee_unit;
    private String remark;

    /**
     * All twenty-one parameters are Strings in field order. Swapping two neighbours, such as
     * oil_price and sale_price, still compiles and silently stores each value in the other's
     * field. Every argument, null included, is stored unchanged.
     */
    public CuXiaoGouYou(String goods_id, String buy_order_type, String buy_mode, String customer_id, String manager_id, String contact_tel, String accept_branch, String buy_oil_type, String buy_volume, String buy_share, String buy_store_id, String oil_price, String sale_price, String total_amount, String pay_mode, String pay_company, String pay_account, String invoice_type, String referee_id, String referee_unit, String remark) {
        this.goods_id = goods_id;
        this.buy_order_type = buy_order_type;
        this.buy_mode = buy_mode;
        this.customer_id = customer_id;
        this.manager_id = manager_id;
        this.contact_tel = contact_tel;
        this.accept_branch = accept_branch;
        this.buy_oil_type = buy_oil_type;
        this.buy_volume = buy_volume;
        this.buy_share = buy_share;
        this.buy_store_id = buy_store_id;
        this.oil_price = oil_price;
        this.sale_price = sale_price;
        this.total_amount = total_amount;
        this.pay_mode = pay_mode;
        this.pay_company = pay_company;
        this.pay_account = pay_account;
        this.invoice_type = invoice_type;
        this.referee_id = referee_id;
        this.referee_unit = referee_unit;
        this.remark = remark;
    }



    /**
     * The getters and setters follow a different order from the fields and the constructor, so
     * check the constructor signature, not this listing, for argument order.
     */
    public String getBuy_share() {
        return buy_share;
    }

    public void setBuy_share(String buy_share) {
        this.buy_share = buy_share;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getBuy_order_type() {
        return buy_order_type;
    }

    public void setBuy_order_type(String buy_order_type) {
        this.buy_order_type = buy_order_type;
    }

    public String getBuy_mode() {
        return buy_mode;
    }

    public void setBuy_mode(String buy_mode) {
        this.buy_mode = buy_mode;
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

    public String getBuy_store_id() {
        return buy_store_id;
    }

    public void setBuy_store_id(String buy_store_id) {
        this.buy_store_id = buy_store_id;
    }

    public String getOil_price() {
        return oil_price;
    }

    public void setOil_price(String oil_price) {
        this.oil_price = oil_price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    /**
     * pay_mode, pay_company, pay_account and invoice_type share their names with ChooseKeHu's
     * fields, but setting one here leaves any ChooseKeHu object untouched.
     */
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
