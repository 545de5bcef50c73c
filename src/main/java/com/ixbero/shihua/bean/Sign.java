/*
 * Holds a linkman id, a date string and an int point count through plain getters and setters;
 * points defaults to 0 when never set, so a missing value and zero points look the same.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class Sign implements Serializable {

    private String linkman_id;
    private String sign_date;
    private int points;

    public String getLinkman_id() {
        return linkman_id;
    }

    public void setLinkman_id(String linkman_id) {
        this.linkman_id = linkman_id;
    }

    public String getSign_date() {
        return sign_date;
    }

    public void setSign_date(String sign_date) {
        this.sign_date = sign_date;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
