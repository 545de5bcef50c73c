package com.ixbero.shihua.bean;

/**
 * One goods entry of the points centre: image resource, name and price in points.
 */
public class JiFenJieMian {

    private int imgUrl;
    private String name;
    private String desc;

    public JiFenJieMian(int imgUrl, String name, String desc) {
        this.imgUrl = imgUrl;
        this.name = name;
        this.desc = desc;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
