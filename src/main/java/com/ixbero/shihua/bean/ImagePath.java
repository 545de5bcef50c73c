/*
 * Pairs a local path string with a network URL string. The fields are package-private, so code in
 * the same package can bypass the setters.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class ImagePath implements Serializable {
    String local_path;
    String net_url;

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getNet_url() {
        return net_url;
    }

    public void setNet_url(String net_url) {
        this.net_url = net_url;
    }

}
