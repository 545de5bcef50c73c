/*
 * Holds one purchase order's values as plain strings, with a getter and a setter for every field,
 * so an instance can travel through Java serialization. Six overloaded constructors fill the same
 * core fields. They differ in which of the three fare fields (package_price, trans_unit_fare or
 * trans_one_fare) they take from an argument, in whether they take coupon_id, discount_amount and
 * discount_price, and in where their boolean parameters sit. Fields a constructor does not fill
 * stay null until a setter is called. Nothing here parses or checks the values, so empty or
 * malformed text is kept exactly as passed.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * All 36 fields are String, so default serialization covers the whole object. Values that look
 * numeric, such as buy_volume or oil_price, are never converted to numbers in this class.
 */
public class NewGouYouYP1 implements Serializable {

    private String customer_id;
    private String manager_id;
    private String contact_tel;
    private String accept_branch;
    private String buy_oil_type;
    private String buy_volume;
    private String tanker_type;
    private String buy_store_id;
    private String oil_price;
    private String buy_address;
    private String guess_distance;
    /**
     * Only the fifth and sixth constructors take this field from an argument, the twelfth one. The
     * first four each take a parameter with this name but assign null here.
     */
    private String trans_unit_fare;
    /**
     * Only the second and fourth constructors take this field from an argument, the twelfth one.
     * Every other constructor assigns null.
     */
    private String package_price;
    /**
     * Only the first and third constructors take this field from an argument, the thirteenth one.
     * The other four assign null.
     */
    private String trans_one_fare;
    private String trans_cost;
    private String sale_price;
    /**
     * No field is computed from another. total_amount is whatever the caller passes and is not
     * derived from buy_volume, oil_price, trans_cost or any discount.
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
     * Together with discount_amount and discount_price, this field is filled only by the third,
     * fourth and sixth constructors. The first, second and fifth leave all three at their null
     * default.
     */
    private String coupon_id;
    private String discount_amount;
    private String discount_price;
    /**
     * Every constructor copies this field and the eight fields declared after it from arguments,
     * in the same relative order.
     */
    private String trans_cost_type;
    private String trans_fee_cost;
    private String trans_fee_unit_price;
    private String oil_ton_fare;
    private String trans_company;
    private String goods_id;
    private String buy_mode;
    private String buy_order_type;
    private String buy_share;

    // The boolean parameters are not stored; they only tell the overloads apart.
    public NewGouYouYP1(String customer_id, String manager_id, String contact_tel,
                        String accept_branch, String buy_oil_type, String buy_volume,
                        String tanker_type, String buy_store_id, String oil_price,
                        String buy_address, String guess_distance, String trans_unit_fare,
                        String trans_one_fare, String trans_cost, String sale_price,
                        String total_amount, String pay_mode, String pay_company,
                        String pay_account, String invoice_type, String referee_id,
                        String referee_unit, String remark, boolean is_self,
                        String trans_cost_type, String trans_fee_cost,String trans_fee_unit_price, boolean isDelivery,String oil_ton_fare, String trans_company,String goods_id,String buy_mode,String buy_order_type,String buy_share) {
        // In the first constructor the twelfth argument, named trans_unit_fare, is never read. The
        // thirteenth argument becomes trans_one_fare, and the coupon fields are left untouched.
        this.customer_id = customer_id;
        this.manager_id = manager_id;
        this.contact_tel = contact_tel;
        this.accept_branch = accept_branch;
        this.buy_oil_type = buy_oil_type;
        this.buy_volume = buy_volume;
        this.tanker_type = tanker_type;
        this.buy_store_id = buy_store_id;
        this.oil_price = oil_price;
        this.buy_address = buy_address;
        this.guess_distance = guess_distance;
        // These explicit nulls mean this overload always yields an order whose only fare value is
        // trans_one_fare.
        this.package_price = null;
        this.trans_unit_fare = null;
        this.trans_one_fare = trans_one_fare;


        this.trans_cost = trans_cost;
        this.sale_price = sale_price;
        this.total_amount = total_amount;
        this.pay_mode = pay_mode;
        this.pay_company = pay_company;
        this.pay_account = pay_account;
        this.invoice_type = invoice_type;
        this.referee_id = referee_id;
        this.referee_unit = referee_unit;
        this.remark = remark;

        this.trans_cost_type = trans_cost_type;
        this.trans_fee_cost = trans_fee_cost;
        this.trans_fee_unit_price = trans_fee_unit_price;
        this.oil_ton_fare = oil_ton_fare;
        this.trans_company = trans_company;
        this.goods_id = goods_id;
        this.buy_mode = buy_mode;
        this.buy_order_type = buy_order_type;
        this.buy_share = buy_share;
    }

