/*
 * Pairs two nested objects: a DataBean of text values plus one list of Strings, and a StatusBean
 * with code, message and new_token. Each is reached through a getter and setter on the outer
 * class. Both start null, so a reader must check getData() and getStatus() before going deeper.
 * All three classes implement Serializable, which serializing the outer object requires of each
 * object it reaches. The list field also needs a serializable List implementation at runtime.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class ZiJinQianRenImg implements Serializable {

    /**
     * Null until setData is called. Nothing links data to status, so a set status does not imply
     * that data is present, nor the reverse.
     */
    private DataBean data;
    private StatusBean status;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built and filled without an outer instance and then attached
     * with setData.
     */
    public static class DataBean implements Serializable {
        private String customer_name;
        /**
         * Amounts and dates in this bean are raw text; any formatting or parsing is left to
         * callers.
         */
        private String rest_amount;           //签收量（L）
        private String sign_month;            //签收月份
        private String remark;
        private String branch_name;           //部门名称
        private String manager_sign_date;
        /**
         * manager_sign_img and customer_sign_img each hold one String, while linkman_sign_img
         * holds a list. Code that handles all three needs a separate branch for the list.
         */
        private String manager_sign_img;
        private String customer_id;
        private String customer_sign_img;
        private String customer_sign_date;
        private String linkman_id;            //联系人ID
        private String linkman_sign_date;
        private String branch_code;           //部门编码
        private String manager_id;            //责任人ID
        /**
         * last_day is stored independently of sign_month, and nothing here checks that the two
         * agree.
         */
        private String last_day;
        private String linkman_disagree;      //联系人意见
        private String linkman_name;          //联系人名称
        /**
         * Null by default rather than an empty list, so iterating it needs a null check.
         */
        private List<String> linkman_sign_img;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRest_amount() {
            return rest_amount;
        }

        public void setRest_amount(String rest_amount) {
            this.rest_amount = rest_amount;
        }


        public String getBranch_name() {
            return branch_name;
        }

        public void setBranch_name(String branch_name) {
            this.branch_name = branch_name;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getLinkman_name() {
            return linkman_name;
        }

        public void setLinkman_name(String linkman_name) {
            this.linkman_name = linkman_name;
        }

        public String getSign_month() {
            return sign_month;
        }

        public void setSign_month(String sign_month) {
            this.sign_month = sign_month;
        }

        public String getBranch_code() {
            return branch_code;
        }

        public void setBranch_code(String branch_code) {
            this.branch_code = branch_code;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getCustomer_sign_img() {
            return customer_sign_img;
        }

        public void setCustomer_sign_img(String customer_sign_img) {
            this.customer_sign_img = customer_sign_img;
        }

        public String getCustomer_sign_date() {
            return customer_sign_date;
        }

        public void setCustomer_sign_date(String customer_sign_date) {
            this.customer_sign_date = customer_sign_date;
        }

        public String getLinkman_id() {
            return linkman_id;
        }

        public void setLinkman_id(String linkman_id) {
            this.linkman_id = linkman_id;
        }

        public String getLinkman_sign_date() {
            return linkman_sign_date;
        }

        public void setLinkman_sign_date(String linkman_sign_date) {
            this.linkman_sign_date = linkman_sign_date;
        }

        public String getLinkman_disagree() {
            return linkman_disagree;
        }

        public void setLinkman_disagree(String linkman_disagree) {
            this.linkman_disagree = linkman_disagree;
        }

        public String getManager_id() {
            return manager_id;
        }

        public void setManager_id(String manager_id) {
            this.manager_id = manager_id;
        }

        public String getManager_sign_img() {
            return manager_sign_img;
        }

        public void setManager_sign_img(String manager_sign_img) {
            this.manager_sign_img = manager_sign_img;
        }

        public String getManager_sign_date() {
            return manager_sign_date;
        }

        public void setManager_sign_date(String manager_sign_date) {
            this.manager_sign_date = manager_sign_date;
        }

        public String getLast_day() {
            return last_day;
        }

        public void setLast_day(String last_day) {
            this.last_day = last_day;
        }

        /**
         * Returns the stored list reference itself, so changes a caller makes through it appear in
         * this bean.
         */
        public List<String> getLinkman_sign_img() {
            return linkman_sign_img;
        }

        /**
         * Stores the reference passed in without copying it. Later changes to the caller's list
         * are visible here, and the runtime List type decides whether the bean can be serialized.
         */
        public void setLinkman_sign_img(List<String> linkman_sign_img) {
            this.linkman_sign_img = linkman_sign_img;
        }
    }

    /**
     * Holds the same three fields as YunFei.StatusBean but is a separate type, so values must be
     * copied field by field to move between them.
     */
    public static class StatusBean implements Serializable {
        private String code;
        private String message;
        private String new_token;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getNew_token() {
            return new_token;
        }

        /**
         * new_token is stored as given; nothing in this class applies it elsewhere.
         */
        public void setNew_token(String new_token) {
            this.new_token = new_token;
        }
    }

}
