/*
 * Holds a coupon list and an unrecerive count, read through getters only; nothing in the class
 * sets them, so values arrive from outside its public API, such as a reflective deserializer.
 * Unlike its neighbours here it does not implement Serializable, so it cannot go through Java
 * serialization.
 */
package com.ixbero.shihua.bean;

import java.util.List;

/**
 * 我的优惠券: the customer's coupons and how many more can still be received.
 */
public class MyYouHuiQuan {

    /**
     * A primitive int, so a value that was never set reads as 0, not null.
     */
    private int unrecerive;
    private List<DataBean> data;

    public int getUnrecerive() {
        return unrecerive;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String coupon_type;
        private String amount;
        private String title;
        private String content;
        private String effe_date;
        private String exp_date;

        public String getCoupon_type() {
            return coupon_type;
        }

        public String getAmount() {
            return amount;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getEffe_date() {
            return effe_date;
        }

        public String getExp_date() {
            return exp_date;
        }
    }
}
