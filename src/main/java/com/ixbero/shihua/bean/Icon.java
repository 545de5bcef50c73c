/*
 * Holds one icon entry: its order number, title, image and action URLs, and page name, through
 * plain getter and setter pairs with no checks.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and adding or
 * removing fields changes it.
 */
public class Icon implements Serializable {
    /**
     * A primitive int, so an unset sequence reads as 0 and cannot be told apart from one set to 0.
     */
    private int icon_seq;
    private String icon_title;
    private String icon_img_url;
    private String icon_act_url;
    private String page_name;

    public int getIcon_seq() {
        return icon_seq;
    }

    public void setIcon_seq(int icon_seq) {
        this.icon_seq = icon_seq;
    }

    public String getIcon_title() {
        return icon_title;
    }

    public void setIcon_title(String icon_title) {
        this.icon_title = icon_title;
    }

    public String getIcon_img_url() {
        return icon_img_url;
    }

    public void setIcon_img_url(String icon_img_url) {
        this.icon_img_url = icon_img_url;
    }

    public String getIcon_act_url() {
        return icon_act_url;
    }

    public void setIcon_act_url(String icon_act_url) {
        this.icon_act_url = icon_act_url;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }
}
