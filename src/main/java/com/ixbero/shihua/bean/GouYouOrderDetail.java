/*
 * Holds one order-detail result as mutable data: the outer object carries a StatusBean with a code
 * and message, a DataBean with the order's fields, and four strings of its own. No member computes
 * or checks anything. Every method is a getter that returns a field or a setter that assigns one,
 * so values stay exactly as a caller or deserializer put them in. Nothing links the parts, so
 * status and data may be set, replaced or left null independently. None of the three classes
 * declares serialVersionUID, so Java derives one from each class's structure, and adding, removing
 * or retyping a field makes earlier serialized copies fail to deserialize.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Response wrapper that pairs a status block with one order's data. It implements Serializable,
 * and so do its nested StatusBean and DataBean types.
 */
public class GouYouOrderDetail implements Serializable {

    /**
     * No StatusBean is created by default, so getStatus returns null until setStatus runs and a
     * chained call such as getStatus().getCode() must check for null first. Serializing the outer
     * object also writes status and data, which works because both nested types are serializable.
     */
    private StatusBean status;
    /**
     * Follows the same null rule as status, and nothing ties the content of data to the status
     * code.
     */
    private DataBean data;
    /**
     * These four strings share names with the last fields of DataBean but are separate storage.
     * Calling setI_type here leaves getData().getI_type() unchanged, and the reverse also holds,
     * so a reader sees only what was put into the copy it reads.
     */
    private String i_type;
    private String deal_flag;
    private String erp_fy_time;
    private String take_jzsj;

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

    public String getI_type() {
        return i_type;
    }

    public void setI_type(String i_type) {
        this.i_type = i_type;
    }

    public String getDeal_flag() {
        return deal_flag;
    }

    public void setDeal_flag(String deal_flag) {
        this.deal_flag = deal_flag;
    }

    public String getErp_fy_time() {
        return erp_fy_time;
    }

    public void setErp_fy_time(String erp_fy_time) {
        this.erp_fy_time = erp_fy_time;
    }

    public String getTake_jzsj() {
        return take_jzsj;
    }

    public void setTake_jzsj(String take_jzsj) {
        this.take_jzsj = take_jzsj;
    }

    /**
     * code is kept as a String, so tests on it must use equals rather than ==, which compares
     * object identity. A code of "0" also never equals the integer 0 without a parse.
     */
    public static class StatusBean implements Serializable {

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

    /**
     * Amounts and volumes are split between double and String fields, with no conversion between
     * them. A double that was never set reads 0.0, which cannot be told apart from a real zero,
     * while an unset String reads null.
     */
    public static class DataBean implements Serializable {

        private String oil_ton_fare;
        private String order_id;
        private String order_type;
        private String create_user_name;
        private String create_time;
        private String approve_state;
        private String approve_result;
        private String approve_date;
        private String apply_order_no;
        private String customer_id;
        private String customer_name;
        private String manager_id;
        private String manager_name;
        private String contact_tel;
        private String accept_branch;
        private String buy_oil_name;
        /**
         * buy_volume, token_volume and rest_volume are stored independently, and rest_volume is
         * not derived from the other two. With buy_volume 10.0 and token_volume 4.0, rest_volume
         * still reads 0.0 until setRest_volume is called.
         */
        private double buy_volume;
        private double token_volume;
        /**
         * order_volume sits among the double volumes as raw text and is never parsed here.
         */
        private String order_volume;
        private double rest_volume;
        private String token_over;
        private String token_over_time;
        private String tanker_name;
        private String buy_store_name;
        /**
         * oil_price, sale_price and total_amount are binary doubles, so decimal prices such as 0.1
         * are held approximately, and exact money sums or equality checks need rounding or
         * BigDecimal in the caller. total_amount is stored as given, not computed from a price
         * times a volume.
         */
        private double oil_price;
        private String buy_address;
        private String estimate_distance;
        /**
         * trans_unit_fare and trans_cost are Strings, while trans_one_fare between them is a
         * double. Arithmetic that mixes them must parse the strings first, and Double.parseDouble
         * throws NumberFormatException on non-numeric text and NullPointerException on null.
         */
        private String trans_unit_fare;
        private double trans_one_fare;
        private String trans_cost;
        private double sale_price;
        private double total_amount;
        private String pay_mode_name;
        private String pay_company;
        private String pay_account;
        /**
         * pay_real_amount is text, unlike the double total_amount, so comparing the amount paid
         * with the total means parsing it first under the same exception rules.
         */
        private String pay_real_amount;
        private String payment_time;
        private String invoice_type_name;
        private String referee_person;
        private String referee_unit;
        private String fmis;
        private String remark;
        /**
         * These four fields match the outer class's fields by name only, and each object keeps its
         * own values.
         */
        private String i_type;
        private String deal_flag;
        private String erp_fy_time;
        private String take_jzsj;
        /**
         * origin_oil_price is a String while oil_price is a double, so the two prices cannot be
         * compared or subtracted without a parse. coupon_info is text the class never reads.
         */
        private String coupon_info;
        private String origin_oil_price;

