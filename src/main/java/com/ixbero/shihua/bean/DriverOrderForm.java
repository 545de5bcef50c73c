/*
 * Describes one order as twenty String fields, each with its own getter and setter. Instances are
 * created through the implicit no-argument constructor and filled field by field. The class
 * derives nothing: distance, cost, times and state are stored exactly as set, and any field not
 * set stays null.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class DriverOrderForm implements Serializable {

    private String order_id;
    private String customer_id;
    private String customer_name;
    /**
     * Both an id and a name are kept for the customer, the oil item and the take store. Setting
     * one never updates the other, so a caller changing an id must also change its name.
     */
    private String oil_item_id;

    private String oil_item_name;
    private String tanker_type;
    private String take_volume;
    private String take_store_id;

    private String take_store_name;
    /**
     * Two points are kept: store_longitude/store_latitude for the take store, and
     * addr_longitude/addr_latitude for delivery_address. Both are text, with no range check and
     * nothing linking the coordinates to the address string.
     */
    private String store_longitude;
    private String store_latitude;
    private String delivery_address;
    private String addr_longitude;

    private String addr_latitude;
    /**
     * guess_distance and trans_cost are not computed from the two coordinate pairs. Whatever
     * values the setters receive are returned unchanged, so moving an address does not update
     * them.
     */
    private String guess_distance;
    private String trans_cost;
    /**
     * schdule_time and create_time are free text with no format or ordering enforced; nothing
     * stops a schedule time earlier than the creation time.
     */
    private String schdule_time;
    private String create_time;

    private String remark;
    /**
     * order_state is an unconstrained String that can be set to any value at any time, so state
     * transitions are up to the callers.
     */
    private String order_state;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public String getOil_item_id() {
        return oil_item_id;
    }

    public void setOil_item_id(String oil_item_id) {
        this.oil_item_id = oil_item_id;
    }

    public String getOil_item_name() {
        return oil_item_name;
    }

    public void setOil_item_name(String oil_item_name) {
        this.oil_item_name = oil_item_name;
    }

    public String getTanker_type() {
        return tanker_type;
    }

    public void setTanker_type(String tanker_type) {
        this.tanker_type = tanker_type;
    }

    public String getTake_volume() {
        return take_volume;
    }

    public void setTake_volume(String take_volume) {
        this.take_volume = take_volume;
    }

    public String getTake_store_id() {
        return take_store_id;
    }

    public void setTake_store_id(String take_store_id) {
        this.take_store_id = take_store_id;
    }

    public String getTake_store_name() {
        return take_store_name;
    }

    public void setTake_store_name(String take_store_name) {
        this.take_store_name = take_store_name;
    }

    public String getStore_longitude() {
        return store_longitude;
    }

    public void setStore_longitude(String store_longitude) {
        this.store_longitude = store_longitude;
    }

    public String getStore_latitude() {
        return store_latitude;
    }

    public void setStore_latitude(String store_latitude) {
        this.store_latitude = store_latitude;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public String getAddr_longitude() {
        return addr_longitude;
    }

    public void setAddr_longitude(String addr_longitude) {
        this.addr_longitude = addr_longitude;
    }

    public String getAddr_latitude() {
        return addr_latitude;
    }

    public void setAddr_latitude(String addr_latitude) {
        this.addr_latitude = addr_latitude;
    }

    public String getGuess_distance() {
        return guess_distance;
    }

    public void setGuess_distance(String guess_distance) {
        this.guess_distance = guess_distance;
    }

    public String getTrans_cost() {
        return trans_cost;
    }

    public void setTrans_cost(String trans_cost) {
        this.trans_cost = trans_cost;
    }

    public String getSchdule_time() {
        return schdule_time;
    }

    public void setSchdule_time(String schdule_time) {
        this.schdule_time = schdule_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }
}
