/*
 * Read-only mall entry. With no setters or constructor, its fields are only ever filled
 * reflectively, for example by a JSON mapper, and otherwise stay null.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Mall entry of the home page; tag_type picks its block.
 */
public class Mall implements Serializable {

    private String tag_type;
    private String title;
    private String short_name;
    /**
     * Price is text, so it must be parsed before any sum or comparison.
     */
    private String price;
    private String pic_url;
    private String detail_url;
    private String alias;

    public String getTag_type() {
        return tag_type;
    }

    public String getTitle() {
        return title;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getPrice() {
        return price;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public String getAlias() {
        return alias;
    }
}
