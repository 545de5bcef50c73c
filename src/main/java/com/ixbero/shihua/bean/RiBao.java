/*
 * Holds one daily record: several text values, two lists of strings for work contents and images,
 * and sales and visit figures, each exposed through a plain getter and setter with no checks. It
 * implements Serializable, so the lists set on it must be serializable for the object to
 * serialize.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class RiBao implements Serializable {

    /**
     * is_edit and is_leave are Strings, not booleans, so the flag values they hold are compared by
     * the caller as text.
     */
    private String is_edit;
    private String is_leave;
    private String record_date;
    private String unfinished_work;
    private String need_coordinate_work;
    /**
     * Scores, sales and prices are kept as Strings; nothing here parses them, so a non-numeric
     * value is stored as is.
     */
    private String manager_score;

    private String remark;
    /**
     * Both lists start as null, and each getter returns the stored reference itself, so a caller
     * that adds to it changes this record.
     */
    private List<String> work_contents;
    private List<String> imgs;
    private String daily_sale;//信息员日报 销售额
    private String area_price;
    private String daily_visit_customer;//拜访信息员数量
    private String pkno;

    public String getManager_score() {
        return manager_score;
    }

    public void setManager_score(String manager_score) {
        this.manager_score = manager_score;
    }

    public String getDaily_sale() {
        return daily_sale;
    }

    public void setDaily_sale(String daily_sale) {
        this.daily_sale = daily_sale;
    }

    public String getArea_price() {
        return area_price;
    }

    public void setArea_price(String area_price) {
        this.area_price = area_price;
    }

    public String getDaily_visit_customer() {
        return daily_visit_customer;
    }

    public void setDaily_visit_customer(String daily_visit_customer) {
        this.daily_visit_customer = daily_visit_customer;
    }

    public String getPkno() {
        return pkno;
    }

    public void setPkno(String pkno) {
        this.pkno = pkno;
    }

    public String getIs_edit() {
        return is_edit;
    }

    public void setIs_edit(String is_edit) {
        this.is_edit = is_edit;
    }

    public String getIs_leave() {
        return is_leave;
    }

    public void setIs_leave(String is_leave) {
        this.is_leave = is_leave;
    }

    public String getRecord_date() {
        return record_date;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public String getUnfinished_work() {
        return unfinished_work;
    }

    public void setUnfinished_work(String unfinished_work) {
        this.unfinished_work = unfinished_work;
    }

    public String getNeed_coordinate_work() {
        return need_coordinate_work;
    }

    public void setNeed_coordinate_work(String need_coordinate_work) {
        this.need_coordinate_work = need_coordinate_work;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getWork_contents() {
        return work_contents;
    }

    public void setWork_contents(List<String> work_contents) {
        this.work_contents = work_contents;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
