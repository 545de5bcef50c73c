package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Push platform the server asks the app to use.
 */
public class TSP implements Serializable {

    private String jpush_type;

    public String getJpush_type() {
        return jpush_type;
    }
}
