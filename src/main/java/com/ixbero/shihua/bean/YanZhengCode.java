/*
 * Test answer holding a status and the SMS code as text, which keeps any leading zeros.
 */
package com.ixbero.shihua.bean;

/**
 * 短信验证码（测试接口返回）
 */
public class YanZhengCode {
    private BaseBean.StatusBean status;
    private String code;

    public BaseBean.StatusBean getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }
}
