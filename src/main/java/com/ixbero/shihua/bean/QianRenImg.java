/*
 * Groups a status part and a data part. For one branch code and customer, the data part records
 * three signatures, one each for the customer, the linkman and the manager. Each signature is an
 * id, an image string and a date string. No method does more than store or return a field, so any
 * check on whether a signature is present falls to the caller.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class QianRenImg implements Serializable {

    /**
     * Both parts start as null. Calling getData().getCustomer_sign_img() without a null check
     * throws NullPointerException when the data part was never set.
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
     * The three signer groups follow one pattern of id, sign_img and sign_date, each with its own
     * getter and setter. Keeping that pattern intact means adding or removing all three fields of
     * a group together.
     */
    public static class DataBean implements Serializable {

        private String branch_code;
        private String customer_id;
        private String customer_sign_img;
        /**
         * Dates are plain strings with no parsing or format check here, so any text, including
         * empty or null, is accepted. Comparing two of them orders the text, not the time.
         */
        private String customer_sign_date;
        private String linkman_id;
        private String linkman_sign_img;
        private String linkman_sign_date;
        private String manager_id;
        private String manager_sign_img;
        private String manager_sign_date;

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

        public String getLinkman_sign_img() {
            return linkman_sign_img;
        }

        public void setLinkman_sign_img(String linkman_sign_img) {
            this.linkman_sign_img = linkman_sign_img;
        }

        public String getLinkman_sign_date() {
            return linkman_sign_date;
        }

        public void setLinkman_sign_date(String linkman_sign_date) {
            this.linkman_sign_date = linkman_sign_date;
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
    }

    /**
     * This has the same shape as the StatusBean in QianFengDetails but is a distinct nested type.
     * It must stay Serializable because the outer status field holds it.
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

        public void setNew_token(String new_token) {
            this.new_token = new_token;
        }
    }
}
