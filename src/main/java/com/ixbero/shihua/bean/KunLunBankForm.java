/*
 * Wraps a reply whose only content is a status object holding a code, a message and a token
 * string, all as text.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class KunLunBankForm implements Serializable {
    /**
     * Stays null unless it is set or filled while the reply is read.
     */
    private StatusBean status;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public static class StatusBean implements Serializable {
        /**
         * Kept as a String, so callers must compare it with equals, not ==.
         */
        private String code;
        private String message;
        private String new_token;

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
    }
}
