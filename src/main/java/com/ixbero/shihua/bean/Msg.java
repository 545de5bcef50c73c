/*
 * Holds one summary entry of a message list: type fields, a url, an unread count, and the first
 * message's date and text, all set and read through plain accessors.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * 消息
 */
public class Msg implements Serializable {
    private String display_type;
    private String msg_type;
    private String msg_type_name;
    private String url;
    /**
     * A primitive int, so it is 0 rather than null on a new instance and cannot mark a missing
     * count; negative values are not rejected.
     */
    private int unread_count;//未读条数
    /**
     * Stored as text with no format check.
     */
    private String first_date;//第一条时间
    private String first_msg;//第一条内容

    public String getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getMsg_type_name() {
        return msg_type_name;
    }

    public void setMsg_type_name(String msg_type_name) {
        this.msg_type_name = msg_type_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    public String getFirst_date() {
        return first_date;
    }

    public void setFirst_date(String first_date) {
        this.first_date = first_date;
    }

    public String getFirst_msg() {
        return first_msg;
    }

    public void setFirst_msg(String first_msg) {
        this.first_msg = first_msg;
    }

}
