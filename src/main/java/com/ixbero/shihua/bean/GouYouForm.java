package com.ixbero.shihua.bean;

import java.util.List;

public class GouYouForm {
    private BaseBean.StatusBean status;
    private DataBean data;

    public BaseBean.StatusBean getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public static class CreateUnitListBean {
        }

        public static class CustomerListBean {
        }

        public static class DepartListBean {
        }

        public static class DispatchListBean {
        }

        public static class ErpSaleTypeListBean {
        }

        public static class ManagerListBean {
        }

        public static class OilStoreListBean {
        }

        public static class PayInvoiceListBean {
        }

        public static class PayListBean {
        }

        public static class PayModeListBean {
        }

        public static class PriceListBean {
        }

        public static class TransitListBean {
        }
    }
}
