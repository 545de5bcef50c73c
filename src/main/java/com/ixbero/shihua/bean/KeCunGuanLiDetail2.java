/*
 * Holds one record with a customer id, branch, oil and store names, and an apply order number. It
 * also holds a float rest_volume, can_order_volume and frozen_volume as text, an int
 * buy_order_type and an is_can_take flag. None of these fields is computed from another. Each
 * setter simply replaces its value.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class KeCunGuanLiDetail2 implements Serializable {
    private String customer_id;

    private String branch_name;

    private String oil_name;

    private String store_name;

    private String apply_order_no;

    /**
     * Only this volume is numeric, and the other two are Strings. Code that combines them must
     * parse first. For example, rest_volume 5.0 plus frozen_volume "1.5" needs
     * Float.parseFloat("1.5") before adding.
     */
    private float rest_volume;

    private String can_order_volume;

    private String frozen_volume;
    /**
     * As a primitive int, this reads 0 when never set. An unset value therefore cannot be told
     * apart from an explicit 0.
     */
    private int buy_order_type;
    /**
     * This is a text flag, not a boolean. It is null until set, so compare it with equals on a
     * constant to avoid NullPointerException.
     */
    private String is_can_take;

    public String getCan_order_volume() {
        return can_order_volume;
    }

    public void setCan_order_volume(String can_order_volume) {
        this.can_order_volume = can_order_volume;
    }

    public String getFrozen_volume() {
        return frozen_volume;
    }

    public void setFrozen_volume(String frozen_volume) {
        this.frozen_volume = frozen_volume;
    }

    public int getBuy_order_type() {
        return buy_order_type;
    }

    public void setBuy_order_type(int buy_order_type) {
        this.buy_order_type = buy_order_type;
    }

    public String getIs_can_take() {
        return is_can_take;
    }

    public void setIs_can_take(String is_can_take) {
        this.is_can_take = is_can_take;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getOil_name() {
        return oil_name;
    }

    public void setOil_name(String oil_name) {
        this.oil_name = oil_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getApply_order_no() {
        return apply_order_no;
    }

    public void setApply_order_no(String apply_order_no) {
        this.apply_order_no = apply_order_no;
    }

    public float getRest_volume() {
        return rest_volume;
    }

    public void setRest_volume(float rest_volume) {
        this.rest_volume = rest_volume;
    }
}
