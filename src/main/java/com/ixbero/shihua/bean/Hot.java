/*
 * Mutable pair of a title and an image address, both strings that stay null until their setters
 * run.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class Hot implements Serializable {
    private String title;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
