/*
 * Holds one customer record with a cur_ group and an apply_ group of discount, oil-type and
 * stander_amount values, all as Strings fixed once by the constructor. No getters or setters are
 * declared, so outside code reaches the values only through Java serialization or a mapper that
 * reads private fields, and the field names then become the keys.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes it, and copies serialized before the change then fail to load with
 * InvalidClassException.
 */
public class JiaYouKaBean implements Serializable {

    private String customer_name;
    private String customer_id;
    private String customer_tel;
    private String is_new_customer;
    private String is_open_card;
    private String open_card_date;
    private String amount_month_avg;
    private String volume_month_avg;
    private String first_rechange;
    private String consume_oil_type;
    private String cur_oil_type;
    private String cur_percent_discount;
    private String cur_price_discount;
    private String cur_remark;
    private String cur_exp_date;
    /**
     * cur_perfer_type and apply_perfer_type must be matched by any key exactly as spelled here.
     * They differ from the cur_prefer_type_name and apply_prefer_type_name names in
     * JiaYouKaDDXQ.DataBean, so those values cannot be carried across by name matching.
     */
    private String cur_perfer_type;
    private String apply_percent_discount;
    private String apply_price_discount;
    private String apply_remark;
    private String apply_perfer_delay;
    private String apply_perfer_type;
    private String apply_oil_type;
    private String cur_stander_amount;
    private String apply_stander_amount;

    /**
     * All 24 parameters are Strings, in the same order as the fields, so two swapped arguments
     * still compile; callers must keep this exact order. Nothing is checked, so null or empty
     * values are stored as passed.
     */
    public JiaYouKaBean(String customer_name, String customer_id, String customer_tel, String is_new_customer, String is_open_card, String open_card_date, String amount_month_avg, String volume_month_avg, String first_rechange, String consume_oil_type, String cur_oil_type, String cur_percent_discount, String cur_price_discount, String cur_remark, String cur_exp_date, String cur_perfer_type, String apply_percent_discount, String apply_price_discount, String apply_remark, String apply_perfer_delay, String apply_perfer_type, String apply_oil_type, String cur_stander_amount, String apply_stander_amount) {
        this.customer_name = customer_name;
        this.customer_id = customer_id;
        this.customer_tel = customer_tel;
        this.is_new_customer = is_new_customer;
        this.is_open_card = is_open_card;
        this.open_card_date = open_card_date;
        this.amount_month_avg = amount_month_avg;
        this.volume_month_avg = volume_month_avg;
        this.first_rechange = first_rechange;
        this.consume_oil_type = consume_oil_type;
        this.cur_oil_type = cur_oil_type;
        this.cur_percent_discount = cur_percent_discount;
        this.cur_price_discount = cur_price_discount;
        this.cur_remark = cur_remark;
        this.cur_exp_date = cur_exp_date;
        this.cur_perfer_type = cur_perfer_type;
        this.apply_percent_discount = apply_percent_discount;
        this.apply_price_discount = apply_price_discount;
        this.apply_remark = apply_remark;
        this.apply_perfer_delay = apply_perfer_delay;
        this.apply_perfer_type = apply_perfer_type;
        this.apply_oil_type = apply_oil_type;
        this.cur_stander_amount = cur_stander_amount;
        this.apply_stander_amount = apply_stander_amount;
    }
}
