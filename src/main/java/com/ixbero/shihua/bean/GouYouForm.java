package com.ixbero.shihua.bean;

import java.util.List;

/**
 * 购油审批表单：订单信息与审批时可选的付款方式、开发单位、部门、发运调度、中转、销售类别
 */
public class GouYouForm {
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
        private String order_status_value;
        private double buy_volume;
        private double buy_min_volume;
        private double buy_max_volume;
        private double oil_price;
        private double oil_max_price;
        private double origin_oil_price;
        private double total_amount;
        private String coupon_info;//优惠券信息
        private String balance;//客户资金
        private String fy;
        private String fmis;
        private String account;
        private String trade_no;
        private String pay_amount;
        private String order_date;
        private String order_time;
        private String order_status;
        private String company;
        private String company_code;
        private String organ;//销售主体
        private String organ_code;
        private String erp_unit_code;
        private String dispatch_name;
        private String dispatch_code;//发运调度
        private String depart_code;//部门
        private String transit_code;//中转
        private String create_uint_code;//客户开发单位
        private List<PayListBean> pay_list;//付款
        private List<CreateUnitListBean> create_unit_list;
        private List<DepartListBean> depart_list;
        private List<DispatchListBean> dispatch_list;
        private List<TransitListBean> transit_list;
        private List<ErpSaleTypeListBean> erp_sale_type_list;//销售类别
        private List<PriceListBean> price_list;

        public int getForm_id() {
            return form_id;
        }

        public int getAction_list() {
            return action_list;
        }

        public String getJob_name() {
            return job_name;
        }

        public String getOrder_status_value() {
            return order_status_value;
        }

        public double getBuy_volume() {
            return buy_volume;
        }

        public double getBuy_min_volume() {
            return buy_min_volume;
        }

        public double getBuy_max_volume() {
            return buy_max_volume;
        }

        public double getOil_price() {
            return oil_price;
        }

        public double getOil_max_price() {
            return oil_max_price;
        }

        public double getOrigin_oil_price() {
            return origin_oil_price;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public String getCoupon_info() {
            return coupon_info;
        }

        public String getBalance() {
            return balance;
        }

        public String getFy() {
            return fy;
        }

        public String getFmis() {
            return fmis;
        }

        public String getAccount() {
            return account;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public String getOrder_date() {
            return order_date;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getCompany() {
            return company;
        }

        public String getCompany_code() {
            return company_code;
        }

        public String getOrgan() {
            return organ;
        }

        public String getOrgan_code() {
            return organ_code;
        }

        public String getErp_unit_code() {
            return erp_unit_code;
        }

        public String getDispatch_name() {
            return dispatch_name;
        }

        public String getDispatch_code() {
            return dispatch_code;
        }

        public String getDepart_code() {
            return depart_code;
        }

        public String getTransit_code() {
            return transit_code;
        }

        public String getCreate_uint_code() {
            return create_uint_code;
        }

        public List<PayListBean> getPay_list() {
            return pay_list;
        }

        public List<CreateUnitListBean> getCreate_unit_list() {
            return create_unit_list;
        }

        public List<DepartListBean> getDepart_list() {
            return depart_list;
        }

        public List<DispatchListBean> getDispatch_list() {
            return dispatch_list;
        }

        public List<TransitListBean> getTransit_list() {
            return transit_list;
        }

        public List<ErpSaleTypeListBean> getErp_sale_type_list() {
            return erp_sale_type_list;
        }

        public List<PriceListBean> getPrice_list() {
            return price_list;
        }

        public static class PayListBean {
            private String pay_id;
            private String pay_name;

            public String getPay_id() {
                return pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }
        }

        public static class CreateUnitListBean {
            private String pay_id;
            private String pay_name;

            public String getPay_id() {
                return pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }
        }

        public static class DepartListBean {
            private String pay_id;
            private String pay_name;

            public String getPay_id() {
                return pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }
        }

        public static class DispatchListBean {
            private String pay_id;
            private String pay_name;

            public String getPay_id() {
                return pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }
        }

        public static class TransitListBean {
            private String pay_id;
            private String pay_name;

            public String getPay_id() {
                return pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }
        }

        public static class ErpSaleTypeListBean {
            private String pay_id;
            private String pay_name;

            public String getPay_id() {
                return pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }
        }

        public static class PriceListBean {
            private String item_name;

            public String getItem_name() {
                return item_name;
            }
        }
    }
}
