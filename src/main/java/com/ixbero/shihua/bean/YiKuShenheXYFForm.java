/*
 * Holds an answer made of its own status type and a recomputed freight cost, both at the top level
 * rather than under a data part. The cost is text, so displaying it needs no conversion, but
 * arithmetic needs parsing.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Answer of GETNEWTRANSCOST: the freight for a modified distance, at the top level next to status.
 */
public class YiKuShenheXYFForm implements Serializable {

    private StatusBean status;
    private String modified_trans_cost;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public String getModified_trans_cost() {
        return modified_trans_cost;
    }

    public void setModified_trans_cost(String modified_trans_cost) {
        this.modified_trans_cost = modified_trans_cost;
    }

    /**
     * A status type local to this answer, separate from BaseBean's, with code and message getters
     * only.
     */
    public static class StatusBean implements Serializable {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
