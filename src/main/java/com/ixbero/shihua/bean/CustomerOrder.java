/*
 * Holds one customer's summary as eleven String fields, each read and written through its own
 * getter and setter, with only the implicit no-argument constructor. The class computes nothing:
 * every value, including the totals, is stored exactly as set and starts out null.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * 客户调阅 返回的对象
 */
public class CustomerOrder implements Serializable {
    private String customer_id;
    private String customer_name;

    private String customer_level;
    private String customer_seq;
    /**
     * The buy, taken and rest figures are kept independently. No code here keeps total_rest_order
     * consistent with total_buy_order minus total_taken_order, so a caller that changes one must
     * set the others itself.
     */
    private String total_buy_volume;

    private String total_buy_order;
    private String total_amount;
    private String total_taken_volume;
    private String total_taken_order;
    private String total_rest_order;

    /**
     * A String like the other fields, so a day count arrives as text and has to be parsed by the
     * reader, which should expect null when it was never set.
     */
    private String advise_days;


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

    public String getCustomer_level() {
        return customer_level;
    }

    public void setCustomer_level(String customer_level) {
        this.customer_level = customer_level;
    }

    public String getCustomer_seq() {
        return customer_seq;
    }

    public void setCustomer_seq(String customer_seq) {
        this.customer_seq = customer_seq;
    }

    public String getTotal_buy_volume() {
        return total_buy_volume;
    }

    public void setTotal_buy_volume(String total_buy_volume) {
        this.total_buy_volume = total_buy_volume;
    }

    public String getTotal_buy_order() {
        return total_buy_order;
    }

    public void setTotal_buy_order(String total_buy_order) {
        this.total_buy_order = total_buy_order;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotal_taken_volume() {
        return total_taken_volume;
    }

    public void setTotal_taken_volume(String total_taken_volume) {
        this.total_taken_volume = total_taken_volume;
    }

    public String getTotal_taken_order() {
        return total_taken_order;
    }

    public void setTotal_taken_order(String total_taken_order) {
        this.total_taken_order = total_taken_order;
    }

    public String getTotal_rest_order() {
        return total_rest_order;
    }

    public void setTotal_rest_order(String total_rest_order) {
        this.total_rest_order = total_rest_order;
    }

    public String getAdvise_days() {
        return advise_days;
    }

    public void setAdvise_days(String advise_days) {
        this.advise_days = advise_days;
    }
}
