/*
 * Describes one coupon entry as a bean with a getter and a setter for each field. It declares no
 * constructor, so the implicit no-argument one leaves the String fields null, the two volume
 * bounds at 0.0 and the selection flag false until setters run. Only getContent transforms data:
 * it turns each "|" in the stored text into a newline on every read. All other accessors pass
 * values through unchanged.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class NewKeYongYouHuiQuan implements Serializable {

    private String receive_config_id;
    private String coupon_info_id;
    private String coupon_id;
    private String is_default;
    private String coupon_url;//优惠券显示url
    private String coupon_type;
    private String coupon_type_name;
    private String coupon_amount;//优惠券金额
    /**
     * Both dates are plain text. Nothing in this class compares them or checks that effe_date
     * comes before exp_date.
     */
    private String effe_date;
    private String exp_date;
    private String title;
    private String content;
    /**
     * Unlike the String fields, the two volume bounds are primitives. An unset bound reads as 0.0
     * rather than null, so a missing bound cannot be told apart from a real zero.
     */
    private double min_volume;
    private double max_volume;
    private String is_receive;
    private String cas_use;
    private String trans_fee_cost;
    private String distance;
    private String amount;
    private String oil_ton_fare;
    private String trans_fee_unit_price;
    private String total_amount;
    /**
     * Starts false. It is read through isSel() and written through setSel(), the bean accessor
     * names for a boolean property called sel.
     */
    private boolean isSel;


    public String getReceive_config_id() {
        return receive_config_id;
    }

    public void setReceive_config_id(String receive_config_id) {
        this.receive_config_id = receive_config_id;
    }

    public String getCoupon_info_id() {
        return coupon_info_id;
    }

    public void setCoupon_info_id(String coupon_info_id) {
        this.coupon_info_id = coupon_info_id;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getCoupon_url() {
        return coupon_url;
    }

    public void setCoupon_url(String coupon_url) {
        this.coupon_url = coupon_url;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getCas_use() {
        return cas_use;
    }

    public void setCas_use(String cas_use) {
        this.cas_use = cas_use;
    }

    public String getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(String is_receive) {
        this.is_receive = is_receive;
    }

    public String getOil_ton_fare() {
        return oil_ton_fare;
    }

    public void setOil_ton_fare(String oil_ton_fare) {
        this.oil_ton_fare = oil_ton_fare;
    }

    public String getTrans_fee_unit_price() {
        return trans_fee_unit_price;
    }

    public void setTrans_fee_unit_price(String trans_fee_unit_price) {
        this.trans_fee_unit_price = trans_fee_unit_price;
    }

    public String getTrans_fee_cost() {
        return trans_fee_cost;
    }

    public void setTrans_fee_cost(String trans_fee_cost) {
        this.trans_fee_cost = trans_fee_cost;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCoupon_type_name() {
        return coupon_type_name;
    }

    public void setCoupon_type_name(String coupon_type_name) {
        this.coupon_type_name = coupon_type_name;
    }


    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getExp_date() {
        return exp_date;
    }

    public void setExp_date(String exp_date) {
        this.exp_date = exp_date;
    }

    public String getEffe_date() {
        return effe_date;
    }

    public void setEffe_date(String effe_date) {
        this.effe_date = effe_date;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns null while content is still null. The stored text keeps its "|"
     * characters and each read converts them, so "a|b" comes back as "a" and "b" on two lines.
     */
    public String getContent() {
        // "|" in the content marks a line break
        return content == null ? null : content.replace("|","\n");
    }

    /**
     * Stores the text unchanged, because only getContent converts "|". Reading a value and setting
     * it back therefore replaces the markers with real newlines: "a|b" is stored as "a", a
     * newline, then "b".
     */
    public void setContent(String content) {
        this.content = content;
    }

    public double getMin_volume() {
        return min_volume;
    }

    /**
     * Each bound is written on its own. The class never compares min_volume with max_volume, so
     * any ordering or negative value is kept.
     */
    public void setMin_volume(double min_volume) {
        this.min_volume = min_volume;
    }

    public double getMax_volume() {
        return max_volume;
    }

    public void setMax_volume(double max_volume) {
        this.max_volume = max_volume;
    }

    public boolean isSel() {
        return isSel;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

}
