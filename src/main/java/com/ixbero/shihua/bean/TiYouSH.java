/*
 * Carries one pick-up or delivery order request as sixteen String fields: volume, delivery mode,
 * approval order number, store IDs, address, tanker type, schedule, driver details, a
 * direct-delivery flag and transport company. Four constructors fill different subsets of these
 * fields, from none up to fourteen, and getters and setters read or change most of them
 * afterwards. Nothing is parsed or checked, so each value is kept exactly as passed, and any field
 * a constructor does not name stays null.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization writes all of them with no extra code;
 * renaming or removing a field changes the serialized form.
 */
public class TiYouSH implements Serializable{
  //加油授权码
    private String order_id;
    //提油量(单位是升)
    private String take_volume;
    //订单建立方式1自提2配送
    private String delivery_type;
    //审批订单编号
    private String apply_order_no;
    //购买点ID
    private String buy_store_id;
    //备注
    private String remark;
    //配送地址
    private String buy_address;
    //所选油车的车型
    private String tanker_type;
    //提油点ID
    private String take_store_id;
    //预计到达时间
    private String schdule_time;
    //司机姓名
    private String driver_name;
    //司机电话
    private String driver_phone;
    //司机身份证号
    private String driver_id;
    //选择的油车
    private String plate_number;
    //是否是直送(0否，1是)
    private String is_since;
    //运输公司
    private String trans_company;



    /**
     * Leaves every field null, so a caller using it must fill the order through the setters before
     * the object carries anything.
     */
    public TiYouSH(){

    }

    /**
     * Fills eight fields: address, tanker type and expected arrival time, with no driver details.
     * All parameters are Strings, so the order matters: take_volume is the fifth argument here but
     * the third in the five-argument constructor. Swapping two arguments still compiles and
     * silently stores values in the wrong fields.
     */
    public TiYouSH(String delivery_type, String apply_order_no, String buy_address, String tanker_type, String take_volume, String take_store_id, String schdule_time, String remark) {
        this.delivery_type = delivery_type;
        this.apply_order_no = apply_order_no;
        this.buy_address = buy_address;
        this.tanker_type = tanker_type;
        this.take_volume = take_volume;
        this.take_store_id = take_store_id;
        this.schdule_time = schdule_time;
        this.remark = remark;
    }

    /**
     * Fills five fields and is the only member that writes buy_store_id; buy_address, tanker_type,
     * take_store_id, schdule_time and the driver fields stay null. Argument order is
     * delivery_type, apply_order_no, take_volume, buy_store_id, remark.
     */
    public TiYouSH(String delivery_type, String apply_order_no, String take_volume, String buy_store_id, String remark) {
        this.take_volume = take_volume;
        this.delivery_type = delivery_type;
        this.apply_order_no = apply_order_no;
        this.buy_store_id = buy_store_id;
        this.remark = remark;
    }

    /**
     * Extends the eight-argument form with driver name, phone, ID number and plate number,
     * inserted after tanker_type, so take_volume moves to the ninth position; is_since and
     * trans_company stay null.
     */
    public TiYouSH(String delivery_type, String apply_order_no, String buy_address, String tanker_type, String driver_name, String driver_phone, String driver_id, String plate_number, String take_volume, String take_store_id, String schdule_time, String remark) {
        this.delivery_type = delivery_type;
        this.apply_order_no = apply_order_no;
        this.buy_address = buy_address;
        this.tanker_type = tanker_type;
        this.driver_name = driver_name;
        this.driver_phone = driver_phone;
        this.driver_id = driver_id;
        this.plate_number = plate_number;
        this.take_volume = take_volume;
        this.take_store_id = take_store_id;
        this.schdule_time = schdule_time;
        this.remark = remark;
    }

    /**
     * No constructor sets order_id, so it reads null until setOrder_id is called.
     */
    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * Takes the twelve-argument list in the same order and appends is_since and trans_company; it
     * is the only member that writes trans_company.
     */
    public TiYouSH(String delivery_type, String apply_order_no, String buy_address, String tanker_type, String driver_name, String driver_phone, String driver_id, String plate_number, String take_volume, String take_store_id, String schdule_time, String remark, String is_since, String trans_company) {
        this.delivery_type = delivery_type;
        this.apply_order_no = apply_order_no;
        this.buy_address = buy_address;
        this.tanker_type = tanker_type;
        this.driver_name = driver_name;
        this.driver_phone = driver_phone;
        this.driver_id = driver_id;
        this.plate_number = plate_number;
        this.take_volume = take_volume;
        this.take_store_id = take_store_id;
        this.schdule_time = schdule_time;
        this.remark = remark;
        this.is_since = is_since;
        this.trans_company = trans_company;
    }

    /**
     * is_since is text, so a check against its 0/1 values must compare Strings, for example
     * "1".equals(getIs_since()), not an int.
     */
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

    public String getApply_order_no() {
        return apply_order_no;
    }

    public void setApply_order_no(String apply_order_no) {
        this.apply_order_no = apply_order_no;
    }

    public String getBuy_address() {
        return buy_address;
    }

    public void setBuy_address(String buy_address) {
        this.buy_address = buy_address;
    }

    public String getTanker_type() {
        return tanker_type;
    }

    public void setTanker_type(String tanker_type) {
        this.tanker_type = tanker_type;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getTake_volume() {
        return take_volume;
    }

    public void setTake_volume(String take_volume) {
        this.take_volume = take_volume;
    }

    public String getTake_store_id() {
        return take_store_id;
    }

    public void setTake_store_id(String take_store_id) {
        this.take_store_id = take_store_id;
    }

    public String getSchdule_time() {
        return schdule_time;
    }

    public void setSchdule_time(String schdule_time) {
        this.schdule_time = schdule_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
