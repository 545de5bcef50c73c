/*
 * Holds a vehicle entry tied to a customer: the plate number, the ownership flag, optional driver
 * name, phone and id number, and the pump, cabin and tanker codes used by AddCar. The field notes
 * mark the first three fields as required and the rest as optional. Objects are built either empty
 * and then filled through setters, or through the nine-argument constructor.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class AddTuiJianCar implements Serializable {

    /**
     * The note lists this as an Int, but it is stored as a String, so a numeric id must be turned
     * into text before it is set.
     */
    private String customer_id;//	是	Int
    private String plate_number;//	是	Varchar2	车牌号码
    private String belong_flag;//	是	Number	车辆归属（0：总公司；1：油泵）
    private String driver_name;//	否	Varchar2	司机姓名
    private String driver_phone;//	否	Char	联系电话
    private String driver_id;//	否	Char	身份证号
    private String has_pump;//	否	Char	（1-有泵，0 无泵）
    private String cabin_count;//	否	Number	仓数	1-1仓，2 2仓，3 3仓
    private String tanker_type;//	否	Number	槽罐类型（1-30 方双铝罐车，2- 35 方五仓罐车，3-其他）

    /**
     * Leaves every field null until its setter is called.
     */
    public AddTuiJianCar() {
    }

    /**
     * The arguments are all Strings, so the compiler cannot catch swapped positions. The order
     * also differs from AddCar, which puts belong_flag first and has no customer or driver fields.
     */
    public AddTuiJianCar(String customer_id, String plate_number, String belong_flag, String driver_name, String driver_phone, String driver_id, String has_pump, String cabin_count, String tanker_type) {
        this.customer_id = customer_id;
        this.plate_number = plate_number;
        this.belong_flag = belong_flag;
        this.driver_name = driver_name;
        this.driver_phone = driver_phone;
        this.driver_id = driver_id;
        this.has_pump = has_pump;
        this.cabin_count = cabin_count;
        this.tanker_type = tanker_type;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getBelong_flag() {
        return belong_flag;
    }

    public void setBelong_flag(String belong_flag) {
        this.belong_flag = belong_flag;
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

    public String getHas_pump() {
        return has_pump;
    }

    public void setHas_pump(String has_pump) {
        this.has_pump = has_pump;
    }

    public String getCabin_count() {
        return cabin_count;
    }

    public void setCabin_count(String cabin_count) {
        this.cabin_count = cabin_count;
    }

    public String getTanker_type() {
        return tanker_type;
    }

    public void setTanker_type(String tanker_type) {
        this.tanker_type = tanker_type;
    }
}
