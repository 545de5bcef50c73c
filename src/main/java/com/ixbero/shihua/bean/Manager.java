/*
 * Mutable manager card: name, id, level, area, phone and two picture addresses, every one a String
 * with a plain getter and setter. It implements Serializable so a whole card can be passed on with
 * Java serialization.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class Manager implements Serializable {
    private String manager_name;
    private String manager_id;
    /**
     * Level is text; ordering levels needs parsing or an explicit mapping.
     */
    private String manager_level;
    private String area_name;
    private String manager_phone;
    /**
     * pic_url and letter_pic_url are separate image addresses, and neither is derived from the
     * other.
     */
    private String pic_url;
    private String letter_pic_url;

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public String getManager_level() {
        return manager_level;
    }

    public void setManager_level(String manager_level) {
        this.manager_level = manager_level;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getManager_phone() {
        return manager_phone;
    }

    public void setManager_phone(String manager_phone) {
        this.manager_phone = manager_phone;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getLetter_pic_url() {
        return letter_pic_url;
    }

    public void setLetter_pic_url(String letter_pic_url) {
        this.letter_pic_url = letter_pic_url;
    }
}
