/*
 * An immutable service entry built in code through its constructor: a name, a description and an
 * image id, with getters only.
 */
package com.ixbero.shihua.bean;

/**
 * One proactive service entry: name, description and icon resource.
 */
public class ZhuDongFuWu {

    private String name;
    private String desc;
    /**
     * img is an int resource id, not a URL.
     */
    private int img;

    public ZhuDongFuWu(String name, String desc, int img) {
        this.name = name;
        this.desc = desc;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getImg() {
        return img;
    }
}
