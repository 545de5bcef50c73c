/*
 * Field-visit detail for one account manager: photo URL, name and score, plus a list of visits.
 * Each visit has a date, customer and visit types, visitor, matter, result, remark, address and
 * images. All values are read-only and filled reflectively. The nested visit type is Serializable
 * too, so the whole structure can be serialized together.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 外勤拜访详情：一位客户经理和他的拜访记录
 */
public class YiDingWeiShangChuan implements Serializable {
    private String manager_pic_url;
    private String manager_name;
    /**
     * The score is text, so showing it needs no parsing, but comparing or averaging it does.
     */
    private String manager_score;
    /**
     * Null until filled, since no empty list is created, so check it before iterating.
     */
    private List<ManagerVisitListBean> manager_visit_list;

    public String getManager_pic_url() {
        return manager_pic_url;
    }

    public String getManager_name() {
        return manager_name;
    }

    public String getManager_score() {
        return manager_score;
    }

    public List<ManagerVisitListBean> getManager_visit_list() {
        return manager_visit_list;
    }

    public static class ManagerVisitListBean implements Serializable {
        private String position_date;
        private String customer_type_name;
        private String visit_type_name;
        /**
         * Keep this name as spelled: without a setter, the field can only be filled reflectively,
         * by this name.
         */
        private String vister;
        private String matter;
        private String result;
        private String remark;
        private String address;
        private List<String> imgs;

        public String getPosition_date() {
            return position_date;
        }

        public String getCustomer_type_name() {
            return customer_type_name;
        }

        public String getVisit_type_name() {
            return visit_type_name;
        }

        public String getVister() {
            return vister;
        }

        public String getMatter() {
            return matter;
        }

        public String getResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }

        public String getAddress() {
            return address;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
