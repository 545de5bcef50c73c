package com.ixbero.shihua.bean;

import java.util.List;

public class SmallFreightForm {
    private BaseBean.StatusBean status;
    private DataBean data;

    public BaseBean.StatusBean getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public static class DeliverAddrListBean {
        }

        public static class StationListBean {
        }

        public static class TransCompanyListBean {
        }
    }
}
