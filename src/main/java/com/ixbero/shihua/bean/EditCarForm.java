/*
 * Holds the status and data of a vehicle record as one object graph, with `status` and `data`
 * split into the nested `StatusBean` and `DataBean` types. `DataBean` in turn holds a `List` of
 * `DriverListBean` entries and a reference to an empty `OldBaseTankerInfoBean`. Every type is a
 * plain field-plus-accessor holder with no validation, no derived values and no ordering rules
 * between calls. Every nested type implements `Serializable`, so the whole graph can go through
 * Java serialization. No `serialVersionUID` is declared, so the runtime computes one from each
 * class's shape, and adding or removing a field makes earlier serialized forms unreadable.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * There is no constructor beyond the implicit one, so both parts start as null and a caller must
 * check each before reading through it.
 */
public class EditCarForm implements Serializable {

    /**
     * Status part, kept apart from `data` so it can be inspected even when `data` was never filled
     * in.
     */
    private StatusBean status;
    /**
     * Payload part; nothing here ties it to `status`, so a set `status` does not imply a non-null
     * `data`.
     */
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
     * `code` is a `String`, not a number, so comparisons must use `equals`, since `==` on two
     * equal codes built separately can be false.
     */
    public static class StatusBean implements Serializable {

        private String code;
        private String message;
        /**
         * Carried alongside `code` and `message` only as a value; nothing in this class reads or
         * acts on it.
         */
        private String new_token;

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

        public String getNew_token() {
            return new_token;
        }

        public void setNew_token(String new_token) {
            this.new_token = new_token;
        }
    }

    /**
     * Every scalar field here is a `String`, including counts, prices, capacities and flags, so
     * any arithmetic or comparison needs parsing first. `Integer.parseInt` and similar calls throw
     * `NumberFormatException` on null or non-numeric text, and a field never set stays null.
     */
    public static class DataBean implements Serializable{

        /**
         * Identifier kept as text, so leading zeros or non-digit characters pass through
         * unchanged.
         */
        private String order_id;
        private String trans_company;
        private String trans_company_name;
        /**
         * This field and `business_phone` spell their prefix differently, and each getter and
         * setter keeps its own field's spelling, so renaming either field also renames its
         * accessors.
         */
        private String bussiness_man;
        private String business_phone;
        private String plate_number;
        /**
         * `tanker_type` and `tanker_type_text` are stored independently; setting one never updates
         * the other, so a caller that changes the value must set both to keep them matching.
         */
        private String tanker_type;
        private String tanker_type_text;
        /**
         * Count held as text; nothing here relates it to how many `petrol_cap_*` or `diesel_cap_*`
         * slots are filled.
         */
        private String cabin_count;
        private String has_pump;
        private String has_pump_text;
        /**
         * `short_price` and `long_price` are plain text with no format enforced, so a value like
         * "12.50" must be parsed before use.
         */
        private String short_price;
        private String long_price;
        /**
         * Default-driver fields are separate from `driver_list`; nothing checks that
         * `def_driver_id` matches any entry's `driver_id`.
         */
        private String def_driver_phone;
        private String def_driver_name;
        private String def_driver_id;
        private String tanker_status;
        /**
         * Capacities use five fixed slots instead of a list, so a sixth value has nowhere to go.
         * `petrol_count` is not checked against them: for example, a count of "3" with only slots
         * 1 to 3 set leaves `petrol_cap_4` and `petrol_cap_5` null.
         */
        private String petrol_count;
        private String petrol_cap_1;
        private String petrol_cap_2;
        private String petrol_cap_3;
        private String petrol_cap_4;
        private String petrol_cap_5;
        /**
         * Same fixed five-slot layout as the petrol fields. `diesel_count` is likewise not checked
         * against which `diesel_cap_*` slots hold values.
         */
        private String diesel_count;
        private String diesel_cap_1;
        private String diesel_cap_2;
        private String diesel_cap_3;
        private String diesel_cap_4;
        private String diesel_cap_5;
        /**
         * Another code/text pair: `loading_mode_text` is never derived from `loading_mode`.
         */
        private String loading_mode;
        private String loading_mode_text;
        private String delivery_oil_type;
        private String delivery_oil_type_text;
        private String tonnage;
        private String owner_name;
        /**
         * Flag held as a `String` rather than a `boolean`, so the caller decides which text counts
         * as true, and null means unset.
         */
        private String is_new;
        private String create_user;
        private String create_user_name;
        private String create_user_tel;
        private String create_date;
        /**
         * Its type declares no fields, so an instance carries no data of its own; only whether
         * this reference is null can be observed.
         */
        private OldBaseTankerInfoBean old_base_tanker_info;
        private String approve_state;
        private String approve_state_text;
        private String approve_result;
        private String approve_date;
        /**
         * Percent kept as text; this class does not compute it from any other field.
         */
        private String approve_percent;
        private String road_transport_img;
        private String belong_flag;
        private String belong_flag_text;
        /**
         * Declared as the `List` interface. For serialization to succeed, the concrete list
         * assigned must itself be serializable, for example `ArrayList`. Null (never set) and an
         * empty list are distinct states a caller may need to tell apart.
         */
        private List<DriverListBean> driver_list;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getTrans_company() {
            return trans_company;
        }

