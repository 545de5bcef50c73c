/*
 * Holds one record of a split order as flat text fields, covering order and split identifiers, a
 * contact, three volume figures, two times, and the `dun_shu` and `take_percent` values. It has no
 * logic, no constructor and no nested types. It implements `Serializable`.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * With only the implicit constructor, every field starts null until its setter runs.
 */
public class FenDanDetail implements Serializable {

    private String order_id;
    private String split_order_id;
    private String linkman_id;
    private String linkman_name;
    /**
     * The three volumes are independent text. Nothing here keeps `rest_split_volume` equal to
     * `total_split_volume` minus `real_take_volume`, and none are parsed.
     */
    private String total_split_volume;
    private String rest_split_volume;
    private String real_take_volume;
    /**
     * Times are stored as unparsed text, so comparing or sorting them needs parsing first.
     */
    private String split_time;
    private String take_time;
    private String create_user_id;
    private String dun_shu;
    /**
     * Stored as given; this class does not compute it from the volume fields.
     */
    private String take_percent;

    /**
     * Accessors for `dun_shu` and `take_percent` come first, out of field order; this does not
     * change behaviour.
     */
    public String getDun_shu() {
        return dun_shu;
    }

    public void setDun_shu(String dun_shu) {
        this.dun_shu = dun_shu;
    }

    public String getTake_percent() {
        return take_percent;
    }

    public void setTake_percent(String take_percent) {
        this.take_percent = take_percent;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getSplit_order_id() {
        return split_order_id;
    }

    public void setSplit_order_id(String split_order_id) {
        this.split_order_id = split_order_id;
    }

    public String getLinkman_id() {
        return linkman_id;
    }

    public void setLinkman_id(String linkman_id) {
        this.linkman_id = linkman_id;
    }

    public String getLinkman_name() {
        return linkman_name;
    }

    public void setLinkman_name(String linkman_name) {
        this.linkman_name = linkman_name;
    }

    public String getTotal_split_volume() {
        return total_split_volume;
    }

    public void setTotal_split_volume(String total_split_volume) {
        this.total_split_volume = total_split_volume;
    }

    public String getRest_split_volume() {
        return rest_split_volume;
    }

    public void setRest_split_volume(String rest_split_volume) {
        this.rest_split_volume = rest_split_volume;
    }

    public String getReal_take_volume() {
        return real_take_volume;
    }

    public void setReal_take_volume(String real_take_volume) {
        this.real_take_volume = real_take_volume;
    }

    public String getSplit_time() {
        return split_time;
    }

    public void setSplit_time(String split_time) {
        this.split_time = split_time;
    }

    public String getTake_time() {
        return take_time;
    }

    public void setTake_time(String take_time) {
        this.take_time = take_time;
    }

    public String getCreate_user_id() {
        return create_user_id;
    }

    public void setCreate_user_id(String create_user_id) {
        this.create_user_id = create_user_id;
    }
}
