package com.ixbero.shihua.bean;

import java.util.List;

public class ZhanFaXEPSForm {
    private BaseBean.StatusBean status;
    private DataBean data;

    public BaseBean.StatusBean getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public static class BranchListBean {
        }

        public static class OilTypeListBean {
        }

        public static class PreferTypeListBean {
        }

        public static class StationListBean {
        }
    }
}
