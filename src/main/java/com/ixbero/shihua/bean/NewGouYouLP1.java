/*
 * Holds an order's customer, purchase, payment, referral, coupon and score fields as plain
 * strings, set through a single twenty-three-argument constructor. The class declares no getters
 * or setters, so no method of its own reads or changes a field after construction. buy_address,
 * trans_company and the three transcost_ discount fields are never assigned and stay null.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * With its one explicit constructor, Java supplies no no-argument constructor, so every instance
 * must pass all twenty-three values.
 */
public class NewGouYouLP1 implements Serializable {
    private String customer_id;
    private String manager_id;
    private String contact_tel;
    private String accept_branch;
    private String buy_oil_type;
    private String buy_volume;
    private String buy_store_id;
    private String sale_price;
    private String oil_price;
    private String total_amount;
    private String pay_mode;
    private String pay_company;
    private String pay_account;
    private String invoice_type;
    private String referee_id;
    private String referee_unit;
    private String remark;
    private String coupon_id;
    private String discount_amount;
    private String discount_price;
    private String buy_address;
    private String trans_company;
    private String transcost_coupon_id;
    private String transcost_discount_amount;
    private String transcost_discount_price;

    /**
     * The score fields come last among the constructor's parameters, right after discount_price.
     * This class has no promotion, forced-order or lowest-price fields like those in NewGouYouLP.
     */
    private String use_score;
    private String score_discount_amount;
    private String score_discount_price;




    /**
     * Parameters follow the shared seventeen order used by NewGouYouLP, then the coupon fields,
     * then the score fields. Since all are Strings, a misplaced argument compiles and silently
     * fills the wrong field.
     */
    public NewGouYouLP1(String customer_id, String manager_id, String contact_tel,
                        String accept_branch, String buy_oil_type, String buy_volume,
                        String buy_store_id, String sale_price, String oil_price,
                        String total_amount, String pay_mode, String pay_company,
                        String pay_account,
                        String invoice_type, String referee_id, String referee_unit,
                        String remark, String coupon_id, String discount_amount, String discount_price,
                        String use_score, String score_discount_amount, String score_discount_price ){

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

        this.use_score = use_score;
        this.score_discount_amount = score_discount_amount;
        this.score_discount_price = score_discount_price;

    }

}
