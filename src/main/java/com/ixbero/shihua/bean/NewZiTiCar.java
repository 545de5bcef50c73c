/*
 * Serializable record of one vehicle with twenty-five string fields and a getter and setter for
 * each. The constructor fills twenty-two of them in one call; vice_plate_number, manage_type and
 * commitment_img are left null and can only be set through their setters afterwards. Field
 * declarations are scattered between the accessors, which Java allows because a field's position
 * in the class body does not affect its use in methods or the constructor. Nothing is validated or
 * converted, so values such as cabin count, tonnage and the capacities stay text.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class NewZiTiCar implements Serializable {
    /**
     * Not a constructor argument, like manage_type and commitment_img below, so it stays null
     * until setVice_plate_number is called.
     */
    private String vice_plate_number;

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

    private String manage_type;

    public String getCommitment_img() {
        return commitment_img;
    }

    public void setCommitment_img(String commitment_img) {
        this.commitment_img = commitment_img;
    }

    private String commitment_img;

    /**
     * Declaring this constructor removes Java's default one, so each instance needs all twenty-two
     * arguments. They are all Strings in this order: belong_flag through business_phone, then
     * petrol_cap_1 to 5, diesel_cap_1 to 5, then loading_mode, delivery_oil_type, tonnage and
     * owner_name; swapping two still compiles, so call sites must match it exactly.
     */
    public NewZiTiCar(String belong_flag, String plate_number, String has_pump,
                      String cabin_count, String tanker_type, String trans_company,
                      String business_man, String business_phone,
                      String petrol_cap_1, String petrol_cap_2,
                      String petrol_cap_3, String petrol_cap_4, String petrol_cap_5,
                      String diesel_cap_1, String diesel_cap_2, String diesel_cap_3,
                      String diesel_cap_4, String diesel_cap_5, String loading_mode,
                      String delivery_oil_type,
                      String tonnage, String owner_name) {
        // Each argument is copied straight into its field; nulls and empty strings are kept as
        // given, with no trimming.
        this.belong_flag = belong_flag;
        this.plate_number = plate_number;
        this.has_pump = has_pump;
        this.cabin_count = cabin_count;
        this.tanker_type = tanker_type;
        this.trans_company = trans_company;
        this.business_man = business_man;
        this.business_phone = business_phone;
        this.petrol_cap_1 = petrol_cap_1;
        this.petrol_cap_2 = petrol_cap_2;
        this.petrol_cap_3 = petrol_cap_3;
        this.petrol_cap_4 = petrol_cap_4;
        this.petrol_cap_5 = petrol_cap_5;
        this.diesel_cap_1 = diesel_cap_1;
        this.diesel_cap_2 = diesel_cap_2;
        this.diesel_cap_3 = diesel_cap_3;
        this.diesel_cap_4 = diesel_cap_4;
        this.diesel_cap_5 = diesel_cap_5;
        this.loading_mode = loading_mode;
        this.delivery_oil_type = delivery_oil_type;
        this.tonnage = tonnage;
        this.owner_name = owner_name;
    }

    public String getPetrol_cap_5() {
        return petrol_cap_5;
    }

    public void setPetrol_cap_5(String petrol_cap_5) {
        this.petrol_cap_5 = petrol_cap_5;
    }

    public String getDiesel_cap_5() {
        return diesel_cap_5;
    }

    public void setDiesel_cap_5(String diesel_cap_5) {
        this.diesel_cap_5 = diesel_cap_5;
    }

    /**
     * The fifth petrol and diesel capacities are declared apart from slots 1 to 4 further down but
     * are set in the constructor and accessed the same way. Nothing ties how many of the ten slots
     * hold values to cabin_count.
     */
    private String petrol_cap_5;
    private String diesel_cap_5;

    public String getDelivery_oil_type() {
        return delivery_oil_type;
    }

    public void setDelivery_oil_type(String delivery_oil_type) {
        this.delivery_oil_type = delivery_oil_type;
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

    /**
     * These three are the last constructor arguments, in the order delivery_oil_type, tonnage,
     * owner_name.
     */
    private String delivery_oil_type;
    private String tonnage;
    private String owner_name;

    public String getBelong_flag() {
        return belong_flag;
    }

    public void setBelong_flag(String belong_flag) {
        this.belong_flag = belong_flag;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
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

    public String getTrans_company() {
        return trans_company;
    }

    public void setTrans_company(String trans_company) {
        this.trans_company = trans_company;
    }

    public String getBusiness_man() {
        return business_man;
    }

    public void setBusiness_man(String business_man) {
        this.business_man = business_man;
    }

    public String getBusiness_phone() {
        return business_phone;
    }

    public void setBusiness_phone(String business_phone) {
        this.business_phone = business_phone;
    }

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

    public String getLoading_mode() {
        return loading_mode;
    }

    public void setLoading_mode(String loading_mode) {
        this.loading_mode = loading_mode;
    }

    /**
     * The remaining seventeen constructor-set fields; with the five declared above they match its
     * twenty-two parameters.
     */
    private String belong_flag;
    private String plate_number;
    private String has_pump;
    private String cabin_count;
    private String tanker_type;
    private String trans_company;
    private String business_man;
    private String business_phone;
    private String petrol_cap_1;
    private String petrol_cap_2;
    private String petrol_cap_3;
    private String petrol_cap_4;
    private String diesel_cap_1;
    private String diesel_cap_2;
    private String diesel_cap_3;
    private String diesel_cap_4;
    private String loading_mode;

}
