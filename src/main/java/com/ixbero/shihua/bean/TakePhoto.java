/*
 * Holds a flag and an address string with getters and setters; both read null until set.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class TakePhoto implements Serializable {
    private String flag;
    private String url;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
