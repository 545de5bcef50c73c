/*
 * Serializable data holder for one record with nine private fields: eight strings about a manager
 * (id, name, picture URL, score, leave flag) and a sign entry (date, address, title), plus a list
 * of image strings. Each field has a plain getter and setter with no checks or conversion, so
 * every value stays null until set, and values such as the score stay text for callers to parse.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class NewQianDaoJilu implements Serializable {

    private String manager_score;
    private String is_leave;
    private String manager_pic_url;
    private String manager_id;
    private String manager_name;
    private String sign_date;
    private String sign_address;
    private String sign_title;
    /**
     * setImgs keeps the caller's list object and getImgs returns that same object, so edits made
     * through either reference change this record; the field is null rather than empty until set.
     */
    private List<String> imgs;

    public String getManager_score() {
        return manager_score;
    }

    public void setManager_score(String manager_score) {
        this.manager_score = manager_score;
    }

    public String getIs_leave() {
        return is_leave;
    }

    public void setIs_leave(String is_leave) {
        this.is_leave = is_leave;
    }

    public String getManager_pic_url() {
        return manager_pic_url;
    }

    public void setManager_pic_url(String manager_pic_url) {
        this.manager_pic_url = manager_pic_url;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }

    public String getSign_address() {
        return sign_address;
    }

    public void setSign_address(String sign_address) {
        this.sign_address = sign_address;
    }

    public String getSign_title() {
        return sign_title;
    }

    public void setSign_title(String sign_title) {
        this.sign_title = sign_title;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
