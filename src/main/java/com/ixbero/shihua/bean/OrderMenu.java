package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * One order kind of the evaluation menu.
 */
public class OrderMenu implements Serializable {

    private String item_id;
    private String item_name;

    public String getItem_id() {
        return item_id;
    }

    public String getItem_name() {
        return item_name;
    }
}
