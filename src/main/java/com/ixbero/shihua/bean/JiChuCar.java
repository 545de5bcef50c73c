/*
 * Holds one vehicle record as flat strings: plate numbers, tanker details, per-compartment petrol
 * and diesel capacities, loading and delivery settings, and the fields of one driver. Each getter
 * returns and each setter replaces a single field, with no parsing or checks. Numeric-looking
 * values such as counts, tonnage and capacities stay as text, so callers convert them. Code fields
 * and their _name or _text labels are independent, and every field is null until set.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Implements Serializable with no serialVersionUID declared, so Java computes one from the fields
 * and methods, and changing them alters the serialized identity.
 */
public class JiChuCar implements Serializable {
    private String manage_type;
    /**
     * A count kept as a String. Arithmetic needs Integer.parseInt, which throws
     * NumberFormatException on null-free non-numeric text such as "".
     */
    private String associated_driver_count;
    /**
     * Tonnage is text, so a value like "12.5" must be parsed as a decimal, not an int.
     */
    private String tonnage;
    private String vice_plate_number;
    private String trans_company;
    private String trans_company_id;
    /**
     * The main and vice plate numbers are separate fields. Nothing requires the vice plate to be
     * set or to differ from the main plate.
     */
    private String plate_number;
    private String tanker_type_name;
    /**
     * Code and display label are stored independently. Setting tanker_type leaves tanker_type_name
     * as it was.
     */
    private String tanker_type;
    /**
     * cabin_count and cabin_count_name are another independent code and label pair, and neither is
     * checked against the petrol and diesel compartment counts.
     */
    private String cabin_count;
    private String has_pump;
    /**
     * petrol_count and petrol_cap_1 to petrol_cap_5 are separate fields with five fixed slots.
     * Nothing ties the count to the filled slots, so a count of "3" with only petrol_cap_1 set is
     * accepted.
     */
    private String petrol_count;
    private String petrol_cap_1;
    private String petrol_cap_2;
    private String petrol_cap_3;
    private String petrol_cap_4;
    private String petrol_cap_5;
    /**
     * The diesel side mirrors petrol: a count plus five fixed capacity slots, with no check
     * between them. A sixth compartment has no field.
     */
    private String diesel_count;
    private String diesel_cap_1;
    private String diesel_cap_2;
    private String diesel_cap_3;
    private String diesel_cap_4;
    private String diesel_cap_5;
    /**
     * The loading mode and delivery oil type codes have their display text in loading_mode_text
     * and delivery_oil_type_text, declared further down and set separately.
     */
    private String loading_mode;
    private String delivery_oil_type;
    /**
     * These fields hold a single driver's id, name and phone directly on the vehicle, with no
     * JiaShiYuan object involved. The two are not linked, so updating one does not update the
     * other.
     */
    private String driver_name;
    private String driver_phone;
    private String driver_id;
    /**
     * A flag and its display text, kept apart like the other code and label pairs.
     */
    private String belong_flag;
    private String belong_flag_text;
    private String owner_name;
    private String road_transport_img;
    /**
     * The average is stored as text, so callers that compare or round it must parse it first.
     */
    private String driver_avg_point;
    private String trans_id;
    private String cabin_count_name;
    private String has_pump_name;
    /**
     * An image reference held as a plain string, just like road_transport_img. No format is
     * checked.
     */
    private String commitment_img;

    private String loading_mode_text;
    private String delivery_oil_type_text;

    public String getVice_plate_number() {
        return vice_plate_number;
    }

    public void setVice_plate_number(String vice_plate_number) {
        this.vice_plate_number = vice_plate_number;
    }

    public String getManage_type() {
        return manage_type;
    }

    public void setManage_type(String manage_type) {
        this.manage_type = manage_type;
    }

    public String getCommitment_img() {
        return commitment_img;
    }

    public void setCommitment_img(String commitment_img) {
        this.commitment_img = commitment_img;
    }

    public String getTrans_company_id() {
        return trans_company_id;
    }

    public void setTrans_company_id(String trans_company_id) {
        this.trans_company_id = trans_company_id;
    }

    public String getBelong_flag_text() {
        return belong_flag_text;
    }

    public void setBelong_flag_text(String belong_flag_text) {
        this.belong_flag_text = belong_flag_text;
    }

    public String getPetrol_count() {
        return petrol_count;
    }

    public void setPetrol_count(String petrol_count) {
        this.petrol_count = petrol_count;
    }

