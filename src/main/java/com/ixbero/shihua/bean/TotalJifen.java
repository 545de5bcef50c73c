/*
 * Wraps a points answer: a status plus a data part with two integer counts, which stay 0 when
 * never filled because they are primitives.
 */
package com.ixbero.shihua.bean;

/**
 * 油分子总数: this app's points and the mall's points.
 */
public class TotalJifen {

    private BaseBean.StatusBean status;
    private DataBean data;

    public BaseBean.StatusBean getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int hgy_point;
        private int yz_point;

        public int getHgy_point() {
            return hgy_point;
        }

        public int getYz_point() {
            return yz_point;
        }
    }
}
