/*
 * Wraps a list of per-type order entries, each with a type, a page address, a count, a description
 * and an image address. The list is reached through getData and stays null until set; entries hold
 * every value, the count included, as a String.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class NewOrderCount implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String order_type;
        /**
         * Stored exactly as given; the class checks nothing about its form.
         */
        private String page_url;
        /**
         * Text rather than a number, so a badge or a sum must parse it, and it is null when unset.
         */
        private String count;
        private String description_str;
        private String img_url;

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getPage_url() {
            return page_url;
        }

        public void setPage_url(String page_url) {
            this.page_url = page_url;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getDescription_str() {
            return description_str;
        }

        public void setDescription_str(String description_str) {
            this.description_str = description_str;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
