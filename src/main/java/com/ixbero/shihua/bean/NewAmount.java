package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Total amount computed by the server (GETCOUNTAMOUNT).
 */
public class NewAmount implements Serializable {

    private String totalAmount;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
