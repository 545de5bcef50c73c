/*
 * Read-only record of one saved item, with every value held as a string and exposed through
 * getters only. create_time is kept as text and never parsed here, and any field that was not
 * filled reads as null.
 */
package com.ixbero.shihua.bean;

/**
 * A saved favourite: policy news item with its title, source, image and page address.
 */
public class Favorite {

    private String policy_name;
    private String create_time;
    private String info_sourse;
    private String info_title;
    private String info_img_url;
    private String info_act_url;

    public String getPolicy_name() {
        return policy_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getInfo_sourse() {
        return info_sourse;
    }

    public String getInfo_title() {
        return info_title;
    }

    public String getInfo_img_url() {
        return info_img_url;
    }

    public String getInfo_act_url() {
        return info_act_url;
    }
}
