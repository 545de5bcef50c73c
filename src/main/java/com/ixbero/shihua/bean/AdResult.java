/*
 * Holds two lists of link configurations, each entry an AdBean with an image path, link URL, sort
 * column, delete flag and remark. AdResult itself is not Serializable, but AdBean is, so
 * individual entries can be passed through Java serialization even though the wrapper cannot.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class AdResult {

    /**
     * Both lists stay null until their setters are called, so check them before iterating.
     */
    private List<AdBean> assProRecLinkConfigList;
    private List<AdBean> prePurRecLinkConfigList;

    public List<AdBean> getAssProRecLinkConfigList() {
        return assProRecLinkConfigList;
    }

    public void setAssProRecLinkConfigList(List<AdBean> assProRecLinkConfigList) {
        this.assProRecLinkConfigList = assProRecLinkConfigList;
    }

    public List<AdBean> getPrePurRecLinkConfigList() {
        return prePurRecLinkConfigList;
    }

    public void setPrePurRecLinkConfigList(List<AdBean> prePurRecLinkConfigList) {
        this.prePurRecLinkConfigList = prePurRecLinkConfigList;
    }

    /**
     * Being a static nested class, AdBean holds no reference to an AdResult and can be created on
     * its own.
     */
    public static class AdBean implements Serializable{


        private int pkno;
        private String link_img_path;
        private String link_url;
        /**
         * The sort value is only stored here; nothing in this class orders the lists by it.
         */
        private int sort_col;
        private String is_del;
        /**
         * Typed as Object, so it takes whatever value is set, including null.
         */
        private Object remark;

        public int getPkno() {
            return pkno;
        }

        public void setPkno(int pkno) {
            this.pkno = pkno;
        }

        public String getLink_img_path() {
            return link_img_path;
        }

        public void setLink_img_path(String link_img_path) {
            this.link_img_path = link_img_path;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public int getSort_col() {
            return sort_col;
        }

        public void setSort_col(int sort_col) {
            this.sort_col = sort_col;
        }

        public String getIs_del() {
            return is_del;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }
    }
}
