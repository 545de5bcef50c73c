/*
 * Read-only status, data and real_user_id, each null until written at field level. The class does
 * not implement Serializable.
 */
package com.ixbero.shihua.bean;

/**
 * 图形验证码：data 为 Base64 图片
 */
public class Captcha {
    private BaseBean.StatusBean status;
    private String data;
    private String real_user_id;//RSA加密的真实用户id

    public BaseBean.StatusBean getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    public String getReal_user_id() {
        return real_user_id;
    }
}
