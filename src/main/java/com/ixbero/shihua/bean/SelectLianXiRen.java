/*
 * The outer class declares no fields and only serves as the enclosing class of DataBean.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class SelectLianXiRen implements Serializable {
    /**
     * A Serializable name and phone pair with getters and setters; both read null until set.
     */
    public static class DataBean implements Serializable {
        private String referee_name;
        private String referee_phone;

        public String getReferee_name() {
            return referee_name;
        }

        public void setReferee_name(String referee_name) {
            this.referee_name = referee_name;
        }

        public String getReferee_phone() {
            return referee_phone;
        }

        public void setReferee_phone(String referee_phone) {
            this.referee_phone = referee_phone;
        }
    }
}
