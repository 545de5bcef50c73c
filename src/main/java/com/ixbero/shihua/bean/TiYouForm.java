/*
 * Pairs a StatusBean (a code and a message) with a DataBean that carries order-form values, three
 * nested lists (tanker types, oil stores, transport companies) and one TankerDataBean. Every type
 * here is a plain mutable holder: each getter returns its field and each setter overwrites it,
 * with no validation, copying or computed values. Callers fill the objects with setters and read
 * them back in any order. The object graph serializes through java.io.Serializable only if every
 * nested object, and the runtime List instances, are serializable too.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from this class's structure. Adding,
 * removing or retyping a field here changes that value, and instances serialized before the change
 * then fail to deserialize with InvalidClassException.
 */
public class TiYouForm implements Serializable {
    /**
     * Stays null until setStatus is called, so a chained call such as getStatus().getCode() needs
     * a null check first.
     */
    private StatusBean status;
    private DataBean data;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The code is a String rather than a number, so compare it with equals. Two equal strings
     * built separately, for example "0" and new String("0"), are unequal under ==.
     */
    public static class StatusBean implements Serializable {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Primitive fields in this holder read as zero until set, while String and List fields read as
     * null.
     */
    public static class DataBean implements Serializable {
        private String buy_oil_name;
        private String buy_address;
        /**
         * Being a primitive double, this reads 0.0 when it was never set, which cannot be told
         * apart from an explicit zero. By contrast, la_frozen_volume is a String and reads null in
         * that case.
         */
        private double can_order_volume;
        private String buy_store_name;
        private String buy_store_id;
        /**
         * List itself does not extend Serializable. Serializing this bean therefore throws
         * NotSerializableException if the assigned list instance does not implement it, even
         * though every element class here does.
         */
        private List<TankerTypeListBean> tanker_type_list;
        private List<OilStoreListBean> oil_store_list;
        private String accept_branch;
        private String apply_order_no;
        private String customer_id;
        private String customer_name;
        private String manager_id;
        private String manager_name;
        private String contact_tel;
        private String buy_oil_type;
        private String take_jzsj;
        private String trans_company;
        private String trans_company_name;
        /**
         * No code links trans_company, trans_company_name and this list. Setting one never updates
         * the others, so a caller that picks an entry must copy its id and name across itself.
         */
        private List<TransCompanyListBean> trans_company_list;
        private String la_frozen_volume;
        private String branch_code;

        /**
         * Stays null until setTanker_data is called, unlike the list fields, which are replaced as
         * whole lists.
         */
        private TankerDataBean tanker_data;

        public String getBuy_oil_type() {
            return buy_oil_type;
        }

        public void setBuy_oil_type(String buy_oil_type) {
            this.buy_oil_type = buy_oil_type;
        }

        public String getBranch_code() {
            return branch_code;
        }

        public void setBranch_code(String branch_code) {
            this.branch_code = branch_code;
        }

        public TankerDataBean getTanker_data() {
            return tanker_data;
        }

        public void setTanker_data(TankerDataBean tanker_data) {
            this.tanker_data = tanker_data;
        }

        /**
         * Every field of TankerDataBean is a String, including counts such as cabin_count and
         * associated_driver_count. Numeric use needs parsing: Integer.parseInt("2") gives 2, while
         * a null or non-numeric value throws.
         */
        public static class TankerDataBean implements Serializable{

            private String belong_flag;
            private String associated_driver_count;
            /**
             * This field is independent of DataBean.trans_company. The two can hold different
             * values, because nothing here syncs them.
             */
            private String trans_company;
            private String plate_number;
            /**
             * This is a String, but TankerTypeListBean.tanker_type is an int. Matching a tanker to
             * a list entry needs a conversion, for example String.valueOf(3).equals("3").
             */
            private String tanker_type;
            private String tanker_type_name;
            private String cabin_count;
            private String cabin_count_name;
            private String has_pump;
            private String has_pump_name;
            private String driver_avg_point;
            private String driver_name;
            private String driver_phone;
            private String driver_id;
            private String trans_id;

