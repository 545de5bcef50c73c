/*
 * Carries one credit application order as a flat record: identifiers, customer and credit data,
 * pickup places and status flags, each with a plain getter and setter and no logic. Most values
 * are Strings, including quantity-like take_volume and flag codes such as is_grab, so callers
 * compare and parse them as text. Only approve_percent, level_id and buy_order_type are int, and
 * buy_volume is double. Nothing is validated or derived, so related fields such as buy_mode and
 * buy_mode_text can disagree.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so changing the field set breaks reading back
 * older serialized instances.
 */
public class MyGTYOrder  implements Serializable {

    private String apply_order_type;// 申请单类型

    private String apply_order_no;// 编码

    private String approve_id;// 审批单id

    /**
     * A primitive int starts at 0 when never set, so an unset object cannot be told apart from one
     * whose value really is 0.
     */
    private int approve_percent;// 授信占用率

    private String buy_mode;// 提货方式

    private String buy_mode_text;// 提货方式文字

    private String approve_state;// 授信单状态

    private String take_store;// 提货地

    private String buy_store;// 购买地

    private String customer_name;// 授信企业名称

    private String job_id;// 申请单id

    private String customer_id;// 企业id

    private String order_id;// 订单id

    private String manager_name;//事业部

    /**
     * Held beside customer_level with no code linking the two, so setting one leaves the other as
     * it was.
     */
    private int level_id;// 授信等级

    private String customer_level;//授信登记

    private String is_assess;//是否授信固化

    /**
     * Starts at 0 when never set, which is the first code in the comment above, so a fresh object
     * reads as that type until set.
     */
    private int buy_order_type;// 授信类型0 成品油 1 沥青

    private String buy_oil_type;// 油产品类型ID

    /**
     * A double, so decimal quantities may not be exact; comparisons against a limit should allow a
     * small tolerance. It reads 0.0 when unset.
     */
    private double buy_volume;// 可卖量

    private String create_time;// 申请时间

    /**
     * Stored as a String code. Comparing with the literal first, as in
     * "1".equals(getDelivery_type()), avoids a NullPointerException when the field was never set.
     */
    private String delivery_type;// 是否是固定提货 1在线提货 2固定提货

    private String is_since;// 此申请单是否可以立即使用
    private String pay_mode;// 授信付款方式
    /**
     * Same text-code pattern as delivery_type; a value other than the two listed codes is stored
     * as given.
     */
    private String is_grab;// 能否抢单  1.能 2.否
    /**
     * Unlike buy_volume this quantity is a String, so combining the two needs Double.parseDouble
     * first. That throws NullPointerException on null and NumberFormatException on non-numeric
     * text.
     */
    private String take_volume;// 提货量

    /**
     * Has no default, so it stays null until a setter call.
     */
    private String need_bargain;

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public String getIs_grab() {
        return is_grab;
    }

    public void setIs_grab(String is_grab) {
        this.is_grab = is_grab;
    }


    public String getTake_volume() {
        return take_volume;
    }

    public void setTake_volume(String take_volume) {
        this.take_volume = take_volume;
    }

    public String getApply_order_type() {
        return apply_order_type;
    }

    public void setApply_order_type(String apply_order_type) {
        this.apply_order_type = apply_order_type;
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

    public double getBuy_volume() {
        return buy_volume;
    }

    public void setBuy_volume(double buy_volume) {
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

    public String getNeed_bargain() {
        return need_bargain;
    }

    public void setNeed_bargain(String need_bargain) {
        this.need_bargain = need_bargain;
    }

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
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


}
