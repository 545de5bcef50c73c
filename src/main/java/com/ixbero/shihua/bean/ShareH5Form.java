/*
 * Bundles four share values, title, url, channel and type, set once through the positional String
 * constructor and not exposed by any getter.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class ShareH5Form implements Serializable {

    private String share_title;
    private String share_url;
    private String sharing_channel;
    private String sharing_type;

    public ShareH5Form(String share_title, String share_url, String sharing_channel, String sharing_type) {
        this.share_title = share_title;
        this.share_url = share_url;
        this.sharing_channel = sharing_channel;
        this.sharing_type = sharing_type;
    }
}
