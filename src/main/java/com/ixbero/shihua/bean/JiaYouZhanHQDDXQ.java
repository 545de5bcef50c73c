/*
 * Wraps the detail of one countersign order in a nested data object whose thirteen fields are all
 * Strings. DataBean has getters only, so its values are filled reflectively or remain null.
 * Nothing is parsed or checked here.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Order detail of a petrol station countersign (JIAYOUZHANSHXQ).
 */
public class JiaYouZhanHQDDXQ implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String order_id;
        /**
         * approve_state and approve_result are separate texts, and nothing here derives one from
         * the other, so a screen must read both.
         */
        private String approve_state;
        private String approve_result;
        private String company_name;
        private String station_name;
        private String applicant;
        /**
         * Both dates stay in the text form they arrive in, so comparing or formatting them needs
         * parsing elsewhere.
         */
        private String report_date;
        private String apply_date;
        private String considerate_content;
        private String sign_content;
        private String prefer_type_name;
        /**
         * The margin is text too, so it must be parsed before any calculation.
         */
        private String prefer_margin;
        private String remark;

        public String getOrder_id() {
            return order_id;
        }

        public String getApprove_state() {
            return approve_state;
        }

        public String getApprove_result() {
            return approve_result;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getStation_name() {
            return station_name;
        }

        public String getApplicant() {
            return applicant;
        }

        public String getReport_date() {
            return report_date;
        }

        public String getApply_date() {
            return apply_date;
        }

        public String getConsiderate_content() {
            return considerate_content;
        }

        public String getSign_content() {
            return sign_content;
        }

        public String getPrefer_type_name() {
            return prefer_type_name;
        }

        public String getPrefer_margin() {
            return prefer_margin;
        }

        public String getRemark() {
            return remark;
        }
    }
}
