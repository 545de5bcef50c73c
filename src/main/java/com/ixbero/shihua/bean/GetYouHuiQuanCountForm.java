/*
 * Wraps one mutable data object holding a coupon count as an int.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class GetYouHuiQuanCountForm implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * As a primitive int the count reads 0 when never set, so a missing value cannot be told
         * apart from a real zero.
         */
        private int available_coupon_count;

        public int getAvailable_coupon_count() {
            return available_coupon_count;
        }

        public void setAvailable_coupon_count(int available_coupon_count) {
            this.available_coupon_count = available_coupon_count;
        }
    }
}
