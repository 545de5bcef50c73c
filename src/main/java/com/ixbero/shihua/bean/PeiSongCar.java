/*
 * Describes one delivery vehicle as a serializable record of 17 String fields. They are filled all
 * at once by a positional constructor, then read and replaced through per-field getters and
 * setters. No value is parsed or checked, so capacities, counts and flags stay text and may be
 * null. No no-arg constructor is declared; Java deserialization still works because the first
 * non-serializable superclass, Object, supplies one. Code that creates instances with new must
 * pass all 17 values.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * function: 配送能力车辆信息
 */

public class PeiSongCar implements Serializable{

    /**
     * belong_flag and has_pump are text flags, so tests must compare strings and treat null
     * separately.
     */
    private String belong_flag;
    private String plate_number;
    private String has_pump;
    /**
     * cabin_count is stored apart from the eight capacity fields. Nothing checks that the number
     * of filled capacity slots matches it, so a car with "2" cabins may still carry values in
     * slots 3 and 4.
     */
    private String cabin_count;
    private String tanker_type;
    /**
     * trans_company, business_man and business_phone are plain text, and nothing checks the phone
     * number's format.
     */
    private String trans_company;
    private String business_man;
    private String business_phone;
    /**
     * Petrol and diesel each get four fixed capacity slots numbered 1 to 4, with no list. Code
     * looping over cabins must name each getter, and a fifth cabin has no place to go.
     */
    private String petrol_cap_1;
    private String petrol_cap_2;
    private String petrol_cap_3;
    private String petrol_cap_4;
    private String diesel_cap_1;
    private String diesel_cap_2;
    private String diesel_cap_3;
    private String diesel_cap_4;
    private String loading_mode;

    /**
     * All 17 parameters are Strings, so passing two in the wrong order still compiles. For
     * example, swapping petrol_cap_4 and diesel_cap_1 silently stores each in the other's field.
     * Arguments must follow the parameter order exactly. The body assigns every field once, so a
     * field stays null only if null is passed.
     */
    public PeiSongCar(String belong_flag, String plate_number, String has_pump, String cabin_count,
                      String tanker_type, String trans_company, String business_man, String business_phone,
                      String petrol_cap_1, String petrol_cap_2, String petrol_cap_3, String petrol_cap_4,
                      String diesel_cap_1, String diesel_cap_2, String diesel_cap_3, String diesel_cap_4,
                      String loading_mode) {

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
        this.diesel_cap_1 = diesel_cap_1;
        this.diesel_cap_2 = diesel_cap_2;
        this.diesel_cap_3 = diesel_cap_3;
        this.diesel_cap_4 = diesel_cap_4;
        this.loading_mode = loading_mode;
    }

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

}
