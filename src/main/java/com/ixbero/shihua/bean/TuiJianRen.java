/*
 * A referrer record with a name, a unit and an id, all plain text with getters and setters. It can
 * be built in code as well as filled from data, and Serializable lets it travel as one object.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class TuiJianRen implements Serializable {
    private String referee_name;
    private String referee_unit;
    private String referee_id;

    public String getReferee_name() {
        return referee_name;
    }

    public void setReferee_name(String referee_name) {
        this.referee_name = referee_name;
    }

    public String getReferee_unit() {
        return referee_unit;
    }

    public void setReferee_unit(String referee_unit) {
        this.referee_unit = referee_unit;
    }

    public String getReferee_id() {
        return referee_id;
    }

    public void setReferee_id(String referee_id) {
        this.referee_id = referee_id;
    }
}
