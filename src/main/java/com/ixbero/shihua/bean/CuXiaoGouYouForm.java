/*
 * Wraps a read-only list of DataBean rows of five strings each. Since no setter exists, data stays
 * null unless written at field level.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Promotions shown on the home page; group_type picks the promotion kind (1 to 5).
 */
public class CuXiaoGouYouForm implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * group_type is a String, so a kind is matched by equals against text such as "1", never
         * against the int 1.
         */
        private String group_type;
        private String goods_id;
        private String oil_item_name;
        private String oil_price;
        private String goods_img_url;

        public String getGroup_type() {
            return group_type;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getOil_item_name() {
            return oil_item_name;
        }

        public String getOil_price() {
            return oil_price;
        }

        public String getGoods_img_url() {
            return goods_img_url;
        }
    }
}
