/*
 * A unit id and name pair with getters only; both read null unless filled from outside.
 */
package com.ixbero.shihua.bean;

/**
 * 点评分公司
 */
public class PjLtd {
    private String unit_id;
    private String unit_name;

    public String getUnit_id() {
        return unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }
}
