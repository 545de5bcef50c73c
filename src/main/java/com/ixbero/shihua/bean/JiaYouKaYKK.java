/*
 * Carries 16 Strings for one customer, all fixed at construction: contact and card-opening
 * details, monthly averages, first_rechange, oil types, the cur_ discount, price, remark and
 * perfer settings, and apply_perfer_delay. It has every field of JiaYouKaWBK plus customer_id,
 * open_card_date and first_rechange, and each of its fields also exists under the same name in
 * JiaYouKaBean. With no accessors, values are read through serialization or a field-based mapper.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class JiaYouKaYKK implements Serializable {

    private String customer_name;
    private String customer_id;
    private String customer_tel;
    private String is_new_customer;
    private String is_open_card;
    private String open_card_date;
    private String amount_month_avg;     // 月均金额
    private String volume_month_avg;
    private String first_rechange;     // 首次充值
    private String consume_oil_type;
    private String cur_oil_type;
    private String cur_percent_discount;
    private String cur_price_discount;
    private String cur_remark;
    private String cur_perfer_type;
    private String apply_perfer_delay;

    /**
     * Sixteen positional Strings in field order; callers must keep that order, since swapped
     * arguments still compile. Null or empty values are stored as given.
     */
    public JiaYouKaYKK(String customer_name, String customer_id, String customer_tel, String is_new_customer, String is_open_card, String open_card_date, String amount_month_avg, String volume_month_avg, String first_rechange, String consume_oil_type, String cur_oil_type, String cur_percent_discount, String cur_price_discount, String cur_remark, String cur_perfer_type, String apply_perfer_delay) {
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
        this.cur_perfer_type = cur_perfer_type;
        this.apply_perfer_delay = apply_perfer_delay;
    }
}