    /**
     * Returns slot 1 as stored. An unset slot gives null, so summing capacities needs a null check
     * per slot.
     */
    public String getPetrol_cap_1() {
        return petrol_cap_1;
    }

    public void setPetrol_cap_1(String petrol_cap_1) {
        this.petrol_cap_1 = petrol_cap_1;
    }

    public String getPetrol_cap_2() {
        return petrol_cap_2;
    }

    public void setPetrol_cap_2(String petrol_cap_2) {
        this.petrol_cap_2 = petrol_cap_2;
    }

    public String getPetrol_cap_3() {
        return petrol_cap_3;
    }

    public void setPetrol_cap_3(String petrol_cap_3) {
        this.petrol_cap_3 = petrol_cap_3;
    }

    public String getPetrol_cap_4() {
        return petrol_cap_4;
    }

    public void setPetrol_cap_4(String petrol_cap_4) {
        this.petrol_cap_4 = petrol_cap_4;
    }

    public String getPetrol_cap_5() {
        return petrol_cap_5;
    }

    public void setPetrol_cap_5(String petrol_cap_5) {
        this.petrol_cap_5 = petrol_cap_5;
    }

    /**
     * Returns the diesel count text. It does not count non-null diesel_cap fields.
     */
    public String getDiesel_count() {
        return diesel_count;
    }

    public void setDiesel_count(String diesel_count) {
        this.diesel_count = diesel_count;
    }

    public String getDiesel_cap_1() {
        return diesel_cap_1;
    }

    public void setDiesel_cap_1(String diesel_cap_1) {
        this.diesel_cap_1 = diesel_cap_1;
    }

    public String getDiesel_cap_2() {
        return diesel_cap_2;
    }

    public void setDiesel_cap_2(String diesel_cap_2) {
        this.diesel_cap_2 = diesel_cap_2;
    }

    public String getDiesel_cap_3() {
        return diesel_cap_3;
    }

    public void setDiesel_cap_3(String diesel_cap_3) {
        this.diesel_cap_3 = diesel_cap_3;
    }

    public String getDiesel_cap_4() {
        return diesel_cap_4;
    }

    public void setDiesel_cap_4(String diesel_cap_4) {
        this.diesel_cap_4 = diesel_cap_4;
    }

    public String getDiesel_cap_5() {
        return diesel_cap_5;
    }

    public void setDiesel_cap_5(String diesel_cap_5) {
        this.diesel_cap_5 = diesel_cap_5;
    }

    public String getLoading_mode() {
        return loading_mode;
    }

    public void setLoading_mode(String loading_mode) {
        this.loading_mode = loading_mode;
    }

    public String getLoading_mode_text() {
        return loading_mode_text;
    }

    public void setLoading_mode_text(String loading_mode_text) {
        this.loading_mode_text = loading_mode_text;
    }

    public String getDelivery_oil_type() {
        return delivery_oil_type;
    }

    public void setDelivery_oil_type(String delivery_oil_type) {
        this.delivery_oil_type = delivery_oil_type;
    }

    public String getDelivery_oil_type_text() {
        return delivery_oil_type_text;
    }

    public void setDelivery_oil_type_text(String delivery_oil_type_text) {
        this.delivery_oil_type_text = delivery_oil_type_text;
    }

    public String getTonnage() {
        return tonnage;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getRoad_transport_img() {
        return road_transport_img;
    }

    public void setRoad_transport_img(String road_transport_img) {
        this.road_transport_img = road_transport_img;
    }

    public String getTrans_id() {
        return trans_id;
    }

    public void setTrans_id(String trans_id) {
        this.trans_id = trans_id;
    }

    public String getDriver_avg_point() {
        return driver_avg_point;
    }

    public void setDriver_avg_point(String driver_avg_point) {
        this.driver_avg_point = driver_avg_point;
    }

    public String getBelong_flag() {
        return belong_flag;
    }

    public void setBelong_flag(String belong_flag) {
        this.belong_flag = belong_flag;
    }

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

    /**
     * Returns the stored cabin count text, unrelated to petrol_count or diesel_count.
     */
    public String getCabin_count() {
        return cabin_count;
    }

    public void setCabin_count(String cabin_count) {
        this.cabin_count = cabin_count;
    }

    public String getCabin_count_name() {
        return cabin_count_name;
    }

    public void setCabin_count_name(String cabin_count_name) {
        this.cabin_count_name = cabin_count_name;
    }

    public String getHas_pump() {
        return has_pump;
    }

    public void setHas_pump(String has_pump) {
        this.has_pump = has_pump;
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
