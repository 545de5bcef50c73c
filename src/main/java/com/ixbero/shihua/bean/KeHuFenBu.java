/*
 * Holds a list of customers, each with a name and coordinates. The coordinates are Strings and
 * must be parsed before use. Double.parseDouble throws NumberFormatException on an empty string,
 * so empty values need a check first.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户分布：每个客户的名称和经纬度（文本，可能为空）
 */
public class KeHuFenBu implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String customer_name;
        private String latitude;
        private String longitude;

        public String getCustomer_name() {
            return customer_name;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
