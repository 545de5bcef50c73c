/*
 * Holds one order row as a mutable, serializable bean of nine String fields and one double. Each
 * field has a getter and setter that store and return the value unchanged. All ten fields also
 * appear in QFOrder with the same names and types, but the two classes share no supertype. A field
 * change in one is not made in the other, and values must be copied field by field.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class QRSHOrder implements Serializable {

    private String order_id;
    private String customer_id;
    private String customer_name;
    private String create_time;
    private String apply_order_no;
    /**
     * apply_order_type and delivery_type are free text, and no set of allowed values is enforced
     * here.
     */
    private String apply_order_type;
    private String delivery_type;
    private String is_since;
    private String buy_oil_type;
    /**
     * Reads 0.0 when never set, the same as a real zero volume, since a primitive double cannot be
     * null.
     */
    private double take_volume;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getApply_order_type() {
        return apply_order_type;
    }

    public void setApply_order_type(String apply_order_type) {
        this.apply_order_type = apply_order_type;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getIs_since() {
        return is_since;
    }

    public void setIs_since(String is_since) {
        this.is_since = is_since;
    }

    public String getBuy_oil_type() {
        return buy_oil_type;
    }

    public void setBuy_oil_type(String buy_oil_type) {
        this.buy_oil_type = buy_oil_type;
    }

    public double getTake_volume() {
        return take_volume;
    }

    public void setTake_volume(double take_volume) {
        this.take_volume = take_volume;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getApply_order_no() {
        return apply_order_no;
    }

    public void setApply_order_no(String apply_order_no) {
        this.apply_order_no = apply_order_no;
    }

}
