/*
 * Three strings with getters only and no setters or constructor, so each reads null unless it is
 * written at field level.
 */
package com.ixbero.shihua.bean;

/**
 * 广告轮播条
 */
public class Banner {
    private String title;
    private String img_url;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getUrl() {
        return url;
    }
}
