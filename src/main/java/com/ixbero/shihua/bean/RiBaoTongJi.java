/*
 * Holds one daily record together with the name, id and picture address of the person it belongs
 * to, alongside the same report values as RiBao. The two classes share no supertype, so moving
 * data from one to the other means copying each field by hand. Every member is a plain getter or
 * setter with no checks.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class RiBaoTongJi implements Serializable {

    private String record_date;
    private String pic_url;
    private String manager_name;
    private String unfinished_work;
    private String need_coordinate_work;
    private String remark;
    /**
     * manager_id is a String like the other ids here, so matching records by manager is a string
     * comparison.
     */
    private String manager_id;
    /**
     * The lists start as null and are stored and returned by reference, so callers must handle
     * null and will share any edits.
     */
    private List<String> work_contents;
    private List<String> imgs;

    /**
     * These four values are Strings, so sums or averages over several records need parsing by the
     * caller, and a blank or non-numeric value fails there rather than here.
     */
    private String manager_score;
    private String daily_sale;//信息员日报 销售额
    private String area_price;
    private String daily_visit_customer;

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

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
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
