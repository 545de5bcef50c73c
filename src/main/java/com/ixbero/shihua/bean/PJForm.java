package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Reply of the evaluation state of an order: is_assess is "0" (not evaluated) or "1" (evaluated).
 */
public class PJForm implements Serializable {
    private String is_assess;

    public String getIs_assess() {
        return is_assess;
    }

    public void setIs_assess(String is_assess) {
        this.is_assess = is_assess;
    }
}
