/*
 * Holds one driver's id, name, phone, address, sex, nation, an id picture reference and a
 * default-flag as plain strings behind getter and setter pairs, with no checks. It implements
 * Serializable with no serialVersionUID, so Java derives that value from the class shape.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class JiaShiYuan implements Serializable {
    /**
     * The default marker is a String, not a boolean. Callers compare its text, and an unset value
     * reads as null.
     */
    private String driver_default;
    private String driver_id;
    private String driver_name;
    private String driver_phone;
    private String address;
    /**
     * A picture reference kept as an opaque string. Nothing here loads or validates it.
     */
    private String id_pic_url;
    private String driver_sex;
    private String driver_nation;

    public String getDriver_default() {
        return driver_default;
    }

    public void setDriver_default(String driver_default) {
        this.driver_default = driver_default;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId_pic_url() {
        return id_pic_url;
    }

    public void setId_pic_url(String id_pic_url) {
        this.id_pic_url = id_pic_url;
    }

    public String getDriver_sex() {
        return driver_sex;
    }

    public void setDriver_sex(String driver_sex) {
        this.driver_sex = driver_sex;
    }

    public String getDriver_nation() {
        return driver_nation;
    }

    public void setDriver_nation(String driver_nation) {
        this.driver_nation = driver_nation;
    }
}
