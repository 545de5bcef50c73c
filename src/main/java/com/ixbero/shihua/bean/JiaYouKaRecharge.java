/*
 * Wraps one data object with two option lists for the recharge discount form. Both item types
 * carry only an id and a name. RechargerTypeListBean extends BusinessTypeListBean without adding
 * anything, so recharge items can be handled by code written for business items.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Options of the fuel card recharge discount form (JIAYOUKAYOUHUI): business types and recharge
 * types.
 */
public class JiaYouKaRecharge implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BusinessTypeListBean> business_type_list;
        private List<RechargerTypeListBean> recharger_type_list;

        public List<BusinessTypeListBean> getBusiness_type_list() {
            return business_type_list;
        }

        public List<RechargerTypeListBean> getRecharger_type_list() {
            return recharger_type_list;
        }

        public static class BusinessTypeListBean implements Serializable {
            private String item_id;
            private String item_name;

            public String getItem_id() {
                return item_id;
            }

            public String getItem_name() {
                return item_name;
            }
        }

        /**
         * Only the type differs, yet a List<RechargerTypeListBean> still cannot be assigned to a
         * List<BusinessTypeListBean>, because Java generics are invariant.
         */
        public static class RechargerTypeListBean extends BusinessTypeListBean {
        }
    }
}
