/*
 * date_desc sits beside the list rather than in each entry, so one description applies to every
 * manager row. Fields have getters only and start as null.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 已拜访统计：统计日期说明和每位客户经理的拜访次数
 */
public class NewWaiQinBaiFang implements Serializable {
    private String date_desc;
    private List<DataBean> data;

    public String getDate_desc() {
        return date_desc;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String manager_id;
        private String manager_name;
        private String manager_pic_url;
        /**
         * A count held as text; totalling rows means parsing each, so "4" and "7" give 11 rather
         * than "47" from concatenation.
         */
        private String visit_count;

        public String getManager_id() {
            return manager_id;
        }

        public String getManager_name() {
            return manager_name;
        }

        public String getManager_pic_url() {
            return manager_pic_url;
        }

        public String getVisit_count() {
            return visit_count;
        }
    }
}
