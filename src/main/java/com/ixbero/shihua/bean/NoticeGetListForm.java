/*
 * Read as data, then more_goto_url and the notice list; each notice carries only a title and
 * content. There are no setters, so values come from outside the public API and stay null when
 * unset.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Notices of the HuiLeYuan tab and the address behind "more".
 */
public class NoticeGetListForm implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * One address for the whole list rather than one per notice, stored as given and unchecked
         * here.
         */
        private String more_goto_url;
        private List<NoticeInfomationListBean> notice_infomation_list;

        public String getMore_goto_url() {
            return more_goto_url;
        }

        public List<NoticeInfomationListBean> getNotice_infomation_list() {
            return notice_infomation_list;
        }

        public static class NoticeInfomationListBean implements Serializable {
            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
