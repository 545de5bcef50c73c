/*
 * Mutable pair of a name and an int imgUrl with getters and setters; as a primitive, imgUrl is 0
 * until it is set.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class HuoDong implements Serializable {
    private String name;
    private int imgUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }
}
