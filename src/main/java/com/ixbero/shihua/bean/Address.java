/*
 * Holds one address record as a Serializable bean: map coordinates, a numeric id, a sequence
 * value, a title, province, city, area, detail line, a default flag and a contact name and phone.
 * No constructor is declared, so a new object starts with every String null and addr_id at 0 until
 * its setters are called.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class Address implements Serializable{
    /**
     * Longitude and latitude are kept as text, so they must be parsed before any distance or map
     * math, and they may be null.
     */
    private String addr_longitude;
    private String addr_latitude;
    /**
     * The only numeric field. Its default of 0 cannot be told apart from an id that was set to 0.
     */
    private int addr_id;
    private String addr_seq;
    private String addr_title;
    private String addr_province;
    private String addr_city;
    private String addr_area;
    private String addr_detail;
    /**
     * The default marker is a string flag; this class does not define which values mean default.
     */
    private String addr_default;
    private String addr_person;
    private String addr_tel;


    public String getAddr_longitude() {
        return addr_longitude;
    }

    public void setAddr_longitude(String addr_longitude) {
        this.addr_longitude = addr_longitude;
    }

    public String getAddr_latitude() {
        return addr_latitude;
    }

    public void setAddr_latitude(String addr_latitude) {
        this.addr_latitude = addr_latitude;
    }

    public int getAddr_id() {
        return addr_id;
    }

    public void setAddr_id(int addr_id) {
        this.addr_id = addr_id;
    }

    public String getAddr_seq() {
        return addr_seq;
    }

    public void setAddr_seq(String addr_seq) {
        this.addr_seq = addr_seq;
    }

    public String getAddr_title() {
        return addr_title;
    }

    public void setAddr_title(String addr_title) {
        this.addr_title = addr_title;
    }

    public String getAddr_province() {
        return addr_province;
    }

    public void setAddr_province(String addr_province) {
        this.addr_province = addr_province;
    }

    public String getAddr_city() {
        return addr_city;
    }

    public void setAddr_city(String addr_city) {
        this.addr_city = addr_city;
    }

    public String getAddr_area() {
        return addr_area;
    }

    public void setAddr_area(String addr_area) {
        this.addr_area = addr_area;
    }

    public String getAddr_detail() {
        return addr_detail;
    }

    public void setAddr_detail(String addr_detail) {
        this.addr_detail = addr_detail;
    }

    public String getAddr_default() {
        return addr_default;
    }

    public void setAddr_default(String addr_default) {
        this.addr_default = addr_default;
    }

    public String getAddr_person() {
        return addr_person;
    }

    public void setAddr_person(String addr_person) {
        this.addr_person = addr_person;
    }

    public String getAddr_tel() {
        return addr_tel;
    }

    public void setAddr_tel(String addr_tel) {
        this.addr_tel = addr_tel;
    }
}
