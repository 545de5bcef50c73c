/*
 * Two lists of icons that share one DataBean type, so an icon from the main-page list can be
 * matched against the full list by icon_id. Each icon may hold child icons of the same type, which
 * forms a tree of any depth. Code that walks it must recurse and allow null child lists.
 */
package com.ixbero.shihua.bean;

import java.util.List;

/**
 * Icons of the home menu: those chosen for the main page (mainpage_data) and all available ones (data).
 */
public class MenuEntity {

    private List<DataBean> mainpage_data;
    private List<DataBean> data;

    public List<DataBean> getMainpage_data() {
        return mainpage_data;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Mutable icon item; only id, title, the select flag and the children have setters.
     */
    public static class DataBean {
        private String icon_id;
        /**
         * Sequence kept as text, so comparing it as a String puts "10" before "2"; parse it before
         * sorting.
         */
        private String icon_seq;
        private String icon_title;
        private String icon_img_url;
        private String page_name;
        private String icon_act_url;
        /**
         * A String flag, so tests need equals.
         */
        private String is_forbid_item;
        /**
         * A boolean that is false until setSelect is called, holding selection state on the item
         * itself.
         */
        private boolean select;
        /**
         * Holds nested icons of the same type and may be null when none exist.
         */
        private List<DataBean> childs;

        public String getIcon_id() {
            return icon_id;
        }

        public void setIcon_id(String icon_id) {
            this.icon_id = icon_id;
        }

        public String getIcon_seq() {
            return icon_seq;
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

        public String getPage_name() {
            return page_name;
        }

        public String getIcon_act_url() {
            return icon_act_url;
        }

        public String getIs_forbid_item() {
            return is_forbid_item;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<DataBean> getChilds() {
            return childs;
        }

        public void setChilds(List<DataBean> childs) {
            this.childs = childs;
        }
    }
}
