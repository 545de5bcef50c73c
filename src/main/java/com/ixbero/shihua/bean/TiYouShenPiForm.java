/*
 * Holds a status and a DataBean for an approval form, with getters only everywhere. DataBean
 * carries ints for form and action choices, string fields for customer, manager, delivery, arrival
 * date, distance, cost and transport company, one CarInfoBean and a list of ReserveListBean
 * entries. CarInfoBean is also used by QiangDanDetailsForm.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Neither this class nor DataBean implements Serializable, though CarInfoBean and ReserveListBean
 * do.
 */
public class TiYouShenPiForm {
    private BaseBean.StatusBean status;
    private DataBean data;

    public BaseBean.StatusBean getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The approval form of a pickup order: form_id picks the form tab, action_list the buttons it shows.
     */
    public static class DataBean {
        /**
         * form_id and action_list are ints, so both read 0 when never filled; nothing here limits
         * their range.
         */
        private int form_id;
        private int action_list;
        private String job_name;
        private String customer_id;
        private String manager_id;
        private String delivery_type;
        private String arrive_date;
        /**
         * Distance and cost are strings; they must be parsed before any arithmetic.
         */
        private String guess_distance;
        private String trans_cost;
        private String real_trans_company;
        /**
         * The name is stored apart from the id, so the two can disagree; nothing here links them.
         */
        private String real_trans_company_name;
        /**
         * Null when no vehicle is given; readers should check before use.
         */
        private CarInfoBean car_info;
        /**
         * Null until filled; an empty list and a missing list are distinct here.
         */
        private List<ReserveListBean> reserve_list;

        public int getForm_id() {
            return form_id;
        }

        public int getAction_list() {
            return action_list;
        }

        public String getJob_name() {
            return job_name;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public String getManager_id() {
            return manager_id;
        }

        public String getDelivery_type() {
            return delivery_type;
        }

        public String getArrive_date() {
            return arrive_date;
        }

        public String getGuess_distance() {
            return guess_distance;
        }

        public String getTrans_cost() {
            return trans_cost;
        }

        public String getReal_trans_company() {
            return real_trans_company;
        }

        public String getReal_trans_company_name() {
            return real_trans_company_name;
        }

        public CarInfoBean getCar_info() {
            return car_info;
        }

        public List<ReserveListBean> getReserve_list() {
            return reserve_list;
        }

        /**
         * The vehicle and driver of the order.
         */
        public static class CarInfoBean implements Serializable {
            /**
             * Must stay Serializable because the Serializable QiangDanDetailsForm.DataBean holds
             * one; otherwise serializing that form throws NotSerializableException.
             */
            private String trans_id;
            private String trans_company;
            private String plate_number;
            private String tanker_type;
            private String tanker_type_name;
            private String cabin_count_name;
            private String has_pump_name;
            private String driver_name;
            private String driver_phone;
            private String driver_id;
            /**
             * An average score kept as a string; nothing here parses or rounds it.
             */
            private String driver_avg_point;

            public String getTrans_id() {
                return trans_id;
            }

            public String getTrans_company() {
                return trans_company;
            }

            public String getPlate_number() {
                return plate_number;
            }

            public String getTanker_type() {
                return tanker_type;
            }

            public String getTanker_type_name() {
                return tanker_type_name;
            }

            public String getCabin_count_name() {
                return cabin_count_name;
            }

            public String getHas_pump_name() {
                return has_pump_name;
            }

            public String getDriver_name() {
                return driver_name;
            }

            public String getDriver_phone() {
                return driver_phone;
            }

            public String getDriver_id() {
                return driver_id;
            }

            public String getDriver_avg_point() {
                return driver_avg_point;
            }
        }

        /**
         * A station the order may be handed to (pay_id, pay_name).
         */
        public static class ReserveListBean implements Serializable {
            /**
             * Both values have getters only and read null unless filled from outside.
             */
            private String pay_id;
            private String pay_name;

            public String getPay_id() {
                return pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }
        }
    }
}
