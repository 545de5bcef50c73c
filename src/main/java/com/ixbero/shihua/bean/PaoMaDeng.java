/*
 * Carries a register address plus a list of marquee entries; all fields have getters only, so
 * nothing in these classes writes them and they read null until filled from outside.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Marquee of the home page and the register address shown to guests.
 */
public class PaoMaDeng implements Serializable {

    private String regist_url;
    private List<DataBean> data;

    public String getRegist_url() {
        return regist_url;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Each entry holds three strings; it implements Serializable so a PaoMaDeng and its entries
     * can be serialized together.
     */
    public static class DataBean implements Serializable {
        private String rolling_type;
        private String rolling_description;
        private String rolling_style;

        public String getRolling_type() {
            return rolling_type;
        }

        public String getRolling_description() {
            return rolling_description;
        }

        public String getRolling_style() {
            return rolling_style;
        }
    }
}
