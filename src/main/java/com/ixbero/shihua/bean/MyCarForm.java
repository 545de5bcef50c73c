/*
 * Holds one vehicle entry as plain text: a transport company and plate number, tanker details, and
 * the driver tied to the vehicle. Every value is a String behind a getter and setter with no
 * checks. A null therefore means the value was never set, and empty or malformed values pass
 * through unchanged.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime computes one from the class
 * shape. Adding or removing a field makes previously serialized copies unreadable.
 */
public class MyCarForm implements Serializable {

    private String trans_company;
    private String plate_number;
    private String tanker_type;
    /**
     * Set independently of tanker_type, so nothing keeps the code and its display name in step.
     */
    private String tanker_type_name;
    private String cabin_count_name;
    private String has_pump_name;
    private String driver_name;
    private String driver_phone;
    private String driver_id;

    /**
     * A count kept as a String, so callers must parse it before any arithmetic. Integer.parseInt
     * throws on null or non-numeric text.
     */
    private String associated_driver_count;

    public String getTrans_company() {
        return trans_company;
    }

    public void setTrans_company(String trans_company) {
        this.trans_company = trans_company;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getTanker_type() {
        return tanker_type;
    }

    public void setTanker_type(String tanker_type) {
        this.tanker_type = tanker_type;
    }

    public String getTanker_type_name() {
        return tanker_type_name;
    }

    public void setTanker_type_name(String tanker_type_name) {
        this.tanker_type_name = tanker_type_name;
    }

    public String getCabin_count_name() {
        return cabin_count_name;
    }

    public void setCabin_count_name(String cabin_count_name) {
        this.cabin_count_name = cabin_count_name;
    }

    public String getHas_pump_name() {
        return has_pump_name;
    }

    public void setHas_pump_name(String has_pump_name) {
        this.has_pump_name = has_pump_name;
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


    public String getAssociated_driver_count() {
        return associated_driver_count;
    }

    public void setAssociated_driver_count(String associated_driver_count) {
        this.associated_driver_count = associated_driver_count;
    }


}
