/*
 * The reply of a submit: a status plus a DataBean with the manager's name, phone and a content
 * message. All fields have getters only.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * 抢单提交结果：提示信息和客户经理
 */
public class QiangDanOKForm implements Serializable {
    /**
     * Typed as BaseBean.StatusBean, the same status type Page and TiYouShenPiForm use.
     */
    private BaseBean.StatusBean status;
    private DataBean data;

    public BaseBean.StatusBean getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String manager_name;
        private String manager_phone;
        private String content;

        public String getManager_name() {
            return manager_name;
        }

        public String getManager_phone() {
            return manager_phone;
        }

        public String getContent() {
            return content;
        }
    }
}
