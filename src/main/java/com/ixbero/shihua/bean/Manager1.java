/*
 * Mutable link between a manager and a unit, every value a String. Both the name and the id can be
 * read through two getters each.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class Manager1 implements Serializable {
    private String manager_name;
    private String manager_id;
    private String unit_name;
    private String unit_code;

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getUnit_code() {
        return unit_code;
    }

    public void setUnit_code(String unit_code) {
        this.unit_code = unit_code;
    }

    /**
     * Returns the same field as getManager_id, so the two accessors always agree and callers may
     * use either.
     */
    public String getmanager_id() {
        return manager_id;
    }

    /**
     * Returns the same field as getManager_name.
     */
    public String getmanager_name() {
        return manager_name;
    }
}
