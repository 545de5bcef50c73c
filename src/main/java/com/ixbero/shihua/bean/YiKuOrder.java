/*
 * Describes one order as listed for approval: approval state and ID, accepting branch, order and
 * job IDs, order type, oil type and volume, customer and manager, approval percentage, creation
 * time, assessment flag, purchase mode and the two stores. Unlike the other order beans shown,
 * four fields are primitives: buy_order_type, approve_percent and level_id are int and buy_volume
 * is float, so they read 0 rather than null when never set. Every field is reached through a
 * paired getter and setter.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Strings and primitives serialize by default, so Serializable needs no custom code here.
 */
public class YiKuOrder implements Serializable {

    /**
     * approve_state : 0
     * approve_id : 205
     * accept_branch : 达州分中心
     * order_id : Y00000005
     * buy_order_type : 1
     * buy_oil_type : gas
     * buy_volume : 1.5
     * customer_level : 4
     * approve_percent : 20
     * job_id : Y00000005
     * apply_order_no:
     */

    //审批状态
    private String approve_state;
    private String approve_id;
    private String accept_branch;
    private String order_id;
    //订单类型
    private int buy_order_type;
    private String buy_oil_type;
    /**
     * A float holds the sample 1.5 exactly, but decimals such as 0.1 are stored as the nearest
     * binary value, so sums of several volumes can drift; YiKuOrderDetail keeps buy_volume as a
     * String instead.
     */
    private float buy_volume;
    private String customer_name;
    //单位的等级，表示油库，普通客户等分类
    private String customer_level;
    private String manager_name;
    /**
     * An int percentage, 20 in the sample; when never set it reads 0, which cannot be told apart
     * from a real zero.
     */
    private int approve_percent;
    private String create_time;
    private String job_id;
    private String apply_order_no;


    /**
     * level_id is an int while customer_level is a String; they are separate fields and nothing
     * here keeps them in step.
     */
    private int level_id;
    private String is_assess;

    private String buy_mode;
    private String buy_mode_text;
    private String buy_store;
    private String take_store;

    public String getAccept_branch() {
        return accept_branch;
    }

    public void setAccept_branch(String accept_branch) {
        this.accept_branch = accept_branch;
    }

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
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
     * Returns the primitive float; printing it uses Java's default rendering, so 1.5f appears as
     * "1.5".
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
   
    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public String getIs_assess() {
        return is_assess;
    }

    public void setIs_assess(String is_assess) {
        this.is_assess = is_assess;
    }

    public String getBuy_mode() {
        return buy_mode;
    }

    public void setBuy_mode(String buy_mode) {
        this.buy_mode = buy_mode;
    }

    public String getBuy_mode_text() {
        return buy_mode_text;
    }

    public void setBuy_mode_text(String buy_mode_text) {
        this.buy_mode_text = buy_mode_text;
    }

    public String getBuy_store() {
        return buy_store;
    }

    public void setBuy_store(String buy_store) {
        this.buy_store = buy_store;
    }

    public String getTake_store() {
        return take_store;
    }

    public void setTake_store(String take_store) {
        this.take_store = take_store;
    }
}
