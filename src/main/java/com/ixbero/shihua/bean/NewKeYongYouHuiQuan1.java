package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Number of coupons a purchase may use (KEYONGYOUHUIQUAN3).
 */
public class NewKeYongYouHuiQuan1 implements Serializable {

    private int coupon_count;

    public int getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(int coupon_count) {
        this.coupon_count = coupon_count;
    }
}
