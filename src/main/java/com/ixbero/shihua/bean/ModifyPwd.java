/*
 * Read-only result that holds just a status object shared with BaseBean.
 */
package com.ixbero.shihua.bean;

/**
 * 修改密码结果
 */
public class ModifyPwd {
    private BaseBean.StatusBean status;

    public BaseBean.StatusBean getStatus() {
        return status;
    }
}
