/*
 * Generic reply envelope holding a status block and one payload object whose type the caller fixes
 * through T. Getters and setters only store values; nothing checks that status and data agree, so
 * data may be null while status is set, or the reverse.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Response envelope whose data is a single object of type T (BaseBean carries a list).
 */
public class DataBaseBean<T> implements Serializable {

    private StatusBean status;
    private T data;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Status block of the envelope; code and message are plain strings, kept exactly as given.
     */
    public static class StatusBean implements Serializable {
        private String code;
        private String message;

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
    }
}
