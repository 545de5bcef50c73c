package com.ixbero.shihua.bean;

import java.util.List;

public class TiYouShenPiForm {
    private BaseBean.StatusBean status;
    private DataBean data;

    public BaseBean.StatusBean getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public static class CarInfoBean {
        }

        public static class ReserveListBean {
        }
    }
}
