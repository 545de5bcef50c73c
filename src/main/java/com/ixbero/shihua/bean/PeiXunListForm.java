/*
 * Holds one list entry as a mutable, serializable bean of eight String fields and three fields
 * typed Object. Each field has a getter and setter that store and return the value unchanged.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class PeiXunListForm implements Serializable{

    private String info_id;
    private String info_title;
    private String info_description;
    /**
     * info_img_url, info_sourse and training_name are typed Object, so any value can be stored.
     * Readers must check the type with instanceof or call toString before using it as text.
     * Serializing an instance throws NotSerializableException if one of these holds a value that
     * is not Serializable.
     */
    private Object info_img_url;
    private String info_act_url;
    private Object info_sourse;
    private String create_time;
    /**
     * is_favorite and is_look_over are text flags, so checks must compare strings and handle null
     * as a separate case.
     */
    private String is_favorite;
    private String is_look_over;
    private String training_id;
    private Object training_name;

    public String getTraining_id() {
        return training_id;
    }

    public void setTraining_id(String training_id) {
        this.training_id = training_id;
    }

    /**
     * The return type is Object, so callers get no compile-time type. A cast to String throws
     * ClassCastException if something else was stored.
     */
    public Object getTraining_name() {
        return training_name;
    }

    public void setTraining_name(Object training_name) {
        this.training_name = training_name;
    }

    public String getInfo_id() {
        return info_id;
    }

    public void setInfo_id(String info_id) {
        this.info_id = info_id;
    }

    public String getInfo_title() {
        return info_title;
    }

    public void setInfo_title(String info_title) {
        this.info_title = info_title;
    }

    public String getInfo_description() {
        return info_description;
    }

    public void setInfo_description(String info_description) {
        this.info_description = info_description;
    }

    public Object getInfo_img_url() {
        return info_img_url;
    }

    public void setInfo_img_url(Object info_img_url) {
        this.info_img_url = info_img_url;
    }

    public String getInfo_act_url() {
        return info_act_url;
    }

    public void setInfo_act_url(String info_act_url) {
        this.info_act_url = info_act_url;
    }

    public Object getInfo_sourse() {
        return info_sourse;
    }

    public void setInfo_sourse(Object info_sourse) {
        this.info_sourse = info_sourse;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public String getIs_look_over() {
        return is_look_over;
    }

    public void setIs_look_over(String is_look_over) {
        this.is_look_over = is_look_over;
    }
}
