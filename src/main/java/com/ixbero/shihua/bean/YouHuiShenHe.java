/*
 * Holds one approval record in flat form with no status wrapper. It covers order and customer ids
 * and name, business type, recharge amount, date and type, points given with their cost and card,
 * an agreement flag, remark and approval state. It also holds level, creator, company id and name,
 * approval percentage, creation time and job id. It shares most fields with YouHuiDetail.DataBean
 * and adds level, company and creator fields, but has no approve_result. Every value is a String
 * stored and returned unchanged by its getter and setter.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class YouHuiShenHe implements Serializable {

    /**
     * approve_id : 9
     * order_id : 1377
     * customer_id1 : 56
     * customer_id2 : 0
     * business_type : 电力事业部
     * recharge_amount :
     * recharge_date : 2017-04-15
     * recharge_type : 1
     * give_point_qty : 0
     * give_point_cost : 30
     * give_point_iccard : b
     * is_sign_agreement : 0
     * remark :
     * approve_state : 2
     * level_id : 5
     * company_id : 7
     */

    private String approve_id;
    private String order_id;
    private String customer_id1;
    private String customer_id2;
    private String customer_name;
    private String business_type;
    /**
     * The sample shows recharge_amount empty, so parsing must handle "" as well as null.
     * Double.parseDouble("") throws NumberFormatException.
     */
    private String recharge_amount;
    private String recharge_date;
    private String recharge_type;
    /**
     * give_point_qty and give_point_cost are separate strings, and nothing here ties one to the
     * other or checks either is numeric.
     */
    private String give_point_qty;
    private String give_point_cost;
    /**
     * The sample shows a single letter here, so this value is not numeric like the other point
     * fields and must not be parsed as one.
     */
    private String give_point_iccard;
    private String is_sign_agreement;
    private String remark;
    /**
     * approve_state and level_id are strings, so checks on them must use equals. == on two String
     * objects compares references, not text.
     */
    private String approve_state;
    private String level_id;
    private String create_user_name;
    /**
     * company_id and company_name are set independently, so nothing keeps the name in step with
     * the id.
     */
    private String company_id;
    private String company_name;
    /**
     * approve_percent is a string with no range check here, and it may be null when never set.
     */
    private String approve_percent;
    /**
     * create_time is kept as given, with no trimming, unlike the effective time in YouJiaQuShi.
     */
    private String create_time;
    private String job_id;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCreate_user_name() {
        return create_user_name;
    }

    public void setCreate_user_name(String create_user_name) {
        this.create_user_name = create_user_name;
    }

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public String getApprove_id() {
        return approve_id;
    }

    public void setApprove_id(String approve_id) {
        this.approve_id = approve_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCustomer_id1() {
        return customer_id1;
    }

    public void setCustomer_id1(String customer_id1) {
        this.customer_id1 = customer_id1;
    }

    public String getCustomer_id2() {
        return customer_id2;
    }

    public void setCustomer_id2(String customer_id2) {
        this.customer_id2 = customer_id2;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public void setRecharge_amount(String recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public String getRecharge_date() {
        return recharge_date;
    }

    public void setRecharge_date(String recharge_date) {
        this.recharge_date = recharge_date;
    }

    public String getRecharge_type() {
        return recharge_type;
    }

    public void setRecharge_type(String recharge_type) {
        this.recharge_type = recharge_type;
    }

    public String getGive_point_qty() {
        return give_point_qty;
    }

    public void setGive_point_qty(String give_point_qty) {
        this.give_point_qty = give_point_qty;
    }

    public String getGive_point_cost() {
        return give_point_cost;
    }

    public void setGive_point_cost(String give_point_cost) {
        this.give_point_cost = give_point_cost;
    }

    public String getGive_point_iccard() {
        return give_point_iccard;
    }

    public void setGive_point_iccard(String give_point_iccard) {
        this.give_point_iccard = give_point_iccard;
    }

    public String getIs_sign_agreement() {
        return is_sign_agreement;
    }

    public void setIs_sign_agreement(String is_sign_agreement) {
        this.is_sign_agreement = is_sign_agreement;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getApprove_percent() {
        return approve_percent;
    }

    public void setApprove_percent(String approve_percent) {
        this.approve_percent = approve_percent;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }
}
