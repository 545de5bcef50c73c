/*
 * Holds one credit application order in a Serializable form close to NewGYOrder. It adds
 * store_name, discount_price, la_mode_str and is_grab, and lacks the temp-customer, level icon,
 * split and description fields. Each field has a plain getter and setter with no validation or
 * derived values. Several fields are declared after their accessors, which Java allows, so the
 * full field list only shows by reading to the end. Only is_distribution_order has a starting
 * value; other object fields start null and the int and double fields start at zero.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so adding or removing a field changes the
 * computed one and older serialized copies no longer load.
 */
public class NewGYOrder1 implements Serializable {

    private String apply_order_no;// 编码
    private String undo_flag;
    private String sale_price;


    private String approve_id;// 审批单id

    /**
     * A primitive int reading 0 when unset, so absence and a real zero look the same.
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

    private String manager_id;//经理id

    private int level_id;// 授信等级

    private String customer_level;//授信登记

    private String is_assess;//是否授信固化

    /**
     * A String here but an int in NewGYOrder, so copying between the two needs Integer.parseInt.
     * For example "0" becomes 0, while null or non-numeric text throws.
     */
    private String buy_order_type;// 授信类型0 成品油 1 沥青

    private String buy_oil_type;// 油产品类型ID

    /**
     * A double defaulting to 0.0; decimal quantities may not be exact, so compare with a
     * tolerance.
     */
    private double buy_volume;// 可卖量

    private String create_time;// 申请时间

    private String delivery_type;// 是否是固定提货 1在线提货 2固定提货

    private String is_since;// 此申请单是否可以立即使用  0 不可以 1 可以

    private String accept_branch;// 必须要是这个油库的网点经理才能看到订单并报价
    private String is_expire;// 是否过期
    private String sale_type;
    private String free_storage_days;// 免费仓储天数

    private String la_frozen_volume;//交易中数量
    private String la_mode_str;//拉活方式
    /**
     * Codes are compared as text, so "0" and " 0" differ and nothing trims or checks the value.
     */
    private String pay_mode;// 支付方式 0 赊销，1 全款，2 低款
    public String getFree_storage_days() {
        return free_storage_days;
    }

    public void setFree_storage_days(String free_storage_days) {
        this.free_storage_days = free_storage_days;
    }


    /**
     * Reads the store_name field declared just below; field order does not affect access.
     */
    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    private String store_name;//库点

    public String getOil_price() {
        return oil_price;
    }

    public void setOil_price(String oil_price) {
        this.oil_price = oil_price;
    }

    /**
     * Set independently of discount_price; no code here derives one from the other.
     */
    private String oil_price;//车出本余额

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    private String discount_price;//出库余额
    /**
     * Starts as "0" so a fresh object reads as not a distribution order; a setter call with null
     * replaces that with null.
     */
    private String is_distribution_order="0";//分配单 1分配单

    public String getIs_distribution_order() {
        return is_distribution_order;
    }

    public void setIs_distribution_order(String is_distribution_order) {
        this.is_distribution_order = is_distribution_order;
    }

    public String getLa_frozen_volume() {
        return la_frozen_volume;
    }

    public void setLa_frozen_volume(String la_frozen_volume) {
        this.la_frozen_volume = la_frozen_volume;
    }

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

    /**
     * Declared after its accessors. Compare with the literal first so a never-set null does not
     * throw.
     */
    private String is_grab;// 是否抢单

    public String getUndo_flag() {
        return undo_flag;
    }

    public void setUndo_flag(String undo_flag) {
        this.undo_flag = undo_flag;
    }

    public String getSale_type() {
        return sale_type;
    }

    public void setSale_type(String sale_type) {
        this.sale_type = sale_type;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getAccept_branch() {
        return accept_branch;
    }

    public void setAccept_branch(String accept_branch) {
        this.accept_branch = accept_branch;
    }


    public String getIs_expire() {
        return is_expire;
    }

    public void setIs_expire(String is_expire) {
        this.is_expire = is_expire;
    }


    public String getIs_since() {
        return is_since;
    }

    public void setIs_since(String is_since) {
        this.is_since = is_since;
    }


    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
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


    public String getBuy_order_type() {
        return buy_order_type;
    }

    /**
     * Stores the text as given, with no check that it is one of the listed type codes.
     */
    public void setBuy_order_type(String buy_order_type) {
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

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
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

    /**
     * Declared near the end of the class with no default, so it reads null until set.
     */
    private String need_bargain;

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }
}
