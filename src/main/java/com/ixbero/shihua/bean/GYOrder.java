/*
 * Carries the data of one order or application record as a mutable bean. It has only the implicit
 * no-argument constructor, and every field has a getter and a setter that do nothing but plain
 * return and assignment, so nothing is checked, converted or derived. Values read back exactly as
 * they were set. Most values, even prices, volumes and day counts, are Strings that start as null.
 * The int and double fields start at zero, is_distribution_order starts as "0", and the
 * package-private isSelected starts as false.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * The class declares no serialVersionUID, so Java computes one from the class shape. Adding,
 * removing or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize. equals and hashCode come from Object, so two instances with the same order_id are
 * still unequal, and a lookup in a collection needs the same instance.
 */
public class GYOrder implements Serializable{
    private String order_id;
    private String apply_order_no;
    /**
     * This is a primitive int, so a record whose level was never set reads as 0, which cannot be
     * told apart from a real 0.
     */
    private int level_id;
    private String buy_mode;
    private String  buy_mode_text;//购油方式
    private String  buy_store;//购油门店
    private String  take_store;//提货门店
    /**
     * The state codes are Strings, so compare them with equals, for example
     * "2".equals(getApprove_state()); a null state then gives false instead of throwing.
     */
    private String approve_state;
//申请单状态
//           待审核 0
//           审批中 1
//           已通过 2
//           已驳回 3
//           已撤销 4
//           审核失败 5
    private String  customer_id;
    private String  pay_mode;
    private String need_bargain;

    private String buy_oil_type;
    /**
     * Unlike the String quantities in this class, this is a double that defaults to 0.0, so an
     * unset volume reads as zero, not null.
     */
    private double buy_volume;
    private String customer_name;
    private String customer_level;
    private String manager_name;
    /**
     * This int defaults to 0 and is stored as given, so nothing here limits it to a 0 to 100
     * range.
     */
    private int approve_percent;
    private String create_time;

    private String job_id;
    private int buy_order_type;

    private String approve_id;

    private String delivery_type;
    private String is_since;

    private String is_expire;

    private String accept_branch;

    /**
     * The price fields here, and oil_price and discount_price below, are Strings. Arithmetic needs
     * parsing first, and Double.parseDouble throws on null, on "" and on non-numeric text.
     */
    private String sale_price;
    private String sale_type;

    private String undo_flag;
    private String is_grab;
    private String la_mode_str;
    /**
     * This volume is held as text, unlike the double buy_volume, so compare values numerically
     * only after parsing.
     */
    private String la_frozen_volume;
    private String discount_price;
    private String oil_price;
    private String is_billing;
    private String is_lowest_price;
    private String free_storage_days;

//    oil_price : 当前油品的市场价格；
// discount_price : 当前油品的折扣价格
    private String is_distribution_order = "0";
    private String is_assess;
    private String manager_id;

    /**
     * This is text like la_frozen_volume, so parse it before comparing it with the double
     * buy_volume.
     */
    private String can_take_volume;

    public String getIs_storage_exp() {
        return is_storage_exp;
    }

    public void setIs_storage_exp(String is_storage_exp) {
        this.is_storage_exp = is_storage_exp;
    }

    private String is_storage_exp;

    public String getExp_storage_days() {
        return exp_storage_days;
    }

    public void setExp_storage_days(String exp_storage_days) {
        this.exp_storage_days = exp_storage_days;
    }

    private String  exp_storage_days;         //超期申请单中有这个字段

    public String getStorage_delay_approve_state() {
        return storage_delay_approve_state;
    }

    public void setStorage_delay_approve_state(String storage_delay_approve_state) {
        this.storage_delay_approve_state = storage_delay_approve_state;
    }

    private String  storage_delay_approve_state;   //超存申请单中有这个字段，表示审核状态

    public String getCan_take_volume() {
        return can_take_volume;
    }

    public void setCan_take_volume(String can_take_volume) {
        this.can_take_volume = can_take_volume;
    }

    /**
     * The field is package-private, not private, so classes in this package can read or write it
     * without the accessors. It is not transient, so it is saved with the rest of the object.
     */
    boolean isSelected;
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The getter isSelected and the setter setSelected follow the JavaBean naming for a boolean
     * property called selected.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }



    public String getIs_distribution_order() {
        return is_distribution_order;
    }

    /**
     * This accepts null, which replaces the "0" default, and the getter then returns null.
     */
    public void setIs_distribution_order(String is_distribution_order) {
        this.is_distribution_order = is_distribution_order;
    }

    public String getFree_storage_days() {
        return free_storage_days;
    }

    public void setFree_storage_days(String free_storage_days) {
        this.free_storage_days = free_storage_days;
    }

    public String getIs_lowest_price() {
        return is_lowest_price;
    }

    public void setIs_lowest_price(String is_lowest_price) {
        this.is_lowest_price = is_lowest_price;
    }

    public String getIs_billing() {
        return is_billing;
    }

    public void setIs_billing(String is_billing) {
        this.is_billing = is_billing;
    }

    public String getOil_price() {
        return oil_price;
    }

    public void setOil_price(String oil_price) {
        this.oil_price = oil_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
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

    public int getBuy_order_type() {
        return buy_order_type;
    }

    /**
     * This is an int that defaults to 0, so an unset type reads as 0.
     */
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

    /**
     * Any double is stored, including negative values and NaN; no range is enforced.
     */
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

    /**
     * The value is stored without checking that it is one of the listed codes.
     */
    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    /**
     * The payment mode is stored as the raw String, and the getter returns it unchanged.
     */
    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }
}
