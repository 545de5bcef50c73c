/*
 * Carries one order's fields as a plain data holder: every field has a matching getter and setter
 * that store and return the value unchanged, with no validation, conversion or shared state. It
 * implements Serializable, so an instance can be written whole through Java object streams. The
 * serial version is derived from the field set, so adding, removing or retyping a field makes
 * earlier serialized copies unreadable.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Each accessor repeats its field's snake_case name after get or set. A field's name is also its
 * name in the serialized form, so renaming it breaks reading of existing serialized copies.
 */
public class QRSHXiaoEPeiSongForm implements Serializable{

    private String order_id;
    private String apply_order_type;
    private String delivery_type;
    private String is_since;
    private String buy_oil_type;
    /**
     * This is a primitive double, so an unset volume reads as 0.0 rather than null and cannot be
     * told apart from a real zero. Every other field here is a reference that starts as null.
     */
    private double take_volume;
    private String customer_id;
    private String customer_name;
    private String create_time;
    /**
     * This field and plate_number are declared as Object, so their getters return whatever was
     * stored and callers must cast or convert it. Serializing the bean throws
     * NotSerializableException if either holds a value that is not itself serializable.
     */
    private Object apply_order_no;
    private Object plate_number;
    private String is_grab;
    /**
     * oil_price, like buy_vol further down, is kept as text. Nothing here parses it, so a
     * non-numeric string is stored as given and only fails where a caller converts it.
     */
    private String oil_price;
    private String accept_branch_name;
    private String buy_station;
    private String manager_name;
    private String buy_vol;

    public String getBuy_vol() {
        return buy_vol;
    }

    public void setBuy_vol(String buy_vol) {
        this.buy_vol = buy_vol;
    }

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

    public Object getApply_order_no() {
        return apply_order_no;
    }

    public void setApply_order_no(Object apply_order_no) {
        this.apply_order_no = apply_order_no;
    }

    public Object getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(Object plate_number) {
        this.plate_number = plate_number;
    }

    public String getIs_grab() {
        return is_grab;
    }

    public void setIs_grab(String is_grab) {
        this.is_grab = is_grab;
    }

    public String getOil_price() {
        return oil_price;
    }

    public void setOil_price(String oil_price) {
        this.oil_price = oil_price;
    }

    public String getAccept_branch_name() {
        return accept_branch_name;
    }

    public void setAccept_branch_name(String accept_branch_name) {
        this.accept_branch_name = accept_branch_name;
    }

    public String getBuy_station() {
        return buy_station;
    }

    public void setBuy_station(String buy_station) {
        this.buy_station = buy_station;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }
}
