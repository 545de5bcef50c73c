/*
 * Holds one strategy approval entry: approval and order ids, the strategy type, title and content,
 * a remark, the achievement rate, the creation time and creator name, job and level ids, company
 * id and name, and the approval state. Every field is a String. No constructor is declared, so a
 * new object has all fields null until its setters run. The getters and setters only read and
 * write the fields and never check values.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class CeLueOrder implements Serializable{

    /**
     * The approval id and order_id are separate identifiers, and either can be null independently.
     */
    private String approve_id;
    private String order_id;
    private String strategy_type;//策略类型
    private String strategy_title;//标题
    private String strategy_content;//内容
    private String remark;//备注
    /**
     * The rate is text, so it must be parsed before comparing against a target, and it may carry
     * any format the sender used.
     */
    private String approve_percent;//达成率
    /**
     * The creation time is kept as an unparsed string, so sorting by it compares text and not real
     * times.
     */
    private String create_time;
    private String job_id;        //岗位id
    private String level_id;        //岗位级别成员组织
    private String create_user_name;
    /**
     * company_id and company_name are set separately, so a name can be present without its id or
     * the other way round.
     */
    private String company_id;
    private String company_name;
    /**
     * The approval state is a plain string; this class defines none of its values.
     */
    private String approve_state;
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

    public String getStrategy_type() {
        return strategy_type;
    }

    public void setStrategy_type(String strategy_type) {
        this.strategy_type = strategy_type;
    }

    public String getStrategy_title() {
        return strategy_title;
    }

    public void setStrategy_title(String strategy_title) {
        this.strategy_title = strategy_title;
    }

    public String getStrategy_content() {
        return strategy_content;
    }

    public void setStrategy_content(String strategy_content) {
        this.strategy_content = strategy_content;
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

    public String getLevel_id() {
        return level_id;
    }

    public void setLevel_id(String level_id) {
        this.level_id = level_id;
    }

    public String getCreate_user_name() {
        return create_user_name;
    }

    public void setCreate_user_name(String create_user_name) {
        this.create_user_name = create_user_name;
    }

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

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }
}