    /**
     * This has the same leading layout as the first constructor, but the twelfth string now means
     * package_price and the thirteenth, named trans_unit_fare, is not read. Both overloads take 34
     * arguments, so the compiler tells them apart by where the booleans sit. A call with booleans
     * in positions 24 and 25 binds here, while booleans in positions 24 and 28 bind to the first.
     */
    public NewGouYouYP1(String customer_id, String manager_id, String contact_tel,
                        String accept_branch, String buy_oil_type, String buy_volume,
                        String tanker_type, String buy_store_id, String oil_price,
                        String buy_address, String guess_distance, String package_price,
                        String trans_unit_fare, String trans_cost, String sale_price,
                        String total_amount, String pay_mode, String pay_company,
                        String pay_account, String invoice_type, String referee_id,
                        String referee_unit, String remark, boolean flag, boolean isDelivery,
                        String trans_cost_type, String trans_fee_cost,String trans_fee_unit_price,  String oil_ton_fare, String trans_company,String goods_id,String buy_mode,String buy_order_type,String buy_share) {
        this.customer_id = customer_id;
        this.manager_id = manager_id;
        this.contact_tel = contact_tel;
        this.accept_branch = accept_branch;
        this.buy_oil_type = buy_oil_type;
        this.buy_volume = buy_volume;
        this.tanker_type = tanker_type;
        this.buy_store_id = buy_store_id;
        this.oil_price = oil_price;
        this.buy_address = buy_address;
        this.guess_distance = guess_distance;
        // package_price keeps the twelfth argument. The next two lines force trans_unit_fare and
        // trans_one_fare to null whatever was passed.
        this.package_price = package_price;
        this.trans_unit_fare = null;
        this.trans_one_fare = null;
        this.trans_cost = trans_cost;
        this.sale_price = sale_price;
        this.total_amount = total_amount;
        this.pay_mode = pay_mode;
        this.pay_company = pay_company;
        this.pay_account = pay_account;
        this.invoice_type = invoice_type;
        this.referee_id = referee_id;
        this.referee_unit = referee_unit;
        this.remark = remark;

        this.trans_cost_type = trans_cost_type;
        this.trans_fee_cost = trans_fee_cost;
        this.trans_fee_unit_price = trans_fee_unit_price;
        this.oil_ton_fare = oil_ton_fare;
        this.trans_company = trans_company;
        this.goods_id = goods_id;
        this.buy_mode = buy_mode;
        this.buy_order_type = buy_order_type;
        this.buy_share = buy_share;
    }

