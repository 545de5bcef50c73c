/*
 * Describes one personal-centre entry, built either by the constructors (title, local image id,
 * page name, optional need_login) or left empty; the pic_url and detail_url strings have no setter
 * or constructor path here.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * One entry of the personal centre: title, icon (address or local image), page name and address.
 */
public class PersonItem implements Serializable {

    /**
     * Leaves every field at its default: null strings and img 0.
     */
    public PersonItem() {
    }

    public PersonItem(String title, int img, String page_name) {
        this.title = title;
        this.img = img;
        this.page_name = page_name;
    }

    /**
     * Delegates to the three-argument constructor first, so need_login is the only extra field it
     * sets; pic_url and detail_url still stay null.
     */
    public PersonItem(String title, int img, String page_name, String need_login) {
        this(title, img, page_name);
        this.need_login = need_login;
    }

    private String title;
    private String pic_url;
    /**
     * An int resource-style id; the string constructors set it, otherwise it reads 0.
     */
    private int img;
    private String page_name;
    private String detail_url;
    private String need_login;

    public String getTitle() {
        return title;
    }

    public String getPic_url() {
        return pic_url;
    }

    public int getImg() {
        return img;
    }

    public String getPage_name() {
        return page_name;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public String getNeed_login() {
        return need_login;
    }
}
