/*
 * Wraps one DataBean of two totals; both classes are Serializable and have getters only.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Fund balance and customer stock of the user.
 */
public class RestCapitalForm implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both totals are strings, so nothing here rounds them; any arithmetic must parse them
         * first.
         */
        private String total_amount;
        private String total_rest_oil;

        public String getTotal_amount() {
            return total_amount;
        }

        public String getTotal_rest_oil() {
            return total_rest_oil;
        }
    }
}
