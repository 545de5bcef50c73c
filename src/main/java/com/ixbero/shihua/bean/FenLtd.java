/*
 * Mutable record for one branch: its code and name, two remaining quantities, a sign state and a
 * reason text. Every value is a string with a getter and a setter, so callers must parse numbers
 * themselves.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * 签认用的分公司：客存量或资金，及其签认状态
 */
public class FenLtd implements Serializable {
    private String branch_code;
    private String branch_name;
    /**
     * Both remaining values are text; converting them to numbers is left to the reader, which must
     * also handle null.
     */
    private String rest_volume;
    private String rest_amount;
    /**
     * is_sign is text rather than a boolean, so any check of the sign state is a string comparison
     * and must allow for null.
     */
    private String is_sign;
    /**
     * Nothing ties this reason to is_sign; the two setters change them independently.
     */
    private String disagree_reason;

    public String getBranch_code() {
        return branch_code;
    }

    public void setBranch_code(String branch_code) {
        this.branch_code = branch_code;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getRest_volume() {
        return rest_volume;
    }

    public void setRest_volume(String rest_volume) {
        this.rest_volume = rest_volume;
    }

    public String getRest_amount() {
        return rest_amount;
    }

    public void setRest_amount(String rest_amount) {
        this.rest_amount = rest_amount;
    }

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getDisagree_reason() {
        return disagree_reason;
    }

    public void setDisagree_reason(String disagree_reason) {
        this.disagree_reason = disagree_reason;
    }
}
