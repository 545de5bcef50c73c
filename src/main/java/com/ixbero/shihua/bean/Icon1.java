/*
 * Mutable list of icon entries, where each entry holds six strings with getters and setters
 * describing one icon and where it leads.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class Icon1 implements Serializable {
    /**
     * The list is held by reference: setData keeps the given list and getData returns that same
     * list, so changes made to it show in this object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String page_name;
        /**
         * Both addresses of an entry are plain strings and are not checked here.
         */
        private String icon_act_url;
        /**
         * The forbid flag is text rather than a boolean, so any check on it is a string comparison
         * and must allow for null.
         */
        private String is_forbid_item;
        private String icon_title;
        private String icon_img_url;
        private String icon_description;

        public String getPage_name() {
            return page_name;
        }

        public void setPage_name(String page_name) {
            this.page_name = page_name;
        }

        public String getIcon_act_url() {
            return icon_act_url;
        }

        public void setIcon_act_url(String icon_act_url) {
            this.icon_act_url = icon_act_url;
        }

        public String getIs_forbid_item() {
            return is_forbid_item;
        }

        public void setIs_forbid_item(String is_forbid_item) {
            this.is_forbid_item = is_forbid_item;
        }

        public String getIcon_title() {
            return icon_title;
        }

        public void setIcon_title(String icon_title) {
            this.icon_title = icon_title;
        }

        public String getIcon_img_url() {
            return icon_img_url;
        }

        public void setIcon_img_url(String icon_img_url) {
            this.icon_img_url = icon_img_url;
        }

        public String getIcon_description() {
            return icon_description;
        }

        public void setIcon_description(String icon_description) {
            this.icon_description = icon_description;
        }
    }
}
