/*
 * Wraps a list of order rows; each row inherits its order fields from DriverOrderForm and adds the
 * manager name and phone. QiangDanDetailsForm reuses this row type as its basic_info.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 抢单地图：中心点附近待抢的订单
 */
public class QiangDanListForm implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 订单字段同 DriverOrderForm，另带客户经理
     */
    public static class DataBean extends DriverOrderForm {
        /**
         * Only these two fields are declared here; all other order data comes through inheritance.
         */
        private String manager_name;
        private String manager_phone;

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }

        public String getManager_phone() {
            return manager_phone;
        }

        public void setManager_phone(String manager_phone) {
            this.manager_phone = manager_phone;
        }
    }
}
