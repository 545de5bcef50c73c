package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Reply of the order's vehicle details: data carries the car and its driver.
 */
public class OrderCar implements Serializable {
    private JiChuCar data;

    public JiChuCar getData() {
        return data;
    }

    public void setData(JiChuCar data) {
        this.data = data;
    }
}
