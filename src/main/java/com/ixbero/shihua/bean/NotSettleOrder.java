/*
 * Holds one int count, 0 until set; unlike the other beans here it is not Serializable.
 */
package com.ixbero.shihua.bean;

public class NotSettleOrder {
    int not_settle_order_count;

    public int getNot_settle_order_count() {
        return not_settle_order_count;
    }

    public void setNot_settle_order_count(int not_settle_order_count) {
        this.not_settle_order_count = not_settle_order_count;
    }
}
