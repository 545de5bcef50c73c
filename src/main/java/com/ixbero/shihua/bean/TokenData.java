/*
 * Holds the answer to a login: a status, plus the logged-in user's token and user attributes. Both
 * classes are Serializable, so the user data can be saved or passed as one serialized object. The
 * token is the only field with a setter, so a caller can replace it on the same object. Every
 * other value is read-only and can only be filled reflectively, by field name.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * 登录结果：status 与登录用户 data（token 及用户信息）
 */
public class TokenData implements Serializable {
    private BaseBean.StatusBean status;
    private DataBean data;

    public BaseBean.StatusBean getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * 登录用户，保存在本地并随每个请求带上 token
     */
    public static class DataBean implements Serializable {
        /**
         * This is the only mutable field: setToken swaps in a new token without rebuilding the
         * object, and the other user fields stay as first filled.
         */
        private String token;
        private String user_id;
        private String user_name;
        private String user_type;//用户类型，"2"-联系人
        private String user_type_name;
        private String telephone;
        private String sinopec_flag;
        private String is_show_linkManPage;
        private boolean modify;//是否需要修改密码
        private boolean need_verify;//是否需要图形验证码

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getUser_type_name() {
            return user_type_name;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getSinopec_flag() {
            return sinopec_flag;
        }

        public String getIs_show_linkManPage() {
            return is_show_linkManPage;
        }

        public boolean isModify() {
            return modify;
        }

        public boolean isNeed_verify() {
            return need_verify;
        }
    }
}
