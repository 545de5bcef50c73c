/*
 * Holds a list of entries, each carrying one record_time string; with no setters, data stays null
 * unless it is filled reflectively.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一个月内有轨迹记录的日期列表
 */
public class DataListedBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String record_time;

        public String getRecord_time() {
            return record_time;
        }
    }
}