    /**
     * The third constructor takes 38 arguments: the first constructor's layout, with a boolean
     * after remark followed by coupon_id, discount_amount and discount_price. Fares are handled as
     * in the first, so only trans_one_fare survives.
     */
    public NewGouYouYP1(String customer_id, String manager_id, String contact_tel,
                        String accept_branch, String buy_oil_type, String buy_volume,
                        String tanker_type, String buy_store_id, String oil_price,
                        String buy_address, String guess_distance, String trans_unit_fare,
                        String trans_one_fare, String trans_cost, String sale_price,
                        String total_amount, String pay_mode, String pay_company,
                        String pay_account, String invoice_type, String referee_id,
                        String referee_unit, String remark, boolean flag, String coupon_id,
                        String discount_amount, String discount_price, boolean is_self,
                        String trans_cost_type, String trans_fee_cost,String trans_fee_unit_price, boolean isDelivery,String oil_ton_fare, String trans_company,String goods_id,String buy_mode,String buy_order_type,String buy_share) {
        this.customer_id = customer_id;
        this.manager_id = manager_id;
        this.contact_tel = contact_tel;
        this.accept_branch = accept_branch;
        this.buy_oil_type = buy_oil_type;
        this.buy_volume = buy_volume;
        this.tanker_type = tanker_type;
        this.buy_store_id = buy_store_id;
        this.oil_price = oil_price;
        this.buy_address = buy_address;
        this.guess_distance = guess_distance;
        this.package_price = null;
        this.trans_unit_fare = null;
        this.trans_one_fare = trans_one_fare;
        this.trans_cost = trans_cost;
        this.sale_price = sale_price;
        this.total_amount = total_amount;
        this.pay_mode = pay_mode;
        this.pay_company = pay_company;
        this.pay_account = pay_account;
        this.invoice_type = invoice_type;
        this.referee_id = referee_id;
        this.referee_unit = referee_unit;
        this.remark = remark;

        // The coupon values are stored as given. Nothing checks that discount_amount or
        // discount_price match coupon_id or reduce total_amount.
        this.coupon_id = coupon_id;
        this.discount_amount = discount_amount;
        this.discount_price = discount_price;

        this.trans_cost_type = trans_cost_type;
        this.trans_fee_cost = trans_fee_cost;
        this.trans_fee_unit_price = trans_fee_unit_price;
        this.oil_ton_fare = oil_ton_fare;
        this.trans_company = trans_company;
        this.goods_id = goods_id;
        this.buy_mode = buy_mode;
        this.buy_order_type = buy_order_type;
        this.buy_share = buy_share;

    }

    /**
     * The fourth constructor takes 39 arguments and handles fares like the second: package_price
     * is kept and the other two fares are null. It also stores the three coupon fields. None of
     * its four booleans is read.
     */
    public NewGouYouYP1(String customer_id, String manager_id, String contact_tel,
                        String accept_branch, String buy_oil_type, String buy_volume,
                        String tanker_type, String buy_store_id, String oil_price,
                        String buy_address, String guess_distance, String package_price,
                        String trans_unit_fare, String trans_cost, String sale_price,
                        String total_amount, String pay_mode, String pay_company,
                        String pay_account, String invoice_type, String referee_id,
                        String referee_unit, String remark, boolean flag, boolean otherFlag, String coupon_id,
                        String discount_amount, String discount_price, boolean isDelivery, boolean is_self,
                        String trans_cost_type, String trans_fee_cost,String trans_fee_unit_price, String oil_ton_fare, String trans_company,String goods_id,String buy_mode,String buy_order_type,String buy_share) {
        this.customer_id = customer_id;
        this.manager_id = manager_id;
        this.contact_tel = contact_tel;
        this.accept_branch = accept_branch;
        this.buy_oil_type = buy_oil_type;
        this.buy_volume = buy_volume;
        this.tanker_type = tanker_type;
        this.buy_store_id = buy_store_id;
        this.oil_price = oil_price;
        this.buy_address = buy_address;
        this.guess_distance = guess_distance;
        this.package_price = package_price;
        this.trans_unit_fare = null;
        this.trans_one_fare = null;
        this.trans_cost = trans_cost;
        this.sale_price = sale_price;
        this.total_amount = total_amount;
        this.pay_mode = pay_mode;
        this.pay_company = pay_company;
        this.pay_account = pay_account;
        this.invoice_type = invoice_type;
        this.referee_id = referee_id;
        this.referee_unit = referee_unit;
        this.remark = remark;

        // These are the same coupon assignments as in the third constructor. The two coupon-taking
        // overloads differ only in which fare field keeps its argument.
        this.coupon_id = coupon_id;
        this.discount_amount = discount_amount;
        this.discount_price = discount_price;

        this.trans_cost_type = trans_cost_type;
        this.trans_fee_cost = trans_fee_cost;
        this.trans_fee_unit_price = trans_fee_unit_price;
        this.oil_ton_fare = oil_ton_fare;
        this.trans_company = trans_company;
        this.goods_id = goods_id;
        this.buy_mode = buy_mode;
        this.buy_order_type = buy_order_type;
        this.buy_share = buy_share;

    }

