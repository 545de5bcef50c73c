/*
 * Read-only wrapper around one data object with a single avatar address; with no setters, both
 * data and avatarUrl stay null unless filled reflectively.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * User info; the screens read the avatar address.
 */
public class GetUserInfoForm implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String avatarUrl;

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
