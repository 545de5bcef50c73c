package com.ixbero.shihua.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the evaluation filter menu (data list of the menu reply, which OrderMenu also reads as item_id/item_name).
 */
public class NewPingJiaForm implements Serializable {
    @SerializedName(value = "condition_id", alternate = "item_id")
    private String condition_id;
    @SerializedName(value = "condition_name", alternate = "item_name")
    private String condition_name;

    public String getCondition_id() {
        return condition_id;
    }

    public void setCondition_id(String condition_id) {
        this.condition_id = condition_id;
    }

    public String getCondition_name() {
        return condition_name;
    }

    public void setCondition_name(String condition_name) {
        this.condition_name = condition_name;
    }
}
