/*
 * Wraps a list of records, each naming a manager, an operation text and whether that record is
 * current. The outer form and each DataBean are Serializable, with getters and setters on every
 * field.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 潜在客户开发记录：当前和历史开发客户经理及其操作内容
 */
public class QianZaiKeHuLZJLForm implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String manager_name;
        private String op_content;
        /**
         * A String, not a boolean: callers compare its text, and null means it was never set.
         */
        private String is_current;

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }

        public String getOp_content() {
            return op_content;
        }

        public void setOp_content(String op_content) {
            this.op_content = op_content;
        }

        public String getIs_current() {
            return is_current;
        }

        public void setIs_current(String is_current) {
            this.is_current = is_current;
        }
    }
}