    /**
     * The fifth constructor takes 33 arguments and has a single boolean. It stores trans_unit_fare
     * from the twelfth argument. The thirteenth argument, named trans_one_fare, is not read.
     */
    public NewGouYouYP1(String customer_id, String manager_id, String contact_tel,
                        String accept_branch, String buy_oil_type, String buy_volume,
                        String tanker_type, String buy_store_id, String oil_price,
                        String buy_address, String guess_distance, String trans_unit_fare,
                        String trans_one_fare, String trans_cost, String sale_price,
                        String total_amount, String pay_mode, String pay_company,
                        String pay_account, String invoice_type, String referee_id,
                        String referee_unit, String remark,
                        String trans_cost_type, String trans_fee_cost,String trans_fee_unit_price, boolean isDelivery,String oil_ton_fare, String trans_company,String goods_id,String buy_mode,String buy_order_type,String buy_share) {
        this.customer_id = customer_id;
        this.manager_id = manager_id;
        this.contact_tel = contact_tel;
        this.accept_branch = accept_branch;
        this.buy_oil_type = buy_oil_type;
        this.buy_volume = buy_volume;
        this.tanker_type = tanker_type;
        this.buy_store_id = buy_store_id;
        this.oil_price = oil_price;
        this.buy_address = buy_address;
        this.guess_distance = guess_distance;
        // The explicit nulls make the stored fare depend only on which overload was chosen, not on
        // what was passed in the other fare positions.
        this.package_price = null;
        this.trans_unit_fare = trans_unit_fare;
        this.trans_one_fare =null;


        this.trans_cost = trans_cost;
        this.sale_price = sale_price;
        this.total_amount = total_amount;
        this.pay_mode = pay_mode;
        this.pay_company = pay_company;
        this.pay_account = pay_account;
        this.invoice_type = invoice_type;
        this.referee_id = referee_id;
        this.referee_unit = referee_unit;
        this.remark = remark;

        this.trans_cost_type = trans_cost_type;
        this.trans_fee_cost = trans_fee_cost;
        this.trans_fee_unit_price = trans_fee_unit_price;
        this.oil_ton_fare = oil_ton_fare;
        this.trans_company = trans_company;
        this.goods_id = goods_id;
        this.buy_mode = buy_mode;
        this.buy_order_type = buy_order_type;
        this.buy_share = buy_share;

    }

    /**
     * The sixth constructor takes 36 arguments and handles fares like the fifth. Its coupon fields
     * come straight after remark with no boolean before them, which keeps its signature distinct
     * from the third constructor's.
     */
    public NewGouYouYP1(String customer_id, String manager_id, String contact_tel,
                        String accept_branch, String buy_oil_type, String buy_volume,
                        String tanker_type, String buy_store_id, String oil_price,
                        String buy_address, String guess_distance, String trans_unit_fare,
                        String trans_one_fare, String trans_cost, String sale_price,
                        String total_amount, String pay_mode, String pay_company,
                        String pay_account, String invoice_type, String referee_id,
                        String referee_unit, String remark, String coupon_id,
                        String discount_amount, String discount_price,
                        String trans_cost_type, String trans_fee_cost,String trans_fee_unit_price, boolean isDelivery,String oil_ton_fare, String trans_company,String goods_id,String buy_mode,String buy_order_type,String buy_share) {
        this.customer_id = customer_id;
        this.manager_id = manager_id;
        this.contact_tel = contact_tel;
        this.accept_branch = accept_branch;
        this.buy_oil_type = buy_oil_type;
        this.buy_volume = buy_volume;
        this.tanker_type = tanker_type;
        this.buy_store_id = buy_store_id;
        this.oil_price = oil_price;
        this.buy_address = buy_address;
        this.guess_distance = guess_distance;
        this.package_price = null;
        this.trans_unit_fare = trans_unit_fare;
        this.trans_one_fare =null;


        this.trans_cost = trans_cost;
        this.sale_price = sale_price;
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

        this.trans_cost_type = trans_cost_type;
        this.trans_fee_cost = trans_fee_cost;
        this.trans_fee_unit_price = trans_fee_unit_price;
        this.oil_ton_fare = oil_ton_fare;
        this.trans_company = trans_company;
        this.goods_id = goods_id;
        this.buy_mode = buy_mode;
        this.buy_order_type = buy_order_type;
        this.buy_share = buy_share;

    }

    
    public String getCustomer_id() {
        return customer_id;
    }

