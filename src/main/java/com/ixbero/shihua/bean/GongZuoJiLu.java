/*
 * Read-only row of one branch with two counts, both strings; a total needs parsing, for example
 * sign_count "3" and un_sign_count "2" give 5.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * 工作统计：一个分公司的已签到/未签到（已拜访、已提交日报、已上报）人数
 */
public class GongZuoJiLu implements Serializable {
    private String branch_code;
    private String branch_name;
    private String sign_count;
    private String un_sign_count;

    public String getBranch_code() {
        return branch_code;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getSign_count() {
        return sign_count;
    }

    public String getUn_sign_count() {
        return un_sign_count;
    }
}
