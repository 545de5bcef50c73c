/*
 * Holds the status block and the options of the petrol station countersign form: branches,
 * stations and discount types, plus a branch_code on the data object itself. Only StationListBean
 * implements Serializable. A single station entry can therefore go through Java serialization,
 * while the form, its data object and the other item classes cannot.
 */
package com.ixbero.shihua.bean;

import java.util.List;

/**
 * 加油站会签表单：分公司、加油站和优惠类型
 */
public class JiaYouZhanHuiQianForm {
    private BaseBean.StatusBean status;
    private DataBean data;

    public BaseBean.StatusBean getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This branch_code sits beside branch_list, and nothing here requires it to match one of
         * the listed BranchListBean codes.
         */
        private String branch_code;
        private List<BranchListBean> branch_list;
        private List<StationListBean> station_list;
        private List<PreferTypeListBean> prefer_type_list;

        public String getBranch_code() {
            return branch_code;
        }

        public List<BranchListBean> getBranch_list() {
            return branch_list;
        }

        public List<StationListBean> getStation_list() {
            return station_list;
        }

        public List<PreferTypeListBean> getPrefer_type_list() {
            return prefer_type_list;
        }

        public static class BranchListBean {
            private String branch_code;
            private String branch_name;

            public String getBranch_code() {
                return branch_code;
            }

            public String getBranch_name() {
                return branch_name;
            }
        }

        /**
         * Because this class is Serializable, adding a field of a non-serializable type would make
         * writing a station throw NotSerializableException whenever that field is non-null.
         */
        public static class StationListBean implements java.io.Serializable {
            private String station_id;
            private String station_name;

            public String getStation_id() {
                return station_id;
            }

            public String getStation_name() {
                return station_name;
            }
        }

        public static class PreferTypeListBean {
            private String item_id;
            private String item_name;

            public String getItem_id() {
                return item_id;
            }

            public String getItem_name() {
                return item_name;
            }
        }
    }
}
