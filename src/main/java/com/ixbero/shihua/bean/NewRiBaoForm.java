/*
 * Only getters exist, so data and its three String values are filled from outside the public API,
 * such as by a reflective deserializer, and stay null when unset; the figures must be parsed
 * before any arithmetic.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * 工作日报表单的预填数据：当日销售额、地区价格、拜访客户数
 */
public class NewRiBaoForm implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String daily_sale;
        private String area_price;
        private String daily_visit_customer;

        public String getDaily_sale() {
            return daily_sale;
        }

        public String getArea_price() {
            return area_price;
        }

        public String getDaily_visit_customer() {
            return daily_visit_customer;
        }
    }
}
