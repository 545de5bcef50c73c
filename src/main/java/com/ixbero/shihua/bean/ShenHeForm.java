/*
 * Holds an order id, a job id and an int level id through plain getters and setters. levelid is an
 * int, so an unset level reads as 0, not null.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Description ：审核需要传递的相关信息的
 */

public class ShenHeForm implements Serializable {

    private String orderid;
    private String jobid;
    private int levelid;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getJobid() {
        return jobid;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public int getLevelid() {
        return levelid;
    }

    public void setLevelid(int levelid) {
        this.levelid = levelid;
    }
}