            public String getBelong_flag() {
                return belong_flag;
            }

            public void setBelong_flag(String belong_flag) {
                this.belong_flag = belong_flag;
            }

            public String getTrans_company() {
                return trans_company;
            }

            public void setTrans_company(String trans_company) {
                this.trans_company = trans_company;
            }

            public String getPlate_number() {
                return plate_number;
            }

            public void setPlate_number(String plate_number) {
                this.plate_number = plate_number;
            }

            public String getTanker_type() {
                return tanker_type;
            }

            public void setTanker_type(String tanker_type) {
                this.tanker_type = tanker_type;
            }

            public String getTanker_type_name() {
                return tanker_type_name;
            }

            public void setTanker_type_name(String tanker_type_name) {
                this.tanker_type_name = tanker_type_name;
            }

            public String getCabin_count() {
                return cabin_count;
            }

            public void setCabin_count(String cabin_count) {
                this.cabin_count = cabin_count;
            }

            public String getCabin_count_name() {
                return cabin_count_name;
            }

            public void setCabin_count_name(String cabin_count_name) {
                this.cabin_count_name = cabin_count_name;
            }

            public String getHas_pump() {
                return has_pump;
            }

            public void setHas_pump(String has_pump) {
                this.has_pump = has_pump;
            }

            public String getHas_pump_name() {
                return has_pump_name;
            }

            public void setHas_pump_name(String has_pump_name) {
                this.has_pump_name = has_pump_name;
            }

            public String getDriver_name() {
                return driver_name;
            }

            public void setDriver_name(String driver_name) {
                this.driver_name = driver_name;
            }

            public String getDriver_phone() {
                return driver_phone;
            }

            public void setDriver_phone(String driver_phone) {
                this.driver_phone = driver_phone;
            }

            public String getDriver_id() {
                return driver_id;
            }

            public void setDriver_id(String driver_id) {
                this.driver_id = driver_id;
            }

            public String getAssociated_driver_count() {
                return associated_driver_count;
            }

            public void setAssociated_driver_count(String associated_driver_count) {
                this.associated_driver_count = associated_driver_count;
            }

            public String getTrans_id() {
                return trans_id;
            }

            public void setTrans_id(String trans_id) {
                this.trans_id = trans_id;
            }

            public String getDriver_avg_point() {
                return driver_avg_point;
            }

            public void setDriver_avg_point(String driver_avg_point) {
                this.driver_avg_point = driver_avg_point;
            }


        }

        /**
         * Returns the String as stored, so a frozen volume is not numeric here, unlike
         * can_order_volume.
         */
        public String getLa_frozen_volume() {
            return la_frozen_volume;
        }

        public void setLa_frozen_volume(String la_frozen_volume) {
            this.la_frozen_volume = la_frozen_volume;
        }

        public String getTrans_company_name() {
            return trans_company_name;
        }

        public void setTrans_company_name(String trans_company_name) {
            this.trans_company_name = trans_company_name;
        }

        public String getTrans_company() {
            return trans_company;
        }

        public void setTrans_company(String trans_company) {
            this.trans_company = trans_company;
        }

        /**
         * Returns the live list reference, so adding to or removing from the result changes this
         * bean's state.
         */
        public List<TransCompanyListBean> getTrans_company_list() {
            return trans_company_list;
        }

        /**
         * Stores the caller's list reference without copying it. Later changes to that list show
         * up through the getter, and passing null clears the field.
         */
        public void setTrans_company_list(List<TransCompanyListBean> trans_company_list) {
            this.trans_company_list = trans_company_list;
        }

        public String getTake_jzsj() {
            return take_jzsj;
        }

        public void setTake_jzsj(String take_jzsj) {
            this.take_jzsj = take_jzsj;
        }

        public String getBuy_store_id() {
            return buy_store_id;
        }

        public void setBuy_store_id(String buy_store_id) {
            this.buy_store_id = buy_store_id;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getManager_id() {
            return manager_id;
        }

        public void setManager_id(String manager_id) {
            this.manager_id = manager_id;
        }

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }

