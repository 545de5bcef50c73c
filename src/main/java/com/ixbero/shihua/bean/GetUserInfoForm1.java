package com.ixbero.shihua.bean;

import java.util.List;

/**
 * User info of the personal data screen: name, phone, avatar and the buying entities (customers).
 */
public class GetUserInfoForm1 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userName;
        private String userTel;
        private String avatarUrl;
        private List<String> customer;

        public String getUserName() {
            return userName;
        }

        public String getUserTel() {
            return userTel;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public List<String> getCustomer() {
            return customer;
        }
    }
}
