/*
 * Holds one response as two parts: a status with a code and message, and a data block describing a
 * form with nine money edits, old and modified distance and transport cost, a list of transport
 * companies and a list of payment entries. The outer class and each nested class are static nested
 * and Serializable, so a DataBean or StatusBean can be stored or passed on its own without the
 * outer object. Every value is plain state read and written through getters and setters. Nothing
 * is checked, parsed or derived, so callers must test for null and convert strings themselves.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class YikuForm implements Serializable {

    /**
     * Null until set, so getData() can return null and callers must check it before reading any
     * form field.
     */
    private DataBean data;
    /**
     * Kept apart from data, so the code and message can still be read when data is null.
     */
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
    public static class DataBean implements Serializable {
        /**
         * old_trans_cost : 修改前的运输费用
         * trans_companys : 运输单位
         * modified_distance : 修改后的运输距离
         * modified_trans_cost : 修改后的运输费用
         */
        private String approve_content;
        /**
         * The nine money edits are separate fields rather than a list, so each has its own
         * accessor pair. Code that walks them must call edit_money1 through edit_money9 by name,
         * and an unset one stays null.
         */
        private String edit_money1;
        private String edit_money2;
        private String edit_money3;
        private String edit_money4;
        private String edit_money5;
        private String edit_money6;
        private String edit_money7;
        private String edit_money8;
        private String edit_money9;
        /**
         * Distance and transport cost are kept in old and modified pairs as strings, so comparing
         * them means parsing both. Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on an empty string.
         */
        private String old_distance;
        private String old_trans_cost;
        /**
         * The list reference is stored as given, not copied here, so changes made through it show
         * up in this bean. For Java serialization, the list object itself must also be
         * serializable.
         */
        private List<String> trans_companys;
        private String modified_distance;
        private String modified_trans_cost;
        /**
         * These flags are strings, not booleans, so a test must compare by string value with the
         * literal on the left, which yields false on null instead of throwing.
         */
        private String is_editable;
        private String is_modify;
        private String total_amount;
        private String job_name;
        /**
         * A primitive int, so it reads as 0 when never set and can never be null, unlike the
         * string fields around it.
         */
        private int action_list;

        public String getApprove_content() {
            return approve_content;
        }

        public void setApprove_content(String approve_content) {
            this.approve_content = approve_content;
        }

        public String getEdit_money1() {
            return edit_money1;
        }

        public void setEdit_money1(String edit_money1) {
            this.edit_money1 = edit_money1;
        }

        public String getEdit_money2() {
            return edit_money2;
        }

        public void setEdit_money2(String edit_money2) {
            this.edit_money2 = edit_money2;
        }

        public String getEdit_money3() {
            return edit_money3;
        }

        public void setEdit_money3(String edit_money3) {
            this.edit_money3 = edit_money3;
        }

        public String getEdit_money4() {
            return edit_money4;
        }

        public void setEdit_money4(String edit_money4) {
            this.edit_money4 = edit_money4;
        }

        public String getEdit_money5() {
            return edit_money5;
        }

        public void setEdit_money5(String edit_money5) {
            this.edit_money5 = edit_money5;
        }

        public String getEdit_money6() {
            return edit_money6;
        }

        public void setEdit_money6(String edit_money6) {
            this.edit_money6 = edit_money6;
        }

        public String getEdit_money7() {
            return edit_money7;
        }

        public void setEdit_money7(String edit_money7) {
            this.edit_money7 = edit_money7;
        }

        public String getEdit_money8() {
            return edit_money8;
        }

        public void setEdit_money8(String edit_money8) {
            this.edit_money8 = edit_money8;
        }

        public String getEdit_money9() {
            return edit_money9;
        }

        public void setEdit_money9(String edit_money9) {
            this.edit_money9 = edit_money9;
        }

        public String getOld_distance() {
            return old_distance;
        }

        public void setOld_distance(String old_distance) {
            this.old_distance = old_distance;
        }

        public String getOld_trans_cost() {
            return old_trans_cost;
        }

        public void setOld_trans_cost(String old_trans_cost) {
            this.old_trans_cost = old_trans_cost;
        }

        public String getIs_editable() {
            return is_editable;
        }

        public void setIs_editable(String is_editable) {
            this.is_editable = is_editable;
        }

        public String getModified_distance() {
            return modified_distance;
        }

        public void setModified_distance(String modified_distance) {
            this.modified_distance = modified_distance;
        }

        public String getModified_trans_cost() {
            return modified_trans_cost;
        }

        public void setModified_trans_cost(String modified_trans_cost) {
            this.modified_trans_cost = modified_trans_cost;
        }

        public String getIs_modify() {
            return is_modify;
        }

        public void setIs_modify(String is_modify) {
            this.is_modify = is_modify;
        }

        public List<String> getTrans_companys() {
            return trans_companys;
        }

        public void setTrans_companys(List<String> trans_companys) {
            this.trans_companys = trans_companys;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        /**
         * form_id is declared further down. Java lets methods use a field declared below them, and
         * as an int it reads 0 until set.
         */
        public int getForm_id() {
            return form_id;
        }

        public void setForm_id(int form_id) {
            this.form_id = form_id;
        }

        private int form_id;
        /**
         * value : 6
         * pay_id : 2
         * pay_name : 发油回单
         */

        private List<PayListBean> pay_list;

        public int getAction_list() {
            return action_list;
        }

        public void setAction_list(int action_list) {
            this.action_list = action_list;
        }

        /**
         * Returns the stored list itself, not a copy, or null if it was never set, so callers must
         * check before iterating.
         */
        public List<PayListBean> getPay_list() {
            return pay_list;
        }

        public void setPay_list(List<PayListBean> pay_list) {
            this.pay_list = pay_list;
        }

        /**
         * One payment entry of the form's pay list, static nested and Serializable so it can
         * travel inside DataBean.
         */
        public static class PayListBean implements Serializable {
            private String pay_id;
            private String pay_name;
            /**
             * Starts as the empty string rather than null, so getValue() gives "" for an entry
             * whose value was never set. setValue(null) still stores null.
             */
            private String value="";

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getPay_id() {
                return pay_id;
            }

            public void setPay_id(String pay_id) {
                this.pay_id = pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }

            public void setPay_name(String pay_name) {
                this.pay_name = pay_name;
            }
        }
    }
    /**
     * The code is kept as a string, so a success test compares strings, as in
     * "200".equals(getCode()), not numbers.
     */
    public static class StatusBean implements Serializable {
        /**
         * code : 200
         * message : success
         */

        private String code;
        private String message;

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
    }

}
