/*
 * Read-only tree of member data: one data object holding a points-and-level block and a login
 * block. With getters only, every field keeps whatever was filled in from outside. Nested objects
 * may be null, so a reader must check data and each block before using them.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Member data of the personal centre: points, level and login info.
 */
public class HuiYuanDataForm implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private PointsAndLevelInfoBean points_and_level_info;
        private UserLoginInfoBean user_login_info;

        public PointsAndLevelInfoBean getPoints_and_level_info() {
            return points_and_level_info;
        }

        public UserLoginInfoBean getUser_login_info() {
            return user_login_info;
        }

        public static class PointsAndLevelInfoBean implements Serializable {
            private String level_name;
            /**
             * These amounts are text; any sum or comparison, for example of oil_power_value with
             * need_power_value, needs parsing first and a null check.
             */
            private String total_points;
            private String oil_power_value;
            private String customer_id;
            private String customer_name;
            private String next_level_name;
            private String need_power_value;
            /**
             * The level number is a primitive int, so an absent value reads as 0, while level_name
             * and next_level_name are strings that read as null.
             */
            private int member_level_no;
            /**
             * These three addresses are stored as strings and are neither checked nor parsed here.
             */
            private String membership_right_url;
            private String points_detail_url;
            private String oil_power_history_url;

            public String getLevel_name() {
                return level_name;
            }

            public String getTotal_points() {
                return total_points;
            }

            public String getOil_power_value() {
                return oil_power_value;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getNext_level_name() {
                return next_level_name;
            }

            public String getNeed_power_value() {
                return need_power_value;
            }

            public int getMember_level_no() {
                return member_level_no;
            }

            public String getMembership_right_url() {
                return membership_right_url;
            }

            public String getPoints_detail_url() {
                return points_detail_url;
            }

            public String getOil_power_history_url() {
                return oil_power_history_url;
            }
        }

        public static class UserLoginInfoBean implements Serializable {
            /**
             * create_days and last_login_time are text; the day count must be parsed before it is
             * used as a number.
             */
            private String create_days;
            private String last_login_time;

            public String getCreate_days() {
                return create_days;
            }

            public String getLast_login_time() {
                return last_login_time;
            }
        }
    }
}
