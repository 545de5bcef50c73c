/*
 * Holds one order row plus two selection flags as a mutable, serializable bean. Order fields are
 * stored and returned unchanged through getters and setters. isSelect and isSel keep per-instance
 * boolean state alongside the order data.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class QFOrder implements Serializable {

    /**
     * isSelect is public, so writing it directly has the same effect as calling setSelect. It is
     * separate from isSel, and setting one never changes the other. Both default to false, and
     * since neither is transient, both are serialized with the order.
     */
    public  boolean isSelect;

    private String order_id;
    private String plate_number;
    private String customer_id;
    private String customer_name;
    private String create_time;
    private String apply_order_no;
    private String apply_order_type;
    private String delivery_type;
    private String is_since;
    private String buy_oil_type;
    /**
     * take_volume is a double that reads 0.0 when never set. PJOrder keeps the same name as a
     * String, so copying between them needs parsing and a plan for null or non-numeric text.
     */
    private double take_volume;
    /**
     * is_grab and seal_status are text values, so checks must compare strings and treat null
     * separately.
     */
    private String is_grab;
    private String op_type;
    private boolean isSel;
    private String flag;
    private String seal_status;

    public String getSeal_status() {
        return seal_status;
    }

    public void setSeal_status(String seal_status) {
        this.seal_status = seal_status;
    }

    /**
     * Shares the name of the public field, which Java allows. obj.isSelect reads the field, while
     * obj.isSelect() calls this method.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean isSel) {
        this.isSel = isSel;
    }

    public String getOp_type() {
        return op_type;
    }

    public void setOp_type(String op_type) {
        this.op_type = op_type;
    }

    public String getIs_grab() {
        return is_grab;
    }

    public void setIs_grab(String is_grab) {
        this.is_grab = is_grab;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getApply_order_type() {
        return apply_order_type;
    }

    public void setApply_order_type(String apply_order_type) {
        this.apply_order_type = apply_order_type;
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

    public String getBuy_oil_type() {
        return buy_oil_type;
    }

    public void setBuy_oil_type(String buy_oil_type) {
        this.buy_oil_type = buy_oil_type;
    }

    public double getTake_volume() {
        return take_volume;
    }

    public void setTake_volume(double take_volume) {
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

}
