/*
 * Holds one order record as a flat set of fields, each with a getter and a setter and no other
 * logic. The fields cover identifiers, customer and manager names, approval values,
 * transport-company contact details, delivery fields and the bought volume. String fields stay
 * null and int and float fields stay zero until set, so for numbers an unset value and a real zero
 * look alike. Unlike the other two holders, it has no status/data wrapper and keeps buy_volume as
 * float rather than double.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing any field's name or type changes the computed one.
 * Stored serialized instances then stop deserializing.
 */
public class TiYouOrder implements Serializable {
    private String customer_id;
    private String order_id;
    /**
     * An int here, while TiYouOrderDetail.DataBean.order_type is a String, so carrying the value
     * between them needs String.valueOf or Integer.parseInt.
     */
    private int buy_order_type;
    private String buy_oil_type;
    private String customer_name;
    private String customer_level;
    private String manager_name;
    /**
     * An int with no range check: the setter accepts values outside 0..100, and a fractional share
     * such as 66.7 must be rounded before it is stored.
     */
    private int approve_percent;
    private String create_time;
    private String job_id;
    private String apply_order_no;
    private String accept_branch;
    private String is_grab;
    private String trans_company;
    private String is_trans_company;
    /**
     * A float keeps about 7 significant digits. For example, 16777217 is stored as 16777216.0, and
     * widening to double keeps the error: (double) 0.1f is 0.10000000149011612.
     */
    private float buy_volume;
    private String is_since;
    private String la_mode_str;
    private String approve_id;
    /**
     * An int that no code relates to the String customer_level. Setting one leaves the other
     * unchanged.
     */
    private int level_id;
    /**
     * The three trans_company_user* fields are set separately, so a caller that changes the
     * contact person must update id, name and tel together.
     */
    private String trans_company_userid;
    private String trans_company_username;
    private String trans_company_usertel;
    private String delivery_type;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getTrans_company_userid() {
        return trans_company_userid;
    }

    public void setTrans_company_userid(String trans_company_userid) {
        this.trans_company_userid = trans_company_userid;
    }

    public String getTrans_company_username() {
        return trans_company_username;
    }

    public void setTrans_company_username(String trans_company_username) {
        this.trans_company_username = trans_company_username;
    }

    public String getTrans_company_usertel() {
        return trans_company_usertel;
    }

    public void setTrans_company_usertel(String trans_company_usertel) {
        this.trans_company_usertel = trans_company_usertel;
    }

    public String getIs_trans_company() {
        return is_trans_company;
    }

    public void setIs_trans_company(String is_trans_company) {
        this.is_trans_company = is_trans_company;
    }

    public String getTrans_company() {
        return trans_company;
    }

    /**
     * Behaves like the other setters, overwriting the field with no check, including null.
     */
    public void setTrans_company(String trans_company) { this.trans_company = trans_company; }

    public String getLa_mode_str() {
        return la_mode_str;
    }

    public void setLa_mode_str(String la_mode_str) {
        this.la_mode_str = la_mode_str;
    }

    public String getIs_grab() {
        return is_grab;
    }

    public void setIs_grab(String is_grab) {
        this.is_grab = is_grab;
    }

    public String getAccept_branch() {
        return accept_branch;
    }

    public void setAccept_branch(String accept_branch) {
        this.accept_branch = accept_branch;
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

    public int getBuy_order_type() {
        return buy_order_type;
    }

    public void setBuy_order_type(int buy_order_type) {
        this.buy_order_type = buy_order_type;
    }

    public String getBuy_oil_type() {
        return buy_oil_type;
    }

    public void setBuy_oil_type(String buy_oil_type) {
        this.buy_oil_type = buy_oil_type;
    }

    /**
     * Returns 0.0f when never set, which is indistinguishable from a real zero volume.
     */
    public float getBuy_volume() {
        return buy_volume;
    }

    public void setBuy_volume(float buy_volume) {
        this.buy_volume = buy_volume;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_level() {
        return customer_level;
    }

    public void setCustomer_level(String customer_level) {
        this.customer_level = customer_level;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    /**
     * Returns 0 when never set.
     */
    public int getApprove_percent() {
        return approve_percent;
    }

    public void setApprove_percent(int approve_percent) {
        this.approve_percent = approve_percent;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public String getApply_order_no() {
        return apply_order_no;
    }

    public void setApply_order_no(String apply_order_no) {
        this.apply_order_no = apply_order_no;
    }

    /**
     * Returns 0 when never set, so zero cannot mark "no level" on its own.
     */
    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }
}
