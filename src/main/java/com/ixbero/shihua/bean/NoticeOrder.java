/*
 * Serializable notice record linking a store id and item id to a manager's name, phone and id, a
 * message type, a unit code and a customer id, all strings, plus a numeric message id, purchase
 * volume and price. Every member is a plain getter or setter with no checks.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class NoticeOrder implements Serializable {
    private String store_id;//加油站ID

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getOil_item_id() {
        return oil_item_id;
    }

    public void setOil_item_id(String oil_item_id) {
        this.oil_item_id = oil_item_id;
    }

    private String oil_item_id;//油号ID

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getManager_phone() {
        return manager_phone;
    }

    public void setManager_phone(String manager_phone) {
        this.manager_phone = manager_phone;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getUnit_code() {
        return unit_code;
    }

    public void setUnit_code(String unit_code) {
        this.unit_code = unit_code;
    }

    private String manager_name;//客户经理姓名
    private String manager_phone;//客户经理电话
    private String manager_id;//客户经理ID
    private String msg_type;//消息类型
    private String unit_code;
    private String customer_id;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public int getIntent_msg_id() {
        return intent_msg_id;
    }

    public void setIntent_msg_id(int intent_msg_id) {
        this.intent_msg_id = intent_msg_id;
    }

    public double getBuy_volume() {
        return buy_volume;
    }

    public void setBuy_volume(double buy_volume) {
        this.buy_volume = buy_volume;
    }

    public double getIntent_price() {
        return intent_price;
    }

    public void setIntent_price(double intent_price) {
        this.intent_price = intent_price;
    }

    /**
     * These three are primitives, so unset values read as 0 or 0.0 and cannot be told apart from
     * real zeros; the string fields above read as null instead.
     */
    private int intent_msg_id;
    private double buy_volume;
    private double intent_price;
}
