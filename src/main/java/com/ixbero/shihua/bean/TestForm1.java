/*
 * Wraps a list of unit rows, each with customer and unit identifiers, a favourite flag and order,
 * job and level ids. Only is_favorite and the three order ids have setters; the other fields have
 * getters only, so a screen can flip the favourite flag in place.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Test list of units with their favourite flag.
 */
public class TestForm1 implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String customer_id;
        private String unit_code;
        private String unit_name;
        /**
         * An int flag with a setter, so it can change after loading; it reads 0 when never set and
         * no range is enforced.
         */
        private int is_favorite;
        private String order_id;
        private String job_id;
        /**
         * A String here, whereas SmallFreightShenHeList keeps level_id as an int.
         */
        private String level_id;

        public String getCustomer_id() {
            return customer_id;
        }

        public String getUnit_code() {
            return unit_code;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getJob_id() {
            return job_id;
        }

        public void setJob_id(String job_id) {
            this.job_id = job_id;
        }

        public String getLevel_id() {
            return level_id;
        }

        public void setLevel_id(String level_id) {
            this.level_id = level_id;
        }
    }
}