    /**
     * Every setter overwrites its field without validation. A setter can therefore also replace a
     * null that a constructor assigned, for example giving trans_unit_fare a value after the first
     * constructor.
     */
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

    public String getTanker_type() {
        return tanker_type;
    }

    public void setTanker_type(String tanker_type) {
        this.tanker_type = tanker_type;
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

    public String getBuy_address() {
        return buy_address;
    }

    public void setBuy_address(String buy_address) {
        this.buy_address = buy_address;
    }

    public String getGuess_distance() {
        return guess_distance;
    }

    public void setGuess_distance(String guess_distance) {
        this.guess_distance = guess_distance;
    }

    /**
     * Returns null for objects built by the first four constructors, unless setTrans_unit_fare has
     * been called since.
     */
    public String getTrans_unit_fare() {
        return trans_unit_fare;
    }

    public void setTrans_unit_fare(String trans_unit_fare) {
        this.trans_unit_fare = trans_unit_fare;
    }

    /**
     * Returns a value only if the first or third constructor received one in the thirteenth
     * position, or if the setter has been called since.
     */
    public String getTrans_one_fare() {
        return trans_one_fare;
    }

    public void setTrans_one_fare(String trans_one_fare) {
        this.trans_one_fare = trans_one_fare;
    }

    public String getTrans_cost() {
        return trans_cost;
    }

    public void setTrans_cost(String trans_cost) {
        this.trans_cost = trans_cost;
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

    public String getTrans_cost_type() {
        return trans_cost_type;
    }

    public void setTrans_cost_type(String trans_cost_type) {
        this.trans_cost_type = trans_cost_type;
    }

    public String getTrans_fee_cost() {
        return trans_fee_cost;
    }

    public void setTrans_fee_cost(String trans_fee_cost) {
        this.trans_fee_cost = trans_fee_cost;
    }

    public String getTrans_fee_unit_price() {
        return trans_fee_unit_price;
    }

    public void setTrans_fee_unit_price(String trans_fee_unit_price) {
        this.trans_fee_unit_price = trans_fee_unit_price;
    }

    /**
     * Returns null unless the object was built by the second or fourth constructor or the setter
     * has been called since.
     */
    public String getPackage_price() {
        return package_price;
    }

    public void setPackage_price(String package_price) {
        this.package_price = package_price;
    }

    public String getTrans_company() {
        return trans_company;
    }

    public void setTrans_company(String trans_company) {
        this.trans_company = trans_company;
    }

    /**
     * Returns null for objects from the first, second and fifth constructors until setCoupon_id
     * runs.
     */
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

    public String getOil_ton_fare() {
        return oil_ton_fare;
    }

    public void setOil_ton_fare(String oil_ton_fare) {
        this.oil_ton_fare = oil_ton_fare;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getBuy_mode() {
        return buy_mode;
    }

    public void setBuy_mode(String buy_mode) {
        this.buy_mode = buy_mode;
    }

    public String getBuy_order_type() {
        return buy_order_type;
    }

    public void setBuy_order_type(String buy_order_type) {
        this.buy_order_type = buy_order_type;
    }

    public String getBuy_share() {
        return buy_share;
    }

    /**
     * Every constructor already fills buy_share, so this setter only replaces whatever the
     * constructor stored.
     */
    public void setBuy_share(String buy_share) {
        this.buy_share = buy_share;
    }
}
