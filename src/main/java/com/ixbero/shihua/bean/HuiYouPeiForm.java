package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Answer of the HuiYouPei request: data holds the flag id.
 */
public class HuiYouPeiForm implements Serializable {

    private String data;

    public String getData() {
        return data;
    }
}
