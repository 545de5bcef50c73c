/*
 * Read-only form data for rating an order. The data object carries an is_manager flag, a manager
 * card and four lists of rating points, one each for the order, the manager, the driver and the
 * oil store. Each point has an id, a description and one int score. That score is the only value
 * with a setter, so it is the one thing that can change after the reply is read.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Evaluation form of an order: the lists of points to rate and the manager card.
 */
public class ManagerEvaluation implements Serializable {

    /**
     * No setter; the value is only ever filled reflectively and is otherwise null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A String flag, so tests need equals, and null is possible when the key is absent.
         */
        private String is_manager;
        private ManagerDetailBean manager_detail;
        /**
         * Any of the four lists can be null when the reply lacks it, so loops over them need a
         * null check.
         */
        private List<OrderAssessListBean> order_assess_list;
        private List<ManagerAssessListBean> manager_assess_list;
        private List<DriverAssessListBean> driver_assess_list;
        private List<OilstoreAssessListBean> oilstore_assess_list;

        public String getIs_manager() {
            return is_manager;
        }

        public ManagerDetailBean getManager_detail() {
            return manager_detail;
        }

        public List<OrderAssessListBean> getOrder_assess_list() {
            return order_assess_list;
        }

        public List<ManagerAssessListBean> getManager_assess_list() {
            return manager_assess_list;
        }

        public List<DriverAssessListBean> getDriver_assess_list() {
            return driver_assess_list;
        }

        public List<OilstoreAssessListBean> getOilstore_assess_list() {
            return oilstore_assess_list;
        }

        /**
         * Read-only manager card, separate from the Manager class although the fields overlap.
         */
        public static class ManagerDetailBean implements Serializable {
            private String manager_id;
            private String manager_name;
            private String manager_level;
            private String area_name;
            private String manager_phone;
            private String pic_url;

            public String getManager_id() {
                return manager_id;
            }

            public String getManager_name() {
                return manager_name;
            }

            public String getManager_level() {
                return manager_level;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getManager_phone() {
                return manager_phone;
            }

            public String getPic_url() {
                return pic_url;
            }
        }

        /**
         * The four point classes share the same shape but are distinct types, so a list of one
         * kind cannot stand in for another.
         */
        public static class OrderAssessListBean implements Serializable {
            private String assess_id;
            private String assess_description;
            /**
             * An int that is 0 until set, so an unrated point reads as score 0.
             */
            private int b1;

            public String getAssess_id() {
                return assess_id;
            }

            public String getAssess_description() {
                return assess_description;
            }

            public int getB1() {
                return b1;
            }

            /**
             * Writes the chosen score back into the point inside order_assess_list, so the list
             * itself then holds the ratings.
             */
            public void setB1(int b1) {
                this.b1 = b1;
            }
        }

        public static class ManagerAssessListBean implements Serializable {
            private String assess_id;
            private String assess_description;
            /**
             * Score for a manager point; it is 0 until set.
             */
            private int m1;

            public String getAssess_id() {
                return assess_id;
            }

            public String getAssess_description() {
                return assess_description;
            }

            public int getM1() {
                return m1;
            }

            /**
             * Stores the score in place in manager_assess_list.
             */
            public void setM1(int m1) {
                this.m1 = m1;
            }
        }

        public static class DriverAssessListBean implements Serializable {
            private String assess_id;
            private String assess_description;
            /**
             * Score for a driver point; it is 0 until set.
             */
            private int d1;

            public String getAssess_id() {
                return assess_id;
            }

            public String getAssess_description() {
                return assess_description;
            }

            public int getD1() {
                return d1;
            }

            /**
             * Stores the score in place in driver_assess_list.
             */
            public void setD1(int d1) {
                this.d1 = d1;
            }
        }

        public static class OilstoreAssessListBean implements Serializable {
            private String assess_id;
            private String assess_description;
            /**
             * Score for an oil-store point; it is 0 until set.
             */
            private int o1;

            public String getAssess_id() {
                return assess_id;
            }

            public String getAssess_description() {
                return assess_description;
            }

            public int getO1() {
                return o1;
            }

            /**
             * Stores the score in place in oilstore_assess_list.
             */
            public void setO1(int o1) {
                this.o1 = o1;
            }
        }
    }
}
