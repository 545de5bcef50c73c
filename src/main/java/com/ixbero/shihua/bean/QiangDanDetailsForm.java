/*
 * Holds the detail of one order by reusing two shown types: QiangDanListForm.DataBean for the
 * order fields and TiYouShenPiForm.DataBean.CarInfoBean for the vehicle and driver. Next to them
 * sit button text and state, a disagree reason, two arrival dates and the manager's name and
 * phone, all strings with getters only.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * 配送订单详情：订单（basic_info）、车辆（car_info）与当前可做的操作
 */
public class QiangDanDetailsForm implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Same type as a list row, so a detail reply carries every field a row of QiangDanListForm
         * has.
         */
        private QiangDanListForm.DataBean basic_info;
        /**
         * This class is Serializable, so CarInfoBean must stay Serializable too; otherwise
         * serializing this DataBean throws NotSerializableException.
         */
        private TiYouShenPiForm.DataBean.CarInfoBean car_info;
        private String button_desc;
        private String button_state;
        private String disagree_reason;
        /**
         * Both dates are kept as strings; no comparison or parsing happens here.
         */
        private String real_arrive_date;
        private String arrive_date;
        private String manager_name;
        private String manager_phone;

        public QiangDanListForm.DataBean getBasic_info() {
            return basic_info;
        }

        public TiYouShenPiForm.DataBean.CarInfoBean getCar_info() {
            return car_info;
        }

        public String getButton_desc() {
            return button_desc;
        }

        public String getButton_state() {
            return button_state;
        }

        public String getDisagree_reason() {
            return disagree_reason;
        }

        public String getReal_arrive_date() {
            return real_arrive_date;
        }

        public String getArrive_date() {
            return arrive_date;
        }

        public String getManager_name() {
            return manager_name;
        }

        public String getManager_phone() {
            return manager_phone;
        }
    }
}
