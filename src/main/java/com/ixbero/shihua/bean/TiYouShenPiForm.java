package com.ixbero.shihua.bean;

import java.util.List;

/**
 * 提油审批表单：订单、车辆与可选加油站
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

    public static class DataBean {
        private int form_id;
        private int action_list;
        private String job_name;//职责
        private String customer_id;
        private String manager_id;
        private String delivery_type;
        private String arrive_date;
        private String guess_distance;//预估距离
        private String trans_cost;//预估运费
        private String real_trans_company;
        private String real_trans_company_name;
        private CarInfoBean car_info;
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

        public static class CarInfoBean {
            private String trans_id;//运输公司id
            private String trans_company;
            private String plate_number;
            private String tanker_type;
            private String tanker_type_name;
            private String cabin_count_name;
            private String has_pump_name;
            private String driver_id;
            private String driver_name;
            private String driver_phone;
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

            public String getDriver_id() {
                return driver_id;
            }

            public String getDriver_name() {
                return driver_name;
            }

            public String getDriver_phone() {
                return driver_phone;
            }

            public String getDriver_avg_point() {
                return driver_avg_point;
            }
        }

        public static class ReserveListBean {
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
