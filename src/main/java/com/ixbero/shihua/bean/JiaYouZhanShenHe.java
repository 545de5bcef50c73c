/*
 * Holds one record with company and station ids and names, report and apply dates,
 * prefer_type_name and prefer_margin, the applicant, considerate_content and sign_content, and
 * create_date, job_id, level_id, approve_state and approve_percent. It is a mutable bean with the
 * implicit no-argument constructor and a plain getter and setter per field, so a mapper can create
 * it empty and then fill it key by key. Any key absent from the source leaves its field null.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class JiaYouZhanShenHe implements Serializable {

    /**
     * All 18 fields are Strings, so ids, dates and percentages come in and go out as text without
     * parsing.
     */
    private String approve_id;
    private String order_id;
    private String company_id;
    private String company_name;
    private String station_id;
    private String station_name;
    private String report_date;
    private String apply_date;
    private String prefer_type_name;
    private String prefer_margin;
    private String applicant;
    private String considerate_content;
    private String sign_content;
    private String create_date;
    private String job_id;
    private String level_id;
    private String approve_state;
    private String approve_percent;

    /**
     * Accessors only store and return the reference; no trimming, defaulting or validation
     * happens, and null passes through both ways.
     */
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

    public String getReport_date() {
        return report_date;
    }

    public void setReport_date(String report_date) {
        this.report_date = report_date;
    }

    public String getApply_date() {
        return apply_date;
    }

    public void setApply_date(String apply_date) {
        this.apply_date = apply_date;
    }

    public String getPrefer_type_name() {
        return prefer_type_name;
    }

    public void setPrefer_type_name(String prefer_type_name) {
        this.prefer_type_name = prefer_type_name;
    }

    /**
     * prefer_margin is text; a caller that computes with it must parse it and decide what to do
     * with null or malformed values.
     */
    public String getPrefer_margin() {
        return prefer_margin;
    }

    public void setPrefer_margin(String prefer_margin) {
        this.prefer_margin = prefer_margin;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getConsiderate_content() {
        return considerate_content;
    }

    public void setConsiderate_content(String considerate_content) {
        this.considerate_content = considerate_content;
    }

    public String getSign_content() {
        return sign_content;
    }

    public void setSign_content(String sign_content) {
        this.sign_content = sign_content;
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
     * Compare approve_state with equals rather than ==, because it is a String that may come from
     * a mapper rather than a literal.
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

    /**
     * Nothing here keeps approve_percent consistent with approve_state or level_id; each is set on
     * its own.
     */
    public void setApprove_percent(String approve_percent) {
        this.approve_percent = approve_percent;
    }
}