        public void setTrans_company(String trans_company) {
            this.trans_company = trans_company;
        }

        public String getTrans_company_name() {
            return trans_company_name;
        }

        public void setTrans_company_name(String trans_company_name) {
            this.trans_company_name = trans_company_name;
        }

        public String getBussiness_man() {
            return bussiness_man;
        }

        public void setBussiness_man(String bussiness_man) {
            this.bussiness_man = bussiness_man;
        }

        public String getBusiness_phone() {
            return business_phone;
        }

        public void setBusiness_phone(String business_phone) {
            this.business_phone = business_phone;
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

        public String getTanker_type_text() {
            return tanker_type_text;
        }

        public void setTanker_type_text(String tanker_type_text) {
            this.tanker_type_text = tanker_type_text;
        }

        public String getCabin_count() {
            return cabin_count;
        }

        public void setCabin_count(String cabin_count) {
            this.cabin_count = cabin_count;
        }

        public String getHas_pump() {
            return has_pump;
        }

        public void setHas_pump(String has_pump) {
            this.has_pump = has_pump;
        }

        public String getHas_pump_text() {
            return has_pump_text;
        }

        public void setHas_pump_text(String has_pump_text) {
            this.has_pump_text = has_pump_text;
        }

        public String getShort_price() {
            return short_price;
        }

        public void setShort_price(String short_price) {
            this.short_price = short_price;
        }

        public String getLong_price() {
            return long_price;
        }

        public void setLong_price(String long_price) {
            this.long_price = long_price;
        }

        public String getDef_driver_phone() {
            return def_driver_phone;
        }

        public void setDef_driver_phone(String def_driver_phone) {
            this.def_driver_phone = def_driver_phone;
        }

        public String getDef_driver_name() {
            return def_driver_name;
        }

        public void setDef_driver_name(String def_driver_name) {
            this.def_driver_name = def_driver_name;
        }

        public String getDef_driver_id() {
            return def_driver_id;
        }

        public void setDef_driver_id(String def_driver_id) {
            this.def_driver_id = def_driver_id;
        }

        public String getTanker_status() {
            return tanker_status;
        }

        public void setTanker_status(String tanker_status) {
            this.tanker_status = tanker_status;
        }

        public String getPetrol_count() {
            return petrol_count;
        }

        public void setPetrol_count(String petrol_count) {
            this.petrol_count = petrol_count;
        }

        public String getPetrol_cap_1() {
            return petrol_cap_1;
        }

        public void setPetrol_cap_1(String petrol_cap_1) {
            this.petrol_cap_1 = petrol_cap_1;
        }

        public String getPetrol_cap_2() {
            return petrol_cap_2;
        }

        public void setPetrol_cap_2(String petrol_cap_2) {
            this.petrol_cap_2 = petrol_cap_2;
        }

        public String getPetrol_cap_3() {
            return petrol_cap_3;
        }

        public void setPetrol_cap_3(String petrol_cap_3) {
            this.petrol_cap_3 = petrol_cap_3;
        }

        public String getPetrol_cap_4() {
            return petrol_cap_4;
        }

        public void setPetrol_cap_4(String petrol_cap_4) {
            this.petrol_cap_4 = petrol_cap_4;
        }

        public String getPetrol_cap_5() {
            return petrol_cap_5;
        }

        public void setPetrol_cap_5(String petrol_cap_5) {
            this.petrol_cap_5 = petrol_cap_5;
        }

        public String getDiesel_count() {
            return diesel_count;
        }

        public void setDiesel_count(String diesel_count) {
            this.diesel_count = diesel_count;
        }

        public String getDiesel_cap_1() {
            return diesel_cap_1;
        }

        public void setDiesel_cap_1(String diesel_cap_1) {
            this.diesel_cap_1 = diesel_cap_1;
        }

        public String getDiesel_cap_2() {
            return diesel_cap_2;
        }

        public void setDiesel_cap_2(String diesel_cap_2) {
            this.diesel_cap_2 = diesel_cap_2;
        }

        public String getDiesel_cap_3() {
            return diesel_cap_3;
        }

        public void setDiesel_cap_3(String diesel_cap_3) {
            this.diesel_cap_3 = diesel_cap_3;
        }

        public String getDiesel_cap_4() {
            return diesel_cap_4;
        }

        public void setDiesel_cap_4(String diesel_cap_4) {
            this.diesel_cap_4 = diesel_cap_4;
        }

        public String getDiesel_cap_5() {
            return diesel_cap_5;
        }

        public void setDiesel_cap_5(String diesel_cap_5) {
            this.diesel_cap_5 = diesel_cap_5;
        }

        public String getLoading_mode() {
            return loading_mode;
        }

        public void setLoading_mode(String loading_mode) {
            this.loading_mode = loading_mode;
        }

        public String getLoading_mode_text() {
            return loading_mode_text;
        }

        public void setLoading_mode_text(String loading_mode_text) {
            this.loading_mode_text = loading_mode_text;
        }

        public String getDelivery_oil_type() {
            return delivery_oil_type;
        }

        public void setDelivery_oil_type(String delivery_oil_type) {
            this.delivery_oil_type = delivery_oil_type;
        }

        public String getDelivery_oil_type_text() {
            return delivery_oil_type_text;
        }

        public void setDelivery_oil_type_text(String delivery_oil_type_text) {
            this.delivery_oil_type_text = delivery_oil_type_text;
        }

        public String getTonnage() {
            return tonnage;
        }

        public void setTonnage(String tonnage) {
            this.tonnage = tonnage;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public void setOwner_name(String owner_name) {
            this.owner_name = owner_name;
        }

        /**
         * Accessors for `road_transport_img` sit among the `owner_name` and `is_new` accessors,
         * out of field order; order has no effect on behaviour.
         */
        public String getRoad_transport_img() {
            return road_transport_img;
        }

        public void setRoad_transport_img(String road_transport_img) {
            this.road_transport_img = road_transport_img;
        }

        public String getIs_new() {
            return is_new;
        }

        public void setIs_new(String is_new) {
            this.is_new = is_new;
        }

        public String getCreate_user() {
            return create_user;
        }

        public void setCreate_user(String create_user) {
            this.create_user = create_user;
        }

        public String getCreate_user_name() {
            return create_user_name;
        }

        public void setCreate_user_name(String create_user_name) {
            this.create_user_name = create_user_name;
        }

        public String getCreate_user_tel() {
            return create_user_tel;
        }

        public void setCreate_user_tel(String create_user_tel) {
            this.create_user_tel = create_user_tel;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        /**
         * Returns the raw state code; the matching display text is read separately via
         * `getApprove_state_text`.
         */
        public String getApprove_state() {
            return approve_state;
        }

        public void setApprove_state(String approve_state) {
            this.approve_state = approve_state;
        }

        public String getApprove_state_text() {
            return approve_state_text;
        }

        public void setApprove_state_text(String approve_state_text) {
            this.approve_state_text = approve_state_text;
        }

        public String getApprove_result() {
            return approve_result;
        }

        public void setApprove_result(String approve_result) {
            this.approve_result = approve_result;
        }

        public String getApprove_date() {
            return approve_date;
        }

        public void setApprove_date(String approve_date) {
            this.approve_date = approve_date;
        }

        public String getApprove_percent() {
            return approve_percent;
        }

        public void setApprove_percent(String approve_percent) {
            this.approve_percent = approve_percent;
        }

        /**
         * Returns the same reference that was stored, so identity and null-ness are preserved.
         */
        public OldBaseTankerInfoBean getOld_base_tanker_info() {
            return old_base_tanker_info;
        }

        public void setOld_base_tanker_info(OldBaseTankerInfoBean old_base_tanker_info) {
            this.old_base_tanker_info = old_base_tanker_info;
        }

        public String getBelong_flag() {
            return belong_flag;
        }

        public void setBelong_flag(String belong_flag) {
            this.belong_flag = belong_flag;
        }

        public String getBelong_flag_text() {
            return belong_flag_text;
        }

        public void setBelong_flag_text(String belong_flag_text) {
            this.belong_flag_text = belong_flag_text;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * returned list changes this bean's contents.
         */
        public List<DriverListBean> getDriver_list() {
            return driver_list;
        }

        /**
         * Stores the caller's list reference directly, so later changes the caller makes to that
         * list show up here.
         */
        public void setDriver_list(List<DriverListBean> driver_list) {
            this.driver_list = driver_list;
        }

        /**
         * Empty type that still implements `Serializable`. Without it, serializing a `DataBean`
         * whose `old_base_tanker_info` is non-null would throw `NotSerializableException`.
         */
        public static class OldBaseTankerInfoBean implements Serializable {
        }

        /**
         * One entry of `driver_list`, with all eight fields as text and no constructor, so each
         * field starts null until its setter is called.
         */
        public static class DriverListBean implements Serializable{

            private String driver_id;
            private String driver_name;
            private String driver_phone;
            private String address;
            private String id_pic_url;
            private String driver_sex;
            private String driver_nation;
            /**
             * Flag held as text; nothing in this class links it to `DataBean`'s `def_driver_*`
             * fields or ensures only one entry is marked.
             */
            private String driver_default;

            public String getDriver_id() {
                return driver_id;
            }

            public void setDriver_id(String driver_id) {
                this.driver_id = driver_id;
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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getId_pic_url() {
                return id_pic_url;
            }

            public void setId_pic_url(String id_pic_url) {
                this.id_pic_url = id_pic_url;
            }

            public String getDriver_sex() {
                return driver_sex;
            }

            public void setDriver_sex(String driver_sex) {
                this.driver_sex = driver_sex;
            }

            public String getDriver_nation() {
                return driver_nation;
            }

            public void setDriver_nation(String driver_nation) {
                this.driver_nation = driver_nation;
            }

            public String getDriver_default() {
                return driver_default;
            }

            /**
             * Plain assignment with no check, so several entries may carry the same value.
             */
            public void setDriver_default(String driver_default) {
                this.driver_default = driver_default;
            }
        }
    }
}
