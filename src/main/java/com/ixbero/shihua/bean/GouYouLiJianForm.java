/*
 * Describes one discount offer that can be chosen, as a mutable bean with getters and setters over
 * String fields plus one boolean. Every accessor returns or stores its field directly, except
 * getPromotion_remark, which rewrites the stored text on the way out.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class GouYouLiJianForm implements Serializable{
    private String promotion_id;//优惠策略ID
    private String promotion_name;//优惠策略名称
    private String promotion_remark;//备注，折扣说明
    private String effe_time;//生效时间
    private String exp_time;//失效时间
    private String discount_type;//价格类型
    private String discount_type_mane;//价格类型
    /**
     * The amount is text, so parse it before any arithmetic.
     */
    private String discount;//优惠金额
    /**
     * This is text, so a text comparison puts "10" before "9"; parse it to order offers by number.
     */
    private String priority_level;//优先级
    /**
     * This String flag and the boolean isSel are separate fields. Setting one never updates the
     * other, so code that reads both must keep them in step itself.
     */
    private String is_select;//是否选中1,选中
    private boolean isSel;
    private String promotion_img_url;

    public String getPromotion_img_url() {
        return promotion_img_url;
    }

    public void setPromotion_img_url(String promotion_img_url) {
        this.promotion_img_url = promotion_img_url;
    }

    public boolean isSel() {
        return isSel;
    }

    /**
     * This changes only isSel and leaves is_select unchanged.
     */
    public void setSel(boolean sel) {
        isSel = sel;
    }

    public String getPromotion_id() {
        return promotion_id;
    }

    public void setPromotion_id(String promotion_id) {
        this.promotion_id = promotion_id;
    }

    public String getPromotion_name() {
        return promotion_name;
    }

    public void setPromotion_name(String promotion_name) {
        this.promotion_name = promotion_name;
    }

    /**
     * Returns the remark with every "|" turned into a newline, e.g. "a|b" becomes "a\nb". The
     * stored value keeps the pipes, so calling the setter with this getter's result stores
     * newlines instead. Returns null when the remark was never set.
     */
    public String getPromotion_remark() {
        return promotion_remark == null ? null : promotion_remark.replace("|","\n");
    }

    /**
     * The text is stored raw, with any "|" kept; the conversion happens only in the getter.
     */
    public void setPromotion_remark(String promotion_remark) {
        this.promotion_remark = promotion_remark;
    }

    public String getEffe_time() {
        return effe_time;
    }

    public void setEffe_time(String effe_time) {
        this.effe_time = effe_time;
    }

    public String getExp_time() {
        return exp_time;
    }

    public void setExp_time(String exp_time) {
        this.exp_time = exp_time;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public String getDiscount_type_mane() {
        return discount_type_mane;
    }

    public void setDiscount_type_mane(String discount_type_mane) {
        this.discount_type_mane = discount_type_mane;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPriority_level() {
        return priority_level;
    }

    public void setPriority_level(String priority_level) {
        this.priority_level = priority_level;
    }

    public String getIs_select() {
        return is_select;
    }

    public void setIs_select(String is_select) {
        this.is_select = is_select;
    }
}
