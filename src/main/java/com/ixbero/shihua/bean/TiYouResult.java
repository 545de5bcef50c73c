/*
 * Wraps its own StatusBean rather than BaseBean.StatusBean; besides a code, a message and a new
 * token it carries is_storage_exp and order_id. Every field has a getter and setter and both
 * classes are Serializable.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class TiYouResult implements Serializable {
    private StatusBean status;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    /**
     * Nested and Serializable, so it travels with TiYouResult when serialized.
     */
    public static class StatusBean implements Serializable {
        private String code;
        private String message;
        private String new_token;
        /**
         * A String flag, not a boolean; its values are not checked here.
         */
        private String is_storage_exp;
        /**
         * Lets the reply return an order id together with the status.
         */
        private String order_id;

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

        public String getNew_token() {
            return new_token;
        }

        public void setNew_token(String new_token) {
            this.new_token = new_token;
        }

        public String getIs_storage_exp() {
            return is_storage_exp;
        }

        public void setIs_storage_exp(String is_storage_exp) {
            this.is_storage_exp = is_storage_exp;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
