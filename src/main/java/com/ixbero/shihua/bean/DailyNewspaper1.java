/*
 * Wraps a single String, etData, exposed only through its getter and setter.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

//日报信息
public class DailyNewspaper1 implements Serializable {
    private String etData;

    public String getEtData() {
        return etData;
    }

    public void setEtData(String etData) {
        this.etData = etData;
    }
}
