package com.ixbero.shihua.bean;

/**
 * A branch unit to filter the customer managers by.
 */
public class KHJLCITY {

    private String unit_id;
    private String unit_name;

    public String getUnit_id() {
        return unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }
}
