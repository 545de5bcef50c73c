/*
 * Wraps a response in a status block, a list of T items, and two order ids at the top level.
 * StatusBean carries the code and message plus optional extras: expected score, order id, wait
 * time, first-order flag, lowest-price count and remaining days, remark, storage info and customer
 * level. Both classes are Serializable, but serialising a BaseBean only succeeds if the list and
 * its T elements can be serialised too.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class BaseBean<T> implements Serializable {

    /**
     * status : {"code":"T","message":"出现异常或错误提示"}
     * data : []
     */

    private StatusBean status;
    /**
     * Null until set, so callers should check for null before reading items. The element type
     * comes only from the generic parameter.
     */
    private List<T> data;
    /**
     * first_order_id and out_order_id sit beside status, not inside StatusBean, which keeps its
     * own separate order_id.
     */
    private String first_order_id;
    private String out_order_id;

    public String getOut_order_id() {
        return out_order_id;
    }

    public void setOut_order_id(String out_order_id) {
        this.out_order_id = out_order_id;
    }

    public String getFirst_order_id() {
        return first_order_id;
    }

    public void setFirst_order_id(String first_order_id) {
        this.first_order_id = first_order_id;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    /**
     * Every field is a String, including the score, counts and remaining days, so numeric use
     * needs parsing and a null check.
     */
    public static class StatusBean implements Serializable {
        /**
         * code : T
         * message : 出现异常或错误提示
         * expect_gain_score
         * order_id
         */

        private String code;
        private String message;
        private String expect_gain_score;// 预期积分
        /**
         * Separate from the envelope's first_order_id and out_order_id; this class does not keep
         * them in sync.
         */
        private String order_id;

        // 创建订单的时候
        private String wait_time;// 等待多久
        private String is_first_order;// 是否是第一个订单
        private String lowest_price_count;// 最低价格 已经保留
        private String lowest_price_validdays;// 剩余时间
        // 首次分享领券
        private String remark;//提示
        /**
         * Like the other extras, this stays null when it is never set.
         */
        private String storage_info;//余气(仓)
        private String customer_level_name;//客户等级

        public String getCustomer_level_name() {
            return customer_level_name;
        }

        public void setCustomer_level_name(String customer_level_name) {
            this.customer_level_name = customer_level_name;
        }

        public String getStorage_info() {
            return storage_info;
        }

        public void setStorage_info(String storage_info) {
            this.storage_info = storage_info;
        }

        public String getIs_first_order() {
            return is_first_order;
        }

        public void setIs_first_order(String is_first_order) {
            this.is_first_order = is_first_order;
        }

        public String getLowest_price_count() {
            return lowest_price_count;
        }

        public void setLowest_price_count(String lowest_price_count) {
            this.lowest_price_count = lowest_price_count;
        }

        public String getLowest_price_validdays() {
            return lowest_price_validdays;
        }

        public void setLowest_price_validdays(String lowest_price_validdays) {
            this.lowest_price_validdays = lowest_price_validdays;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getExpect_gain_score() {
            return expect_gain_score;
        }

        public void setExpect_gain_score(String expect_gain_score) {
            this.expect_gain_score = expect_gain_score;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getWait_time() {
            return wait_time;
        }

        public void setWait_time(String wait_time) {
            this.wait_time = wait_time;
        }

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
