package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Push switch of the user: data is "1" when on.
 */
public class GetJPushFlagForm implements Serializable {

    private String data;

    public String getData() {
        return data;
    }
}
