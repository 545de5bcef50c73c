/*
 * Carries ten String values that are all supplied at once through its only constructor. After
 * that, each can be read or replaced through its getter and setter. Declaring that constructor
 * removes Java's implicit no-argument one, so an instance cannot be created empty. No value is
 * parsed or checked, so null or empty arguments are stored as given.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class ZhanFaXEPS implements Serializable {
    private String branch_code;//单位/部门
    private String station_id;//可提货加油站
    private String customer_name;
    private String iccard_id;
    private String refuel_times;//可提货次数
    private String oil_item_id;//可提货品名
    private String prefer_type;//优惠类型
    private String take_date;//有效期
    private String remark;
    private String take_volume;//总可提货量

    /**
     * Parameters follow the field declaration order. All ten are Strings, so swapping two
     * arguments compiles without error and silently stores values in the wrong fields; call sites
     * must match this order exactly.
     */
    public ZhanFaXEPS(String branch_code, String station_id, String customer_name, String iccard_id, String refuel_times, String oil_item_id, String prefer_type, String take_date, String remark, String take_volume) {
        this.branch_code = branch_code;
        this.station_id = station_id;
        this.customer_name = customer_name;
        this.iccard_id = iccard_id;
        this.refuel_times = refuel_times;
        this.oil_item_id = oil_item_id;
        this.prefer_type = prefer_type;
        this.take_date = take_date;
        this.remark = remark;
        this.take_volume = take_volume;

    }

    public String getBranch_code() {
        return branch_code;
    }

    public void setBranch_code(String branch_code) {
        this.branch_code = branch_code;
    }

    public String getStation_id() {
        return station_id;
    }

    public void setStation_id(String station_id) {
        this.station_id = station_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getIccard_id() {
        return iccard_id;
    }

    public void setIccard_id(String iccard_id) {
        this.iccard_id = iccard_id;
    }

    public String getRefuel_times() {
        return refuel_times;
    }

    public void setRefuel_times(String refuel_times) {
        this.refuel_times = refuel_times;
    }

    public String getOil_item_id() {
        return oil_item_id;
    }

    public void setOil_item_id(String oil_item_id) {
        this.oil_item_id = oil_item_id;
    }

    public String getPrefer_type() {
        return prefer_type;
    }

    public void setPrefer_type(String prefer_type) {
        this.prefer_type = prefer_type;
    }

    public String getTake_date() {
        return take_date;
    }

    public void setTake_date(String take_date) {
        this.take_date = take_date;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTake_volume() {
        return take_volume;
    }

    /**
     * Setters used after construction overwrite the constructor's value with no check, including
     * setting it to null.
     */
    public void setTake_volume(String take_volume) {
        this.take_volume = take_volume;
    }
}
