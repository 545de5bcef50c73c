/*
 * Holds one record of text and integer values as a mutable bean. Every field is private and is
 * reached only through a matching getter and setter pair that stores or returns the value
 * unchanged, with no validation, parsing or derived state. All fields except three are Strings
 * that start as null; the three int fields start at 0. The class implements Serializable without
 * declaring serialVersionUID, so Java computes one from the class shape, and adding, removing or
 * retyping a field makes previously serialized instances fail to deserialize.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class YouYiDaiJieDong implements Serializable {
    /**
     * Quantities, prices and flags in this class are kept as raw Strings. Callers that need
     * arithmetic or comparisons must parse them and handle null, empty or non-numeric text
     * themselves.
     */
    private String take_store;//提货仓库
    private String buy_volume;//购买量
    private String buy_oil_type;//购买品名

    private String customer_level;//客户评级


    private String accept_branch;
    private String la_mode_str;
    private String sale_price;
    private String undo_flag;
    private String buy_mode;
    private String buy_mode_text;
    private String buy_store;
    private String customer_id;
    private String delivery_type;

    private String approve_id;
    private String order_id;
    /**
     * One of three int fields. Unlike the String fields, an instance that was never given this
     * value reports 0, which cannot be told apart from an explicit 0.
     */
    private int buy_order_type;
    private String customer_name;
    private String manager_name;
    /**
     * No range is enforced, and any int passed to the setter is stored. ZhanFaShenHe keeps a field
     * of the same name as a String, so copying between the two classes needs a conversion.
     */
    private int approve_percent;
    private String create_time;
    private String job_id;
    private String apply_order_no;
    /**
     * An int here, while ZhanFaShenHe stores level_id as a String. A null there has no int
     * equivalent here, so a copying caller must choose a substitute.
     */
    private int level_id;
    private String is_assess;
    private String is_since;
    private String invoice_flag;
    private String is_expire;
    private String need_bargain;

    /**
     * This accessor pair comes before the field it uses. Java resolves instance fields regardless
     * of declaration order, so moving the declaration does not change behavior.
     */
    public String getLa_frozen_volume() {
        return la_frozen_volume;
    }

    public void setLa_frozen_volume(String la_frozen_volume) {
        this.la_frozen_volume = la_frozen_volume;
    }

    private String la_frozen_volume;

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

    public String getBuy_volume() {
        return buy_volume;
    }

    public void setBuy_volume(String buy_volume) {
        this.buy_volume = buy_volume;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    /**
     * customer_level and level_id are set independently, and nothing in this class keeps them
     * consistent with each other.
     */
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

    //单号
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

    /**
     * The is_ and _flag fields are plain Strings with no fixed set of accepted values. The class
     * does not interpret them as true or false, so the encoding is decided by whoever fills and
     * reads them.
     */
    public String getIs_assess() {
        return is_assess;
    }

    public void setIs_assess(String is_assess) {
        this.is_assess = is_assess;
    }

    /**
     * buy_mode and buy_mode_text are stored separately, and setting one does not update the other,
     * so callers must keep them in step.
     */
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

    public String getInvoice_flag() {
        return invoice_flag;
    }

    public void setInvoice_flag(String invoice_flag) {
        this.invoice_flag = invoice_flag;
    }

    public String getIs_expire() {
        return is_expire;
    }

    public void setIs_expire(String is_expire) {
        this.is_expire = is_expire;
    }

    public String getAccept_branch() {
        return accept_branch;
    }

    public void setAccept_branch(String accept_branch) {
        this.accept_branch = accept_branch;
    }

    /**
     * sale_price is kept as text; no rounding or number formatting is applied here.
     */
    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getUndo_flag() {
        return undo_flag;
    }

    public void setUndo_flag(String undo_flag) {
        this.undo_flag = undo_flag;
    }

    public String getLa_mode_str() {
        return la_mode_str;
    }

    /**
     * Like every setter in this class, this one overwrites the previous value without checks,
     * including with null.
     */
    public void setLa_mode_str(String la_mode_str) {
        this.la_mode_str = la_mode_str;
    }
}
