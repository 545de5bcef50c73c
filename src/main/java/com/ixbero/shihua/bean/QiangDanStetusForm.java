/*
 * Holds a list of notes, each with a content text and a type, plus one icon address that belongs
 * to the whole reply rather than to any single note. Both levels are Serializable with getters and
 * setters.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class QiangDanStetusForm implements Serializable {
    private List<DataBean> data;
    /**
     * One value for the whole list, not one per note.
     */
    private String icon_url;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public static class DataBean implements Serializable {
        private String note_content;
        /**
         * A String type tag with no fixed set of values enforced here.
         */
        private String note_type;

        public String getNote_content() {
            return note_content;
        }

        public void setNote_content(String note_content) {
            this.note_content = note_content;
        }

        public String getNote_type() {
            return note_type;
        }

        public void setNote_type(String note_type) {
            this.note_type = note_type;
        }
    }
}
