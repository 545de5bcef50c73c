/*
 * Result of a check made before login: a status plus three flags, all held as text with getters
 * only, so any field never filled stays null.
 */
package com.ixbero.shihua.bean;

/**
 * 登录前按账号查询的错误次数结果
 */
public class ErrorCount {
    /**
     * Reuses the status type nested in BaseBean rather than declaring its own.
     */
    private BaseBean.StatusBean status;
    private String need_verify;//"0.0"-不需要图形验证码
    private String need_check_password;//"1"-密码长度至少12位
    private String real_user_id;//RSA加密的真实用户id

    public BaseBean.StatusBean getStatus() {
        return status;
    }

    public String getNeed_verify() {
        return need_verify;
    }

    public String getNeed_check_password() {
        return need_check_password;
    }

    public String getReal_user_id() {
        return real_user_id;
    }
}