        /**
         * The coupon_info and origin_oil_price accessors come first, out of field order, and the
         * coupon_info setter appears further down. The order has no effect because each accessor
         * touches only its own field.
         */
        public String getCoupon_info() {
            return coupon_info;
        }

        public String getOrigin_oil_price() {
            return origin_oil_price;
        }

        public void setOrigin_oil_price(String origin_oil_price) {
            this.origin_oil_price = origin_oil_price;
        }

        public void setCoupon_info(String coupon_info) {
            this.coupon_info = coupon_info;
        }

        public String getOil_ton_fare() {
            return oil_ton_fare;
        }

        public void setOil_ton_fare(String oil_ton_fare) {
            this.oil_ton_fare = oil_ton_fare;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getCreate_user_name() {
            return create_user_name;
        }

        public void setCreate_user_name(String create_user_name) {
            this.create_user_name = create_user_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getApprove_state() {
            return approve_state;
        }

        public void setApprove_state(String approve_state) {
            this.approve_state = approve_state;
        }

        public String getApprove_result() {
            return approve_result;
        }

        public void setApprove_result(String approve_result) {
            this.approve_result = approve_result;
        }

        public String getApprove_date() {
            return approve_date;
        }

        public void setApprove_date(String approve_date) {
            this.approve_date = approve_date;
        }

        public String getApply_order_no() {
            return apply_order_no;
        }

        public void setApply_order_no(String apply_order_no) {
            this.apply_order_no = apply_order_no;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getManager_id() {
            return manager_id;
        }

        public void setManager_id(String manager_id) {
            this.manager_id = manager_id;
        }

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }

        public String getContact_tel() {
            return contact_tel;
        }

        public void setContact_tel(String contact_tel) {
            this.contact_tel = contact_tel;
        }

        public String getAccept_branch() {
            return accept_branch;
        }

        public void setAccept_branch(String accept_branch) {
            this.accept_branch = accept_branch;
        }

        public String getBuy_oil_name() {
            return buy_oil_name;
        }

        public void setBuy_oil_name(String buy_oil_name) {
            this.buy_oil_name = buy_oil_name;
        }

        public double getBuy_volume() {
            return buy_volume;
        }

        public void setBuy_volume(double buy_volume) {
            this.buy_volume = buy_volume;
        }

        public double getToken_volume() {
            return token_volume;
        }

        public void setToken_volume(double token_volume) {
            this.token_volume = token_volume;
        }

        /**
         * Returns the raw text. A caller needing a number must parse it, unlike with getBuy_volume
         * just above.
         */
        public String getOrder_volume() {
            return order_volume;
        }

        public void setOrder_volume(String order_volume) {
            this.order_volume = order_volume;
        }

        public double getRest_volume() {
            return rest_volume;
        }

        public void setRest_volume(double rest_volume) {
            this.rest_volume = rest_volume;
        }

        public String getToken_over() {
            return token_over;
        }

        public void setToken_over(String token_over) {
            this.token_over = token_over;
        }

        public String getToken_over_time() {
            return token_over_time;
        }

        public void setToken_over_time(String token_over_time) {
            this.token_over_time = token_over_time;
        }

        public String getTanker_name() {
            return tanker_name;
        }

        public void setTanker_name(String tanker_name) {
            this.tanker_name = tanker_name;
        }

        public String getBuy_store_name() {
            return buy_store_name;
        }

        public void setBuy_store_name(String buy_store_name) {
            this.buy_store_name = buy_store_name;
        }

        public double getOil_price() {
            return oil_price;
        }

        public void setOil_price(double oil_price) {
            this.oil_price = oil_price;
        }

        public String getBuy_address() {
            return buy_address;
        }

        public void setBuy_address(String buy_address) {
            this.buy_address = buy_address;
        }

        public String getEstimate_distance() {
            return estimate_distance;
        }

        public void setEstimate_distance(String estimate_distance) {
            this.estimate_distance = estimate_distance;
        }

        public String getTrans_unit_fare() {
            return trans_unit_fare;
        }

        public void setTrans_unit_fare(String trans_unit_fare) {
            this.trans_unit_fare = trans_unit_fare;
        }

        public double getTrans_one_fare() {
            return trans_one_fare;
        }

        public void setTrans_one_fare(double trans_one_fare) {
            this.trans_one_fare = trans_one_fare;
        }

        public String getTrans_cost() {
            return trans_cost;
        }

        public void setTrans_cost(String trans_cost) {
            this.trans_cost = trans_cost;
        }

        public double getSale_price() {
            return sale_price;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }

        public String getPay_mode_name() {
            return pay_mode_name;
        }

        public void setPay_mode_name(String pay_mode_name) {
            this.pay_mode_name = pay_mode_name;
        }

        public String getPay_company() {
            return pay_company;
        }

        public void setPay_company(String pay_company) {
            this.pay_company = pay_company;
        }

        public String getPay_account() {
            return pay_account;
        }

        public void setPay_account(String pay_account) {
            this.pay_account = pay_account;
        }

        public String getPay_real_amount() {
            return pay_real_amount;
        }

        public void setPay_real_amount(String pay_real_amount) {
            this.pay_real_amount = pay_real_amount;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getInvoice_type_name() {
            return invoice_type_name;
        }

        public void setInvoice_type_name(String invoice_type_name) {
            this.invoice_type_name = invoice_type_name;
        }

        public String getReferee_person() {
            return referee_person;
        }

        public void setReferee_person(String referee_person) {
            this.referee_person = referee_person;
        }

        public String getReferee_unit() {
            return referee_unit;
        }

        public void setReferee_unit(String referee_unit) {
            this.referee_unit = referee_unit;
        }

        public String getFmis() {
            return fmis;
        }

        public void setFmis(String fmis) {
            this.fmis = fmis;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Reads DataBean's own i_type, not the outer object's, and the two can disagree when only
         * one of them was set.
         */
        public String getI_type() {
            return i_type;
        }

        public void setI_type(String i_type) {
            this.i_type = i_type;
        }

        public String getDeal_flag() {
            return deal_flag;
        }

        public void setDeal_flag(String deal_flag) {
            this.deal_flag = deal_flag;
        }

        public String getErp_fy_time() {
            return erp_fy_time;
        }

        public void setErp_fy_time(String erp_fy_time) {
            this.erp_fy_time = erp_fy_time;
        }

        public String getTake_jzsj() {
            return take_jzsj;
        }

        /**
         * Like every other setter here, it stores the value without a null or format check.
         */
        public void setTake_jzsj(String take_jzsj) {
            this.take_jzsj = take_jzsj;
        }
    }
}
