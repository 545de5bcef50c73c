package com.ixbero.shihua.bean;

import java.util.List;

/**
 * 站发运距表单：可选加油站和承运商
 */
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
        private String company_count;
        private List<StationListBean> station_list;
        private List<TransCompanyListBean> trans_company_list;

        public String getCompany_count() {
            return company_count;
        }

        public List<StationListBean> getStation_list() {
            return station_list;
        }

        public List<TransCompanyListBean> getTrans_company_list() {
            return trans_company_list;
        }

        public static class StationListBean {
            private String station_id;
            private String station_name;
            private String store_longitude;
            private String store_latitude;

            public String getStation_id() {
                return station_id;
            }

            public String getStation_name() {
                return station_name;
            }

            public String getStore_longitude() {
                return store_longitude;
            }

            public String getStore_latitude() {
                return store_latitude;
            }
        }

        public static class TransCompanyListBean {
            private String company_id;
            private String company_name;

            public String getCompany_id() {
                return company_id;
            }

            public String getCompany_name() {
                return company_name;
            }
        }

        /**
         * 送货地址（页面只声明了它的列表）
         */
        public static class DeliverAddrListBean {
        }
    }
}
