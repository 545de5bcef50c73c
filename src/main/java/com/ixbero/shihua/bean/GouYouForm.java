/*
 * Status plus one data object for an order form: prices and volume bounds as doubles, amounts,
 * dates and identifiers as strings, and seven option lists. DataBean is mutable through its
 * setters, while the outer class only exposes status and data through getters. Six of the option
 * lists carry the same pay_id and pay_name pair, yet each has its own nested item type, so a list
 * built for one field cannot be assigned to another without copying its items.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class GouYouForm {
    /**
     * Uses the status type nested in BaseBean; with no setter it is only filled from outside, for
     * example reflectively.
     */
    private BaseBean.StatusBean status;
    private DataBean data;

    public BaseBean.StatusBean getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * form_id and action_list are primitive ints, so a value never set reads as 0 and cannot
         * be told apart from a real zero.
         */
        private int form_id;
        private int action_list;
        /**
         * order_status_value and order_status are separate strings; setting one leaves the other
         * unchanged, so code that changes the status must update both where both are shown.
         */
        private String order_status_value;
        private String job_name;
        /**
         * Prices are doubles: an unset price reads as 0.0, and binary floating point holds a value
         * such as 7.15 only approximately, so a product like price times volume should be rounded
         * before display.
         */
        private double oil_price;
        /**
         * Kept beside oil_price; nothing here derives one from the other or keeps oil_price at or
         * below oil_max_price.
         */
        private double origin_oil_price;
        private double oil_max_price;
        /**
         * The volume and its two bounds are stored as given; nothing enforces buy_min_volume <=
         * buy_volume <= buy_max_volume, so with bounds 5 and 30 a volume of 40 is still held, and
         * the caller must check the range.
         */
        private double buy_volume;
        private double buy_min_volume;
        private double buy_max_volume;
        /**
         * From here the money fields are strings, unlike the double prices, so any arithmetic with
         * oil_price or buy_volume needs parsing first and a null check.
         */
        private String total_amount;
        private String balance;
        private String coupon_info;
        private String fmis;
        private String fy;
        private String trade_no;
        private String account;
        /**
         * Date and time are separate strings; joining or parsing them is left to the reader.
         */
        private String order_date;
        private String order_time;
        private String pay_amount;
        private String order_status;
        /**
         * Each company and organ name sits beside its own code, and the setters change them
         * independently, so switching one means setting its partner too to keep the pair matched.
         */
        private String company;
        private String company_code;
        private String organ;
        private String organ_code;
        /**
         * These codes are stored apart from the option lists below; nothing here checks that a
         * code matches any pay_id in a list, so keeping them consistent is the caller's task.
         */
        private String erp_unit_code;
        private String dispatch_name;
        private String dispatch_code;
        private String depart_code;
        private String transit_code;
        private String create_uint_code;
        /**
         * pay_list and the next five lists use item types holding pay_id and pay_name, while
         * price_list items hold only item_name.
         */
        private List<PayListBean> pay_list;
        private List<ErpSaleTypeListBean> erp_sale_type_list;
        private List<CreateUnitListBean> create_unit_list;
        private List<DispatchListBean> dispatch_list;
        private List<DepartListBean> depart_list;
        private List<TransitListBean> transit_list;
        private List<PriceListBean> price_list;

        public int getForm_id() {
            return form_id;
        }

        public void setForm_id(int form_id) {
            this.form_id = form_id;
        }

        public int getAction_list() {
            return action_list;
        }

        public void setAction_list(int action_list) {
            this.action_list = action_list;
        }

        public String getOrder_status_value() {
            return order_status_value;
        }

        public void setOrder_status_value(String order_status_value) {
            this.order_status_value = order_status_value;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        public double getOil_price() {
            return oil_price;
        }

        public void setOil_price(double oil_price) {
            this.oil_price = oil_price;
        }

        public double getOrigin_oil_price() {
            return origin_oil_price;
        }

        public void setOrigin_oil_price(double origin_oil_price) {
            this.origin_oil_price = origin_oil_price;
        }

        public double getOil_max_price() {
            return oil_max_price;
        }

        public void setOil_max_price(double oil_max_price) {
            this.oil_max_price = oil_max_price;
        }

        public double getBuy_volume() {
            return buy_volume;
        }

        public void setBuy_volume(double buy_volume) {
            this.buy_volume = buy_volume;
        }

        public double getBuy_min_volume() {
            return buy_min_volume;
        }

        public void setBuy_min_volume(double buy_min_volume) {
            this.buy_min_volume = buy_min_volume;
        }

        public double getBuy_max_volume() {
            return buy_max_volume;
        }

        public void setBuy_max_volume(double buy_max_volume) {
            this.buy_max_volume = buy_max_volume;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCoupon_info() {
            return coupon_info;
        }

        public void setCoupon_info(String coupon_info) {
            this.coupon_info = coupon_info;
        }

        public String getFmis() {
            return fmis;
        }

        public void setFmis(String fmis) {
            this.fmis = fmis;
        }

        public String getFy() {
            return fy;
        }

        public void setFy(String fy) {
            this.fy = fy;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getOrder_date() {
            return order_date;
        }

        public void setOrder_date(String order_date) {
            this.order_date = order_date;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getCompany_code() {
            return company_code;
        }

        public void setCompany_code(String company_code) {
            this.company_code = company_code;
        }

        public String getOrgan() {
            return organ;
        }

        public void setOrgan(String organ) {
            this.organ = organ;
        }

        public String getOrgan_code() {
            return organ_code;
        }

        public void setOrgan_code(String organ_code) {
            this.organ_code = organ_code;
        }

        public String getErp_unit_code() {
            return erp_unit_code;
        }

        public void setErp_unit_code(String erp_unit_code) {
            this.erp_unit_code = erp_unit_code;
        }

        public String getDispatch_name() {
            return dispatch_name;
        }

        public void setDispatch_name(String dispatch_name) {
            this.dispatch_name = dispatch_name;
        }

        public String getDispatch_code() {
            return dispatch_code;
        }

        public void setDispatch_code(String dispatch_code) {
            this.dispatch_code = dispatch_code;
        }

        public String getDepart_code() {
            return depart_code;
        }

        public void setDepart_code(String depart_code) {
            this.depart_code = depart_code;
        }

        public String getTransit_code() {
            return transit_code;
        }

        public void setTransit_code(String transit_code) {
            this.transit_code = transit_code;
        }

        public String getCreate_uint_code() {
            return create_uint_code;
        }

        public void setCreate_uint_code(String create_uint_code) {
            this.create_uint_code = create_uint_code;
        }

        /**
         * Each List getter returns the stored list itself, so adding or removing items through the
         * result changes this object; it returns null if the list was never set.
         */
        public List<PayListBean> getPay_list() {
            return pay_list;
        }

        /**
         * Keeps the given list by reference rather than copying it, and accepts null.
         */
        public void setPay_list(List<PayListBean> pay_list) {
            this.pay_list = pay_list;
        }

        public List<ErpSaleTypeListBean> getErp_sale_type_list() {
            return erp_sale_type_list;
        }

        public void setErp_sale_type_list(List<ErpSaleTypeListBean> erp_sale_type_list) {
            this.erp_sale_type_list = erp_sale_type_list;
        }

        public List<CreateUnitListBean> getCreate_unit_list() {
            return create_unit_list;
        }

        public void setCreate_unit_list(List<CreateUnitListBean> create_unit_list) {
            this.create_unit_list = create_unit_list;
        }

        public List<DispatchListBean> getDispatch_list() {
            return dispatch_list;
        }

        public void setDispatch_list(List<DispatchListBean> dispatch_list) {
            this.dispatch_list = dispatch_list;
        }

        public List<DepartListBean> getDepart_list() {
            return depart_list;
        }

        public void setDepart_list(List<DepartListBean> depart_list) {
            this.depart_list = depart_list;
        }

        public List<TransitListBean> getTransit_list() {
            return transit_list;
        }

        public void setTransit_list(List<TransitListBean> transit_list) {
            this.transit_list = transit_list;
        }

        public List<PriceListBean> getPrice_list() {
            return price_list;
        }

        public void setPrice_list(List<PriceListBean> price_list) {
            this.price_list = price_list;
        }

        /**
         * Item of create_unit_list with an id and a name; of the option item types, only this one
         * implements Serializable.
         */
        public static class CreateUnitListBean implements Serializable {
            private String pay_id;
            private String pay_name;

            public String getPay_id() {
                return pay_id;
            }

            public void setPay_id(String pay_id) {
                this.pay_id = pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }

            public void setPay_name(String pay_name) {
                this.pay_name = pay_name;
            }
        }

        public static class CustomerListBean {
        }

        /**
         * Item of depart_list, with the same id and name pair as the other option types.
         */
        public static class DepartListBean {
            private String pay_id;
            private String pay_name;

            public String getPay_id() {
                return pay_id;
            }

            public void setPay_id(String pay_id) {
                this.pay_id = pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }

            public void setPay_name(String pay_name) {
                this.pay_name = pay_name;
            }
        }

        /**
         * Item of dispatch_list; the id and name are strings and may be null.
         */
        public static class DispatchListBean {
            private String pay_id;
            private String pay_name;

            public String getPay_id() {
                return pay_id;
            }

            public void setPay_id(String pay_id) {
                this.pay_id = pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }

            public void setPay_name(String pay_name) {
                this.pay_name = pay_name;
            }
        }

        /**
         * Item of erp_sale_type_list, holding an id and a name.
         */
        public static class ErpSaleTypeListBean {
            private String pay_id;
            private String pay_name;

            public String getPay_id() {
                return pay_id;
            }

            public void setPay_id(String pay_id) {
                this.pay_id = pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }

            public void setPay_name(String pay_name) {
                this.pay_name = pay_name;
            }
        }

        public static class ManagerListBean {
        }

        public static class OilStoreListBean {
        }

        public static class PayInvoiceListBean {
        }

        /**
         * Item of pay_list, holding an id and a name as strings.
         */
        public static class PayListBean {
            private String pay_id;
            private String pay_name;

            public String getPay_id() {
                return pay_id;
            }

            public void setPay_id(String pay_id) {
                this.pay_id = pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }

            public void setPay_name(String pay_name) {
                this.pay_name = pay_name;
            }
        }

        public static class PayModeListBean {
        }

        /**
         * Item of price_list; it holds only a name, not a numeric price.
         */
        public static class PriceListBean {
            private String item_name;

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }
        }

        /**
         * Item of transit_list, holding an id and a name.
         */
        public static class TransitListBean {
            private String pay_id;
            private String pay_name;

            public String getPay_id() {
                return pay_id;
            }

            public void setPay_id(String pay_id) {
                this.pay_id = pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }

            public void setPay_name(String pay_name) {
                this.pay_name = pay_name;
            }
        }
    }
}
