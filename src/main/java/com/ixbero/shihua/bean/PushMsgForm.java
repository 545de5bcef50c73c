/*
 * Models a push-message response as a tree of serializable beans. The outer object holds a status
 * part and a data part; the data part holds one message, and the message holds a parameter block.
 * Each level is a static nested class with plain getters and setters, so nested types can be
 * created and filled without an outer instance. Every reference field starts null and nothing
 * fills defaults. Reading down a chain such as getData().getMsg_info().getContent_param()
 * therefore needs a null check at each step.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class PushMsgForm implements Serializable {

    private StatusBean status;
    private DataBean data;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every nested class implements Serializable because serializing the outer object writes each
     * referenced part in turn. A part that did not implement it would make serialization throw
     * NotSerializableException.
     */
    public static class StatusBean implements Serializable {

        private String code;
        private String message;
        /**
         * Typed Object, so any value fits and readers must check its type before use. Serializing
         * fails if it holds a non-serializable value.
         */
        private Object new_token;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Object getNew_token() {
            return new_token;
        }

        public void setNew_token(Object new_token) {
            this.new_token = new_token;
        }
    }

    public static class DataBean implements Serializable {

        private String coupon_receive_h5_link;
        /**
         * has_pushmsg and is_big_screen are text, not booleans. msg_info is set independently, so
         * has_pushmsg can disagree with whether msg_info is null; callers should check msg_info
         * itself.
         */
        private String has_pushmsg;
        private MsgInfoBean msg_info;
        private String is_big_screen;

        public String getCoupon_receive_h5_link() {
            return coupon_receive_h5_link;
        }

        public void setCoupon_receive_h5_link(String coupon_receive_h5_link) {
            this.coupon_receive_h5_link = coupon_receive_h5_link;
        }

        public String getIs_big_screen() {
            return is_big_screen;
        }

        public void setIs_big_screen(String is_big_screen) {
            this.is_big_screen = is_big_screen;
        }

        public String getHas_pushmsg() {
            return has_pushmsg;
        }

        public void setHas_pushmsg(String has_pushmsg) {
            this.has_pushmsg = has_pushmsg;
        }

        public MsgInfoBean getMsg_info() {
            return msg_info;
        }

        public void setMsg_info(MsgInfoBean msg_info) {
            this.msg_info = msg_info;
        }

        public static class MsgInfoBean implements Serializable {

            /**
             * pkno and priority_level are ints, so they read 0 when never set, which cannot be
             * told apart from a real 0.
             */
            private int pkno;
            private String title;
            private String content;
            private int priority_level;
            private String html_link;
            private ContentParamBean content_param;

            public ContentParamBean getContent_param() {
                return content_param;
            }

            public void setContent_param(ContentParamBean content_param) {
                this.content_param = content_param;
            }

            public int getPkno() {
                return pkno;
            }

            public void setPkno(int pkno) {
                this.pkno = pkno;
            }

            public String getHtml_link() {
                return html_link;
            }

            public void setHtml_link(String html_link) {
                this.html_link = html_link;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getPriority_level() {
                return priority_level;
            }

            public void setPriority_level(int priority_level) {
                this.priority_level = priority_level;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Nested inside MsgInfoBean, so from outside it is named
             * PushMsgForm.DataBean.MsgInfoBean.ContentParamBean.
             */
            public static class ContentParamBean implements Serializable {

                private String notice_content;
                /**
                 * off_date is text, and nothing parses or checks it.
                 */
                private String off_date;
                private String manager_name;

                public String getManager_name() {
                    return manager_name;
                }

                public void setManager_name(String manager_name) {
                    this.manager_name = manager_name;
                }

                public String getNotice_content() {
                    return notice_content;
                }

                public void setNotice_content(String notice_content) {
                    this.notice_content = notice_content;
                }

                public String getOff_date() {
                    return off_date;
                }

                public void setOff_date(String off_date) {
                    this.off_date = off_date;
                }
            }
        }
    }
}
