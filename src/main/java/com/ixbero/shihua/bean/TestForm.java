package com.ixbero.shihua.bean;

/**
 * Answer of the store detail test request; the screen reads nothing of it.
 */
public class TestForm {

    private BaseBean.StatusBean status;

    public BaseBean.StatusBean getStatus() {
        return status;
    }
}
