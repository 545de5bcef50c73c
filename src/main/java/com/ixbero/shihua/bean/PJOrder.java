/*
 * Carries one order record as a mutable, serializable bean whose 29 fields are all Strings. Each
 * field has a getter and setter that only store and return the value. Nothing is parsed, defaulted
 * or validated, so every field reads null until set and keeps whatever text it was given. No
 * serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing or
 * renaming a member therefore makes instances serialized under the old shape fail to deserialize.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class PJOrder implements Serializable {

    /**
     * order_id and apply_order_no are independent Strings, and setting one never fills the other.
     */
    private String order_id;
    /**
     * approve_id, approve_percent and approve_state are independent text values. Nothing ties a
     * state to a percent, so they can disagree if set separately.
     */
    private String approve_id;
    private String customer_id;
    private String customer_name;
    private String customer_level;
    private String manager_name;
    private String manager_id;
    private String create_time;
    private String apply_order_no;
    /**
     * is_assess and the other is_ and _flag fields are Strings rather than booleans. A check has
     * to compare text and treat null as its own case.
     */
    private String is_assess;
    /**
     * buy_mode and buy_mode_text have separate setters, so changing the mode does not update its
     * text. Callers must set both to keep them matching.
     */
    private String buy_mode;
    private String buy_mode_text;
    /**
     * Volumes and prices are text, so a value like "12.5" must be parsed by the caller, which also
     * has to handle null or non-numeric input. QFOrder and QRSHOrder hold take_volume as a double,
     * so copying between these beans needs a conversion.
     */
    private String buy_volume;
    private String is_since;
    private String invoice_flag;
    private String buy_store;
    /**
     * buy_store and take_store are separate fields, so an order can record a buying store that
     * differs from its taking store. No check compares them.
     */
    private String take_store;
    private String need_bargain;
    private String delivery_type;
    private String is_can_cancel;
    private String accept_branch;
    private String sale_price;
    private String buy_oil_type;
    private String take_volume;
    private String small_distribution_flag;
    private String approve_percent;
    private String approve_state;
    private String sale_type;
    private String buy_order_type;

    /**
     * Accessor pairs are not in field order; approve_id comes before order_id, and buy_order_type
     * before approve_state. A new pair can go anywhere, but it must follow the getX_y/setX_y
     * naming to be seen as a bean property.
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

    public String getBuy_order_type() {
        return buy_order_type;
    }

    public void setBuy_order_type(String buy_order_type) {
        this.buy_order_type = buy_order_type;
    }

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    public String getBuy_oil_type() {
        return buy_oil_type;
    }

    public void setBuy_oil_type(String buy_oil_type) {
        this.buy_oil_type = buy_oil_type;
    }

    public String getBuy_volume() {
        return buy_volume;
    }

    public void setBuy_volume(String buy_volume) {
        this.buy_volume = buy_volume;
    }

    public String getTake_volume() {
        return take_volume;
    }

    public void setTake_volume(String take_volume) {
        this.take_volume = take_volume;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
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

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public String getApprove_percent() {
        return approve_percent;
    }

    public void setApprove_percent(String approve_percent) {
        this.approve_percent = approve_percent;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getApply_order_no() {
        return apply_order_no;
    }

    public void setApply_order_no(String apply_order_no) {
        this.apply_order_no = apply_order_no;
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

    public String getIs_since() {
        return is_since;
    }

    public void setIs_since(String is_since) {
        this.is_since = is_since;
    }

    public String getInvoice_flag() {
        return invoice_flag;
    }

    public void setInvoice_flag(String invoice_flag) {
        this.invoice_flag = invoice_flag;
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

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getIs_can_cancel() {
        return is_can_cancel;
    }

    public void setIs_can_cancel(String is_can_cancel) {
        this.is_can_cancel = is_can_cancel;
    }

    public String getAccept_branch() {
        return accept_branch;
    }

    public void setAccept_branch(String accept_branch) {
        this.accept_branch = accept_branch;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getSmall_distribution_flag() {
        return small_distribution_flag;
    }

    public void setSmall_distribution_flag(String small_distribution_flag) {
        this.small_distribution_flag = small_distribution_flag;
    }

    public String getSale_type() {
        return sale_type;
    }

    public void setSale_type(String sale_type) {
        this.sale_type = sale_type;
    }
}
