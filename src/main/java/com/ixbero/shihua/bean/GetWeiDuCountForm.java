/*
 * Status plus a count held as a string, so the reader must parse it and handle null.
 */
package com.ixbero.shihua.bean;

/**
 * 惠政策未读信息条数
 */
public class GetWeiDuCountForm {
    private BaseBean.StatusBean status;
    private String count;

    public BaseBean.StatusBean getStatus() {
        return status;
    }

    public String getCount() {
        return count;
    }
}
