/*
 * Wraps one DataBean holding a list of history entries and a list of flow step strings. Each
 * history entry records an approve type, job name, user name, remark, action date and a list of
 * image strings. Every class here is Serializable and every field has a getter and setter, so the
 * whole tree can be filled, read back and serialized as one object.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class ShenPi implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until set; an empty list and a missing list are different states to any reader.
         */
        private List<HistoryListBean> history_list;
        /**
         * Plain strings in list order; no link to history_list entries is kept here.
         */
        private List<String> flow_list;

        public List<HistoryListBean> getHistory_list() {
            return history_list;
        }

        public void setHistory_list(List<HistoryListBean> history_list) {
            this.history_list = history_list;
        }

        public List<String> getFlow_list() {
            return flow_list;
        }

        public void setFlow_list(List<String> flow_list) {
            this.flow_list = flow_list;
        }

        /**
         * Nested inside DataBean and Serializable, so it travels with its parent when serialized.
         */
        public static class HistoryListBean implements Serializable {
            private String approve_type;
            private String job_name;
            private String user_name;
            private String remark;
            /**
             * Kept as text; no date parsing or ordering is done here.
             */
            private String action_date;
            /**
             * Image addresses or paths as strings; may be null when an entry has no images.
             */
            private List<String> imgs;

            public String getApprove_type() {
                return approve_type;
            }

            public void setApprove_type(String approve_type) {
                this.approve_type = approve_type;
            }

            public String getJob_name() {
                return job_name;
            }

            public void setJob_name(String job_name) {
                this.job_name = job_name;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getAction_date() {
                return action_date;
            }

            public void setAction_date(String action_date) {
                this.action_date = action_date;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }
        }
    }
}
