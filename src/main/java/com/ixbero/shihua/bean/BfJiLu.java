/*
 * Holds one visit record: the date, visitor, customer name, id and type, the matter discussed, the
 * result, a remark, a list of image strings, the address, leave and edit flags, a record number,
 * the visit type and a manager score. The type fields come in pairs: a code and its display name,
 * each set on its own. Every field is a String or a list of Strings, so flags and scores need
 * comparing or parsing as text.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class BfJiLu implements Serializable {

    private String position_date;
    private String vister;
    private String customer_name;
    private String matter;
    private String result;
    private String remark;
    /**
     * setImgs keeps the caller's list object, not a copy, so later changes to that list show up
     * here. It is null until set.
     */
    private List<String> imgs;
    private String address;
    /**
     * A string flag, so compare it with equals("0") or equals("1"); any other value fits neither
     * meaning.
     */
    private String is_leave;//0可离店，1不可离店
    private String is_edit;//是否可编辑
    /**
     * Stored as a String here, while AdBean keeps its pkno as an int.
     */
    private String pkno;
    private String customer_id;

    /**
     * The code and customer_type_name are set separately, so nothing keeps the two in step.
     */
    private String customer_type;
    private String customer_type_name;

    /**
     * The same code-plus-name pairing as the customer type; each half can be null on its own.
     */
    private String visit_type;
    private String visit_type_name;
    /**
     * The score is kept as text and must be parsed before any arithmetic.
     */
    private String manager_score;

    public String getManager_score() {
        return manager_score;
    }

    public void setManager_score(String manager_score) {
        this.manager_score = manager_score;
    }

    public String getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(String customer_type) {
        this.customer_type = customer_type;
    }

    public String getCustomer_type_name() {
        return customer_type_name;
    }

    public void setCustomer_type_name(String customer_type_name) {
        this.customer_type_name = customer_type_name;
    }

    public String getVisit_type() {
        return visit_type;
    }

    public void setVisit_type(String visit_type) {
        this.visit_type = visit_type;
    }

    public String getVisit_type_name() {
        return visit_type_name;
    }

    public void setVisit_type_name(String visit_type_name) {
        this.visit_type_name = visit_type_name;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getIs_leave() {
        return is_leave;
    }

    public void setIs_leave(String is_leave) {
        this.is_leave = is_leave;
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

    public String getPosition_date() {
        return position_date;
    }

    public void setPosition_date(String position_date) {
        this.position_date = position_date;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVister() {
        return vister;
    }

    public void setVister(String vister) {
        this.vister = vister;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getMatter() {
        return matter;
    }

    public void setMatter(String matter) {
        this.matter = matter;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
