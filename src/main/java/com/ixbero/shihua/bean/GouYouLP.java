/*
 * Collects the values for one purchase submission, all held as Strings. There is no no-argument
 * constructor, so code creates an instance through one of three constructors. All three take the
 * same seventeen leading values in the same order. The 19-argument form adds buy_address and
 * trans_company, and the 20-argument form adds coupon_id, discount_amount and discount_price. No
 * constructor fills both extra groups, so the other group stays null unless its setters are called
 * afterwards. Nothing computes or checks a value: total_amount, prices and volume are stored
 * exactly as passed.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * The class declares no serialVersionUID, so the computed one changes whenever fields change, and
 * older serialized forms then stop loading.
 */
public class GouYouLP implements Serializable{
    private String  customer_id;  //客户id type sting  M
    private String  manager_id;//客户经理id   type sting  M
    private String contact_tel;     // 联系方式     type sting  MA
    private String accept_branch;   // 承接方   type sting  M
    private String  buy_oil_type;//购油品种   type sting  M
    /**
     * This is a String here, while GYOrder keeps its buy_volume as a double, so moving a value
     * between the two needs explicit parsing or formatting.
     */
    private String  buy_volume;//购油数量     type sting   M
    private String  buy_store_id;//购油门店   type sting   M
    private String sale_price;   //销售价
    private String  oil_price;//当前油品的市场价格   type sting   M
    /**
     * The total is stored as passed. It is never derived from sale_price and buy_volume, so it can
     * disagree with them if a caller sets them inconsistently.
     */
    private String  total_amount;//总金额       type sting   M
    private String  pay_mode;//付款方式         type sting   M
    private String pay_company;  //付款单位    type sting   M
    private String  pay_account;//付款账号       type sting  M
    private String  invoice_type;//发票类型   type sting  M
    private String referee_id;  //推荐人id     type sting  M
    private String referee_unit;   // 推荐人单位  type sting  M
    private String remark;    //备注             type sting  M
    /**
     * Only the 19-argument constructor or setBuy_address sets this; the other constructors leave
     * it null.
     */
    private String buy_address;
    private String trans_company;
    /**
     * Only the 20-argument constructor or setCoupon_id sets this; the 17- and 19-argument
     * constructors leave it, discount_amount and discount_price null.
     */
    private String coupon_id;
    private String discount_amount;
    private String discount_price;

    public String getBuy_address() {
        return buy_address;
    }

    public void setBuy_address(String buy_address) {
        this.buy_address = buy_address;
    }

    public String getTrans_company() {
        return trans_company;
    }

    public void setTrans_company(String trans_company) {
        this.trans_company = trans_company;
    }

    /**
     * Leaves buy_address, trans_company, coupon_id, discount_amount and discount_price null. Every
     * parameter is a String, so passing two values in the wrong order still compiles and quietly
     * stores them in the wrong fields.
     */
    public GouYouLP(String customer_id, String manager_id, String contact_tel, String accept_branch, String buy_oil_type,
                    String buy_volume, String buy_store_id, String sale_price, String oil_price, String total_amount,
                    String pay_mode, String pay_company, String pay_account, String invoice_type, String referee_id,
                    String referee_unit, String remark) {
        this.customer_id = customer_id;
        this.manager_id = manager_id;
        this.contact_tel = contact_tel;
        this.accept_branch = accept_branch;
        this.buy_oil_type = buy_oil_type;
        this.buy_volume = buy_volume;
        this.buy_store_id = buy_store_id;
        this.sale_price = sale_price;
        this.oil_price = oil_price;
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
     * Overload resolution picks this form over the coupon form by its argument count of 19 against
     * 20. It fills buy_address and trans_company and leaves the coupon and discount fields null.
     */
    public GouYouLP(String customer_id, String manager_id, String contact_tel, String accept_branch, String buy_oil_type,
                    String buy_volume, String buy_store_id, String sale_price, String oil_price, String total_amount,
                    String pay_mode, String pay_company, String pay_account, String invoice_type, String referee_id,
                    String referee_unit, String remark, String buy_address, String trans_company) {
        this.customer_id = customer_id;
        this.manager_id = manager_id;
        this.contact_tel = contact_tel;
        this.accept_branch = accept_branch;
        this.buy_oil_type = buy_oil_type;
        this.buy_volume = buy_volume;
        this.buy_store_id = buy_store_id;
        this.sale_price = sale_price;
        this.oil_price = oil_price;
        this.total_amount = total_amount;
        this.pay_mode = pay_mode;
        this.pay_company = pay_company;
        this.pay_account = pay_account;
        this.invoice_type = invoice_type;
        this.referee_id = referee_id;
        this.referee_unit = referee_unit;
        this.remark = remark;
        this.buy_address = buy_address;
        this.trans_company = trans_company;
    }

    /**
     * This form fills coupon_id, discount_amount and discount_price after the shared seventeen
     * values and leaves buy_address and trans_company null. Use setBuy_address and
     * setTrans_company if both groups are needed.
     */
    public GouYouLP(String customer_id, String manager_id, String contact_tel, String accept_branch, String buy_oil_type,
                    String buy_volume, String buy_store_id, String sale_price, String oil_price, String total_amount,
                    String pay_mode, String pay_company, String pay_account, String invoice_type, String referee_id,
                    String referee_unit, String remark, String coupon_id, String discount_amount, String discount_price) {
        this.customer_id = customer_id;
        this.manager_id = manager_id;
        this.contact_tel = contact_tel;
        this.accept_branch = accept_branch;
        this.buy_oil_type = buy_oil_type;
        this.buy_volume = buy_volume;
        this.buy_store_id = buy_store_id;
        this.sale_price = sale_price;
        this.oil_price = oil_price;
        this.total_amount = total_amount;
        this.pay_mode = pay_mode;
        this.pay_company = pay_company;
        this.pay_account = pay_account;
        this.invoice_type = invoice_type;
        this.referee_id = referee_id;
        this.referee_unit = referee_unit;
        this.remark = remark;
        this.coupon_id = coupon_id;
        this.discount_amount = discount_amount;
        this.discount_price = discount_price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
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

    public String getTotal_amount() {
        return total_amount;
    }

    /**
     * Changing the total does not adjust sale_price, buy_volume or the discount fields, and
     * changing those does not update it either.
     */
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

    /**
     * The remark is stored as given; null and empty text are both accepted.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
