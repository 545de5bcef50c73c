/*
 * Carries 13 Strings for one customer: name and tel, the new-customer and open-card flags, monthly
 * averages, oil types, the cur_ discount, price, remark and perfer settings, plus
 * apply_perfer_delay. Set only by the constructor and without accessors, the fields are read
 * through serialization or a field-based mapper. Compared with JiaYouKaYKK it lacks customer_id,
 * open_card_date and first_rechange.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class JiaYouKaWBK implements Serializable {

    private String customer_name;
    private String customer_tel;
    private String is_new_customer;
    private String is_open_card;
    private String amount_month_avg;
    private String volume_month_avg;
    private String consume_oil_type;
    private String cur_oil_type;
    private String cur_percent_discount;
    private String cur_price_discount;
    private String cur_remark;
    private String cur_perfer_type;
    private String apply_perfer_delay;

    /**
     * Arguments bind by position in field order; with thirteen Strings in a row a swap compiles
     * silently, and null is stored as passed.
     */
    public JiaYouKaWBK(String customer_name, String customer_tel, String is_new_customer, String is_open_card, String amount_month_avg, String volume_month_avg, String consume_oil_type, String cur_oil_type, String cur_percent_discount, String cur_price_discount, String cur_remark, String cur_perfer_type, String apply_perfer_delay) {
        this.customer_name = customer_name;
        this.customer_tel = customer_tel;
        this.is_new_customer = is_new_customer;
        this.is_open_card = is_open_card;
        this.amount_month_avg = amount_month_avg;
        this.volume_month_avg = volume_month_avg;
        this.consume_oil_type = consume_oil_type;
        this.cur_oil_type = cur_oil_type;
        this.cur_percent_discount = cur_percent_discount;
        this.cur_price_discount = cur_price_discount;
        this.cur_remark = cur_remark;
        this.cur_perfer_type = cur_perfer_type;
        this.apply_perfer_delay = apply_perfer_delay;
    }
}
