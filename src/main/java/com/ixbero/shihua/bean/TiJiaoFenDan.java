/*
 * Bundles eight String values for one submission, set only through the constructor, with no
 * getters or setters.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class TiJiaoFenDan implements Serializable {

    private String order_id;
    private String linkman_id;
    private String linkman_name;
    private String linkman_phone;
    private String split_volume;
    private String identifying_code;
    private String device_id;
    private String plat_form;

    /**
     * All eight arguments are Strings taken by position, so passing two of them in the wrong order
     * compiles and is stored silently.
     */
    public TiJiaoFenDan(String order_id, String linkman_id, String linkman_name, String linkman_phone, String split_volume, String identifying_code, String device_id, String plat_form) {
        this.order_id = order_id;
        this.linkman_id = linkman_id;
        this.linkman_name = linkman_name;
        this.linkman_phone = linkman_phone;
        this.split_volume = split_volume;
        this.identifying_code = identifying_code;
        this.device_id = device_id;
        this.plat_form = plat_form;
    }
}