        public String getContact_tel() {
            return contact_tel;
        }

        public void setContact_tel(String contact_tel) {
            this.contact_tel = contact_tel;
        }

        public String getAccept_branch() {
            return accept_branch;
        }

        public void setAccept_branch(String accept_branch) {
            this.accept_branch = accept_branch;
        }

        public String getApply_order_no() {
            return apply_order_no;
        }

        public void setApply_order_no(String apply_order_no) {
            this.apply_order_no = apply_order_no;
        }

        public String getBuy_oil_name() {
            return buy_oil_name;
        }

        public void setBuy_oil_name(String buy_oil_name) {
            this.buy_oil_name = buy_oil_name;
        }

        public String getBuy_address() {
            return buy_address;
        }

        public void setBuy_address(String buy_address) {
            this.buy_address = buy_address;
        }

        /**
         * Reads 0.0 when no value was ever set.
         */
        public double getCan_order_volume() {
            return can_order_volume;
        }

        public void setCan_order_volume(double can_order_volume) {
            this.can_order_volume = can_order_volume;
        }

        public String getBuy_store_name() {
            return buy_store_name;
        }

        public void setBuy_store_name(String buy_store_name) {
            this.buy_store_name = buy_store_name;
        }

        /**
         * Returns null if the list was never set, so check before iterating. Like the other list
         * getters, it hands out the stored list itself.
         */
        public List<OilStoreListBean> getOil_store_list() {
            return oil_store_list;
        }

        public void setOil_store_list(List<OilStoreListBean> oil_store_list) {
            this.oil_store_list = oil_store_list;
        }

        /**
         * Returns null when unset and the stored list itself otherwise, so entries edited through
         * it change this bean.
         */
        public List<TankerTypeListBean> getTanker_type_list() {
            return tanker_type_list;
        }

        public void setTanker_type_list(List<TankerTypeListBean> tanker_type_list) {
            this.tanker_type_list = tanker_type_list;
        }

        /**
         * Describes one selectable tanker type, with a numeric id, a load range and a unit price
         * held as primitives that default to zero.
         */
        public static class TankerTypeListBean implements Serializable {
            private int tanker_type;
            private String tanker_type_name;
            /**
             * Nothing enforces min_loader <= max_loader. Each setter accepts any double, including
             * negative values or NaN.
             */
            private double min_loader;
            private double max_loader;
            /**
             * A binary double, so decimal sums drift: 0.1 + 0.2 yields 0.30000000000000004. Totals
             * built from this price may need rounding before display.
             */
            private double price_unit;

            public int getTanker_type() {
                return tanker_type;
            }

            public void setTanker_type(int tanker_type) {
                this.tanker_type = tanker_type;
            }

            public String getTanker_type_name() {
                return tanker_type_name;
            }

            public void setTanker_type_name(String tanker_type_name) {
                this.tanker_type_name = tanker_type_name;
            }

            public double getMin_loader() {
                return min_loader;
            }

            public void setMin_loader(double min_loader) {
                this.min_loader = min_loader;
            }

            public double getMax_loader() {
                return max_loader;
            }

            public void setMax_loader(double max_loader) {
                this.max_loader = max_loader;
            }

            public double getPrice_unit() {
                return price_unit;
            }

            public void setPrice_unit(double price_unit) {
                this.price_unit = price_unit;
            }
        }

        /**
         * Holds one oil store option as three independent Strings with no link to buy_store_id or
         * buy_store_name in the enclosing DataBean.
         */
        public static class OilStoreListBean implements Serializable {
            private String store_id;
            private String store_name;
            private String store_address;

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getStore_address() {
                return store_address;
            }

            public void setStore_address(String store_address) {
                this.store_address = store_address;
            }
        }
        /**
         * Holds one transport company option whose id and name a caller can copy into the
         * DataBean's trans_company and trans_company_name.
         */
        public static class TransCompanyListBean implements Serializable{
            private String company_id;
            private String company_name;

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }
        }
    }
}
