/*
 * Holds eighteen String values behind pass-through getters and setters. The only constructor is
 * Java's implicit no-argument one, so an instance starts with every field null and is filled by
 * setters. Nothing is parsed or checked. The class implements Serializable without a declared
 * serialVersionUID, so changing its fields changes the computed ID and breaks reading older
 * serialized copies.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class ZhanFaShenHe implements Serializable {

    /**
     * approve_id and order_id match same-named String fields in YouYiDaiJieDong, so these two can
     * be copied across directly, unlike level_id and approve_percent.
     */
    private String approve_id;
    private String order_id;

    private String customer_name;
    private String prefer_type_name;//优惠类型名称
    private String company_id;
    private String iccard_id;
    /**
     * take_volume and refuel_times are text, so any totals must be parsed by the caller. An empty
     * or null value passes through unchanged.
     */
    private String take_volume;//提货量
    private String station_id;
    private String take_date;//提货时间
    private String applicant;//申请人

    private String company_name;
    private String station_name;
    private String refuel_times;//加油次数
    private String create_date;
    private String job_id;
    /**
     * A String here, while YouYiDaiJieDong keeps level_id as an int. A caller comparing the two
     * must convert and decide how to treat null, which only this String form can hold.
     */
    private String level_id;//站发福利级别
    private String approve_state;
    /**
     * The same contrast applies: this is a String here and an int in YouYiDaiJieDong, so a missing
     * value reads as null here rather than 0.
     */
    private String approve_percent;

    public String getApprove_id() {
        return approve_id;
    }

    public void setApprove_id(String approve_id) {
        this.approve_id = approve_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getStation_id() {
        return station_id;
    }

    public void setStation_id(String station_id) {
        this.station_id = station_id;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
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

    public String getTake_volume() {
        return take_volume;
    }

    public void setTake_volume(String take_volume) {
        this.take_volume = take_volume;
    }

    public String getRefuel_times() {
        return refuel_times;
    }

    public void setRefuel_times(String refuel_times) {
        this.refuel_times = refuel_times;
    }

    public String getTake_date() {
        return take_date;
    }

    public void setTake_date(String take_date) {
        this.take_date = take_date;
    }

    public String getPrefer_type_name() {
        return prefer_type_name;
    }

    public void setPrefer_type_name(String prefer_type_name) {
        this.prefer_type_name = prefer_type_name;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    /**
     * approve_state has no fixed set of values in this class; any text is accepted and returned
     * unchanged.
     */
    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    public String getApprove_percent() {
        return approve_percent;
    }

    public void setApprove_percent(String approve_percent) {
        this.approve_percent = approve_percent;
    }


}
