/*
 * Holds one row about a manager. The row contains a serial number and icon URL, id, name, URL,
 * level, branch id and name, area, sales for the day, week and month, a monthly plan, a completion
 * rate and an is_assess flag. Every field is a String, so sums, comparisons and rate calculations
 * need parsing first. This is plain storage with independent getter and setter pairs and no
 * derived values.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class KHManagerPh implements Serializable {

    /**
     * Because this is text, sorting by it compares characters. For example, "10".compareTo("9") is
     * negative, so 10 would sort before 9 unless the value is parsed as a number.
     */
    private String serial_no;
    private String serial_icon_url;
    private String manager_id;

    private String manager_name;

    private String manager_url;

    private String manager_level;

    private String accept_branch_id;

    private String accept_branch_name;

    private String area;

    /**
     * The day, week and month figures are set independently. Nothing here checks that the day
     * figure is within the week or the week within the month.
     */
    private String day_sale;


    private String week_sale;

    private String month_sale;

    private String month_plan;

    /**
     * This rate is stored as given and is not computed from month_sale and month_plan. Changing
     * either of those leaves it unchanged.
     */
    private String complate_rate;

    /**
     * This flag is a string, so its accepted values are whatever callers agree on. It is null when
     * never set.
     */
    private String is_assess;

    public String getSerial_no() {
        return serial_no;
    }


    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public String getSerial_icon_url() {
        return serial_icon_url;
    }

    public void setSerial_icon_url(String serial_icon_url) {
        this.serial_icon_url = serial_icon_url;
    }


    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getManager_url() {
        return manager_url;
    }

    public void setManager_url(String manager_url) {
        this.manager_url = manager_url;
    }

    public String getManager_level() {
        return manager_level;
    }

    public void setManager_level(String manager_level) {
        this.manager_level = manager_level;
    }

    public String getAccept_branch_id() {
        return accept_branch_id;
    }

    public void setAccept_branch_id(String accept_branch_id) {
        this.accept_branch_id = accept_branch_id;
    }

    public String getAccept_branch_name() {
        return accept_branch_name;
    }

    public void setAccept_branch_name(String accept_branch_name) {
        this.accept_branch_name = accept_branch_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDay_sale() {
        return day_sale;
    }

    public void setDay_sale(String day_sale) {
        this.day_sale = day_sale;
    }

    public String getWeek_sale() {
        return week_sale;
    }

    public void setWeek_sale(String week_sale) {
        this.week_sale = week_sale;
    }

    public String getMonth_sale() {
        return month_sale;
    }

    public void setMonth_sale(String month_sale) {
        this.month_sale = month_sale;
    }

    public String getMonth_plan() {
        return month_plan;
    }

    public void setMonth_plan(String month_plan) {
        this.month_plan = month_plan;
    }

    public String getComplate_rate() {
        return complate_rate;
    }

    public void setComplate_rate(String complate_rate) {
        this.complate_rate = complate_rate;
    }

    public String getIs_assess() {
        return is_assess;
    }

    public void setIs_assess(String is_assess) {
        this.is_assess = is_assess;
    }
}
