/*
 * Holds a response as a plain mutable object made of a status part and a data part, each reached
 * only through its getter and setter. DataBean carries one customer record as flat string fields,
 * plus lists of tag entries and image strings, and its two nested tag classes describe selectable
 * tags and free-input tags. No method computes, validates or converts anything: every setter
 * stores the value passed in and every getter returns it unchanged. Any parsing, null handling and
 * consistency between related fields is therefore left to the code that fills or reads the object.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 修改建档信息  返回字段
 */
public class ModifyKeHuJianDangV3 implements Serializable {

    /**
     * Null on a new instance, so getStatus() returns null until setStatus is called; readers must
     * check it before reading code or message.
     */
    private StatusBean status;
    /**
     * Null on a new instance and after setData(null); nothing here substitutes an empty DataBean.
     */
    private DataBean data;

    public StatusBean getStatus() {
        return status;
    }

    /**
     * Replaces the previous status outright; there is no merging of old and new code or message.
     */
    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference itself, so later changes made through that DataBean are also seen
     * through this object.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the outcome fields; all three start null, and no method here compares or interprets
     * the code string.
     */
    public static class StatusBean {

        /**
         * Held as a String, so comparisons need equals rather than ==, and an unset code is null,
         * not an empty string.
         */
        private String code;
        private String message;
        /**
         * Typed Object, so it accepts a value of any type; a reader must test with instanceof
         * before casting, or a cast to the wrong type throws ClassCastException.
         */
        private Object new_token;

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

        public Object getNew_token() {
            return new_token;
        }

        /**
         * Accepts null or any object and simply replaces the previous value.
         */
        public void setNew_token(Object new_token) {
            this.new_token = new_token;
        }
    }

    /**
     * Flat record of one customer. Every scalar field is a String, including values that look like
     * numbers, flags and dates, and the list fields hold nested beans or strings. No setter
     * cross-checks another field, so a code and its matching name or text field can disagree
     * unless the caller sets both.
     */
    public static class DataBean {

        /**
         * A String, so an id such as "007" keeps its leading zeros; any numeric use needs explicit
         * parsing by the caller.
         */
        private String customer_id;
        private String customer_name;
        private String register_address;
        /**
         * Paired with accept_branch_name; the two are independent fields, and setting one leaves
         * the other as it was.
         */
        private String accept_branch;
        private String accept_branch_name;
        /**
         * Stored separately from is_strategic_text, and setIs_strategic does not touch the text
         * field, so changing one without the other leaves them out of step. The same holds for
         * is_group, one_ticket_flag, is_contract, skid_flag and is_delivery with their _text
         * fields.
         */
        private String is_strategic;
        private String is_strategic_text;
        private String strategic_group;
        private String is_group;
        private String is_group_text;
        private String group_name;
        /**
         * Paired with customer_type_name, and likewise childtype, trade and level with their _name
         * fields; each pair is two independent strings with no lookup between them.
         */
        private String customer_type;
        private String customer_type_name;
        private String customer_childtype;
        private String customer_childtype_name;
        private String customer_trade;
        private String customer_trade_name;
        private String customer_level;
        private String customer_level_name;
        /**
         * Image fields such as this one hold a single string each, while bank_account_imgs and the
         * later lists hold several.
         */
        private String business_licence_img;
        private String account_name;
        /**
         * Three fixed slots, bank_name1 to bank_name3 with bank_account1 to bank_account3; a name
         * and an account are linked only by their shared suffix. Nothing checks that both halves
         * of a slot are set, and there is no field for a fourth account.
         */
        private String bank_name1;
        private String bank_account1;
        private String bank_name2;
        private String bank_account2;
        private String bank_name3;
        private String bank_account3;
        private String dangerous_chemicals_img;
        private String oil_retail_img;
        /**
         * Kept as text, so a value with a leading zero or a plus sign keeps that form; no format
         * is checked.
         */
        private String contacts_name;
        private String contacts_phone;
        /**
         * Stored as text with no parsing. For example, "1200.5" and "" both pass through
         * unchanged, so a reader calling Double.parseDouble must handle the NumberFormatException
         * thrown for an empty or non-numeric value. The same applies to the other need and volume
         * fields.
         */
        private String year_need;
        private String gas_year_need;
        private String diesel_year_need;
        /**
         * The field and its accessors share the spelling stroe_volume; renaming it changes the
         * name seen by any mapping that works from field or accessor names.
         */
        private String stroe_volume;
        private String day_volume;
        private String use_area;
        /**
         * Paired with take_type_name, and take_store_id with take_store_name; each id and its name
         * are set separately.
         */
        private String take_type;
        private String take_type_name;
        private String take_store_id;
        private String take_store_name;
        private String one_ticket_flag;
        private String one_ticket_flag_text;
        private String is_contract;
        private String is_contract_text;
        private String skid_flag;
        private String skid_flag_text;
        private String is_delivery;
        private String is_delivery_text;
        /**
         * Paired with create_user_name; the id and the name are not derived from each other.
         */
        private String create_user;
        private String create_user_name;
        /**
         * Dates here, like approve_date and the valid_date fields, are plain strings with no
         * enforced format. Comparing two of them as strings orders them correctly only if both use
         * the same fixed-width layout.
         */
        private String create_date;
        private String job_id;
        private String level_id;
        private String approve_state;
        private String approve_result;
        private String approve_date;
        /**
         * Held as text; arithmetic on it needs parsing first, as with the other numeric-looking
         * fields.
         */
        private String approve_percent;
        /**
         * Paired with manager_name; as with the other id and name pairs, nothing keeps the two
         * consistent.
         */
        private String manager_id;
        private String manager_name;
        private String linkman_id;
        private String linkman_name;
        private String linkman_weixin;
        private String organization_code;
        private String legal_name;
        private String cfucc;
        /**
         * A second contact held in its own three fields, parallel to linkman_id, linkman_name and
         * linkman_weixin; the two sets are not linked.
         */
        private String linkman_id1;
        private String linkman_name1;
        private String linkman_weixin1;
        private String oil_wholesale_img;
        private String oil_wholesale_valid_date;
        private String dangerous_chemicals_valid_date;
        /**
         * Spelled ratail here, while the image field above is oil_retail_img; each accessor
         * follows its own field's spelling.
         */
        private String oil_ratail_valid_date;
        private String other_province_customer_pledge;
        private String province;
        private String city;
        private String area;
        /**
         * Coordinates are strings. Double.parseDouble gives 116.4 from "116.4", but a null value
         * makes it throw NullPointerException and an empty one makes it throw
         * NumberFormatException.
         */
        private String longitude;
        private String latitude;
        /**
         * Ten fixed tag slots, customer_tag1 to customer_tag10, kept apart from tag_select_list
         * and tag_input_list; setting a slot does not add or change any list entry, and the
         * reverse also holds.
         */
        private String customer_tag1;
        private String customer_tag2;
        private String customer_tag3;
        private String customer_tag4;
        private String customer_tag5;
        private String customer_tag6;
        private String customer_tag7;
        private String customer_tag8;
        private String customer_tag9;
        private String customer_tag10;
        private String invoice_img;
        private String taxpayer_apply_img;
        /**
         * The list reference is stored and returned as is, so adding to the returned list changes
         * this bean. It is null rather than empty until set.
         */
        private List<TagSelectListBean> tag_select_list;
        /**
         * Kept apart from the three numbered bank slots; its size is not tied to how many of those
         * slots are filled.
         */
        private List<String> bank_account_imgs;
        //输入标签
        private List<TagInputListBean> tag_input_list;
        /**
         * Null until set, and an empty list is a different state from null, so readers need to
         * test both before indexing.
         */
        private List<String> linkman_letter_img;
        private List<String> customer_notification_img;

        /**
         * A second location group, separate from province, city, area, longitude and latitude
         * above; updating one group does not change the other.
         */
        private String useoil_area;
        private String useoil_city;
        private String useoil_longitude;
        private String useoil_latitude;

        /**
         * Name fields for useoil_area and useoil_city; like the other code and name pairs, they
         * are set independently.
         */
        private String useoil_area_name;
        private String useoil_city_name;


        public String getUseoil_city_name() {
            return useoil_city_name;
        }

        public void setUseoil_city_name(String useoil_city_name) {
            this.useoil_city_name = useoil_city_name;
        }

        public String getUseoil_area_name() {
            return useoil_area_name;
        }

        public void setUseoil_area_name(String useoil_area_name) {
            this.useoil_area_name = useoil_area_name;
        }

        public String getUseoil_longitude() {
            return useoil_longitude;
        }

        public void setUseoil_longitude(String useoil_longitude) {
            this.useoil_longitude = useoil_longitude;
        }

        public String getUseoil_latitude() {
            return useoil_latitude;
        }

        public void setUseoil_latitude(String useoil_latitude) {
            this.useoil_latitude = useoil_latitude;
        }

        public String getUseoil_city() {
            return useoil_city;
        }

        public void setUseoil_city(String useoil_city) {
            this.useoil_city = useoil_city;
        }

        public String getUseoil_area() {
            return useoil_area;
        }

        public void setUseoil_area(String useoil_area) {
            this.useoil_area = useoil_area;
        }

        /**
         * Returns null, not an empty list, when nothing was set, so a for-each loop over the
         * result would throw NullPointerException.
         */
        public List<TagInputListBean> getTag_input_list() {
            return tag_input_list;
        }

        /**
         * Keeps the caller's list rather than a copy, so later edits made by the caller show up
         * here.
         */
        public void setTag_input_list(List<TagInputListBean> tag_input_list) {
            this.tag_input_list = tag_input_list;
        }

        public List<TagSelectListBean> getTag_select_list() {
            return tag_select_list;
        }

        public void setTag_select_list(List<TagSelectListBean> tag_select_list) {
            this.tag_select_list = tag_select_list;
        }

        /**
         * Declared among the accessors rather than with the other fields; its position in the
         * class has no effect on behavior.
         */
        private String referrer_call;

        public String getReferrer_call() {
            return referrer_call;
        }

        public void setReferrer_call(String referrer_call) {
            this.referrer_call = referrer_call;
        }

        /**
         * A plain string like customer_id; nothing links it to any other field.
         */
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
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

        public String getRegister_address() {
            return register_address;
        }

        public void setRegister_address(String register_address) {
            this.register_address = register_address;
        }

        public String getAccept_branch() {
            return accept_branch;
        }

        public void setAccept_branch(String accept_branch) {
            this.accept_branch = accept_branch;
        }

        public String getAccept_branch_name() {
            return accept_branch_name;
        }

        public void setAccept_branch_name(String accept_branch_name) {
            this.accept_branch_name = accept_branch_name;
        }

        public String getIs_strategic() {
            return is_strategic;
        }

        public void setIs_strategic(String is_strategic) {
            this.is_strategic = is_strategic;
        }

        public String getIs_strategic_text() {
            return is_strategic_text;
        }

        public void setIs_strategic_text(String is_strategic_text) {
            this.is_strategic_text = is_strategic_text;
        }

        public String getStrategic_group() {
            return strategic_group;
        }

        public void setStrategic_group(String strategic_group) {
            this.strategic_group = strategic_group;
        }

        public String getIs_group() {
            return is_group;
        }

        public void setIs_group(String is_group) {
            this.is_group = is_group;
        }

        public String getIs_group_text() {
            return is_group_text;
        }

        public void setIs_group_text(String is_group_text) {
            this.is_group_text = is_group_text;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getCustomer_type() {
            return customer_type;
        }

        public void setCustomer_type(String customer_type) {
            this.customer_type = customer_type;
        }

        public String getCustomer_type_name() {
            return customer_type_name;
        }

        public void setCustomer_type_name(String customer_type_name) {
            this.customer_type_name = customer_type_name;
        }

        public String getCustomer_childtype() {
            return customer_childtype;
        }

        public void setCustomer_childtype(String customer_childtype) {
            this.customer_childtype = customer_childtype;
        }

        public String getCustomer_childtype_name() {
            return customer_childtype_name;
        }

        public void setCustomer_childtype_name(String customer_childtype_name) {
            this.customer_childtype_name = customer_childtype_name;
        }

        public String getCustomer_trade() {
            return customer_trade;
        }

        public void setCustomer_trade(String customer_trade) {
            this.customer_trade = customer_trade;
        }

        public String getCustomer_trade_name() {
            return customer_trade_name;
        }

        public void setCustomer_trade_name(String customer_trade_name) {
            this.customer_trade_name = customer_trade_name;
        }

        public String getCustomer_level() {
            return customer_level;
        }

        public void setCustomer_level(String customer_level) {
            this.customer_level = customer_level;
        }

        public String getCustomer_level_name() {
            return customer_level_name;
        }

        public void setCustomer_level_name(String customer_level_name) {
            this.customer_level_name = customer_level_name;
        }

        public String getBusiness_licence_img() {
            return business_licence_img;
        }

        public void setBusiness_licence_img(String business_licence_img) {
            this.business_licence_img = business_licence_img;
        }

        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public String getBank_name1() {
            return bank_name1;
        }

        public void setBank_name1(String bank_name1) {
            this.bank_name1 = bank_name1;
        }

        public String getBank_account1() {
            return bank_account1;
        }

        public void setBank_account1(String bank_account1) {
            this.bank_account1 = bank_account1;
        }

        public String getBank_name2() {
            return bank_name2;
        }

        public void setBank_name2(String bank_name2) {
            this.bank_name2 = bank_name2;
        }

        public String getBank_account2() {
            return bank_account2;
        }

        public void setBank_account2(String bank_account2) {
            this.bank_account2 = bank_account2;
        }

        public String getBank_name3() {
            return bank_name3;
        }

        public void setBank_name3(String bank_name3) {
            this.bank_name3 = bank_name3;
        }

        public String getBank_account3() {
            return bank_account3;
        }

        public void setBank_account3(String bank_account3) {
            this.bank_account3 = bank_account3;
        }

        public String getDangerous_chemicals_img() {
            return dangerous_chemicals_img;
        }

        public void setDangerous_chemicals_img(String dangerous_chemicals_img) {
            this.dangerous_chemicals_img = dangerous_chemicals_img;
        }

        public String getOil_retail_img() {
            return oil_retail_img;
        }

        public void setOil_retail_img(String oil_retail_img) {
            this.oil_retail_img = oil_retail_img;
        }

        public String getContacts_name() {
            return contacts_name;
        }

        public void setContacts_name(String contacts_name) {
            this.contacts_name = contacts_name;
        }

        public String getContacts_phone() {
            return contacts_phone;
        }

        public void setContacts_phone(String contacts_phone) {
            this.contacts_phone = contacts_phone;
        }

        public String getYear_need() {
            return year_need;
        }

        public void setYear_need(String year_need) {
            this.year_need = year_need;
        }

        public String getGas_year_need() {
            return gas_year_need;
        }

        public void setGas_year_need(String gas_year_need) {
            this.gas_year_need = gas_year_need;
        }

        public String getDiesel_year_need() {
            return diesel_year_need;
        }

        public void setDiesel_year_need(String diesel_year_need) {
            this.diesel_year_need = diesel_year_need;
        }

        public String getStroe_volume() {
            return stroe_volume;
        }

        public void setStroe_volume(String stroe_volume) {
            this.stroe_volume = stroe_volume;
        }

        public String getDay_volume() {
            return day_volume;
        }

        public void setDay_volume(String day_volume) {
            this.day_volume = day_volume;
        }

        public String getUse_area() {
            return use_area;
        }

        public void setUse_area(String use_area) {
            this.use_area = use_area;
        }

        public String getTake_type() {
            return take_type;
        }

        public void setTake_type(String take_type) {
            this.take_type = take_type;
        }

        public String getTake_type_name() {
            return take_type_name;
        }

        public void setTake_type_name(String take_type_name) {
            this.take_type_name = take_type_name;
        }

        public String getTake_store_id() {
            return take_store_id;
        }

        public void setTake_store_id(String take_store_id) {
            this.take_store_id = take_store_id;
        }

        public String getTake_store_name() {
            return take_store_name;
        }

        public void setTake_store_name(String take_store_name) {
            this.take_store_name = take_store_name;
        }

        public String getOne_ticket_flag() {
            return one_ticket_flag;
        }

        public void setOne_ticket_flag(String one_ticket_flag) {
            this.one_ticket_flag = one_ticket_flag;
        }

        public String getOne_ticket_flag_text() {
            return one_ticket_flag_text;
        }

        public void setOne_ticket_flag_text(String one_ticket_flag_text) {
            this.one_ticket_flag_text = one_ticket_flag_text;
        }

        public String getIs_contract() {
            return is_contract;
        }

        public void setIs_contract(String is_contract) {
            this.is_contract = is_contract;
        }

        public String getIs_contract_text() {
            return is_contract_text;
        }

        public void setIs_contract_text(String is_contract_text) {
            this.is_contract_text = is_contract_text;
        }

        public String getSkid_flag() {
            return skid_flag;
        }

        public void setSkid_flag(String skid_flag) {
            this.skid_flag = skid_flag;
        }

        public String getSkid_flag_text() {
            return skid_flag_text;
        }

        public void setSkid_flag_text(String skid_flag_text) {
            this.skid_flag_text = skid_flag_text;
        }

        public String getIs_delivery() {
            return is_delivery;
        }

        public void setIs_delivery(String is_delivery) {
            this.is_delivery = is_delivery;
        }

        public String getIs_delivery_text() {
            return is_delivery_text;
        }

        public void setIs_delivery_text(String is_delivery_text) {
            this.is_delivery_text = is_delivery_text;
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

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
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

        /**
         * Returns the stored text as is. No mapping from state to result or percent happens here,
         * so the three approve fields can be set in any order and in any combination.
         */
        public String getApprove_state() {
            return approve_state;
        }

        public void setApprove_state(String approve_state) {
            this.approve_state = approve_state;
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

        public String getLinkman_id() {
            return linkman_id;
        }

        public void setLinkman_id(String linkman_id) {
            this.linkman_id = linkman_id;
        }

        public String getLinkman_name() {
            return linkman_name;
        }

        public void setLinkman_name(String linkman_name) {
            this.linkman_name = linkman_name;
        }

        public String getLinkman_weixin() {
            return linkman_weixin;
        }

        public void setLinkman_weixin(String linkman_weixin) {
            this.linkman_weixin = linkman_weixin;
        }

        public String getOrganization_code() {
            return organization_code;
        }

        public void setOrganization_code(String organization_code) {
            this.organization_code = organization_code;
        }

        public String getLegal_name() {
            return legal_name;
        }

        public void setLegal_name(String legal_name) {
            this.legal_name = legal_name;
        }

        public String getCfucc() {
            return cfucc;
        }

        public void setCfucc(String cfucc) {
            this.cfucc = cfucc;
        }

        public String getLinkman_id1() {
            return linkman_id1;
        }

        public void setLinkman_id1(String linkman_id1) {
            this.linkman_id1 = linkman_id1;
        }

        public String getLinkman_name1() {
            return linkman_name1;
        }

        public void setLinkman_name1(String linkman_name1) {
            this.linkman_name1 = linkman_name1;
        }

        public String getLinkman_weixin1() {
            return linkman_weixin1;
        }

        public void setLinkman_weixin1(String linkman_weixin1) {
            this.linkman_weixin1 = linkman_weixin1;
        }

        public String getOil_wholesale_img() {
            return oil_wholesale_img;
        }

        public void setOil_wholesale_img(String oil_wholesale_img) {
            this.oil_wholesale_img = oil_wholesale_img;
        }

        public String getOil_wholesale_valid_date() {
            return oil_wholesale_valid_date;
        }

        public void setOil_wholesale_valid_date(String oil_wholesale_valid_date) {
            this.oil_wholesale_valid_date = oil_wholesale_valid_date;
        }

        public String getDangerous_chemicals_valid_date() {
            return dangerous_chemicals_valid_date;
        }

        public void setDangerous_chemicals_valid_date(String dangerous_chemicals_valid_date) {
            this.dangerous_chemicals_valid_date = dangerous_chemicals_valid_date;
        }

        public String getOil_ratail_valid_date() {
            return oil_ratail_valid_date;
        }

        public void setOil_ratail_valid_date(String oil_ratail_valid_date) {
            this.oil_ratail_valid_date = oil_ratail_valid_date;
        }

        public String getOther_province_customer_pledge() {
            return other_province_customer_pledge;
        }

        public void setOther_province_customer_pledge(String other_province_customer_pledge) {
            this.other_province_customer_pledge = other_province_customer_pledge;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getCustomer_tag1() {
            return customer_tag1;
        }

        public void setCustomer_tag1(String customer_tag1) {
            this.customer_tag1 = customer_tag1;
        }

        public String getCustomer_tag2() {
            return customer_tag2;
        }

        public void setCustomer_tag2(String customer_tag2) {
            this.customer_tag2 = customer_tag2;
        }

        public String getCustomer_tag3() {
            return customer_tag3;
        }

        public void setCustomer_tag3(String customer_tag3) {
            this.customer_tag3 = customer_tag3;
        }

        public String getCustomer_tag4() {
            return customer_tag4;
        }

        public void setCustomer_tag4(String customer_tag4) {
            this.customer_tag4 = customer_tag4;
        }

        public String getCustomer_tag5() {
            return customer_tag5;
        }

        public void setCustomer_tag5(String customer_tag5) {
            this.customer_tag5 = customer_tag5;
        }

        public String getCustomer_tag6() {
            return customer_tag6;
        }

        public void setCustomer_tag6(String customer_tag6) {
            this.customer_tag6 = customer_tag6;
        }

        public String getCustomer_tag7() {
            return customer_tag7;
        }

        public void setCustomer_tag7(String customer_tag7) {
            this.customer_tag7 = customer_tag7;
        }

        public String getCustomer_tag8() {
            return customer_tag8;
        }

        public void setCustomer_tag8(String customer_tag8) {
            this.customer_tag8 = customer_tag8;
        }

        public String getCustomer_tag9() {
            return customer_tag9;
        }

        public void setCustomer_tag9(String customer_tag9) {
            this.customer_tag9 = customer_tag9;
        }

        public String getCustomer_tag10() {
            return customer_tag10;
        }

        public void setCustomer_tag10(String customer_tag10) {
            this.customer_tag10 = customer_tag10;
        }

        public String getInvoice_img() {
            return invoice_img;
        }

        public void setInvoice_img(String invoice_img) {
            this.invoice_img = invoice_img;
        }

        public String getTaxpayer_apply_img() {
            return taxpayer_apply_img;
        }

        public void setTaxpayer_apply_img(String taxpayer_apply_img) {
            this.taxpayer_apply_img = taxpayer_apply_img;
        }

        /**
         * Hands back the live list, just as the tag list getters do, so a change made through the
         * returned list changes this bean.
         */
        public List<String> getBank_account_imgs() {
            return bank_account_imgs;
        }

        public void setBank_account_imgs(List<String> bank_account_imgs) {
            this.bank_account_imgs = bank_account_imgs;
        }

        public List<String> getLinkman_letter_img() {
            return linkman_letter_img;
        }

        public void setLinkman_letter_img(List<String> linkman_letter_img) {
            this.linkman_letter_img = linkman_letter_img;
        }

        public List<String> getCustomer_notification_img() {
            return customer_notification_img;
        }

        public void setCustomer_notification_img(List<String> customer_notification_img) {
            this.customer_notification_img = customer_notification_img;
        }

        /**
         * One selectable tag: tag_value holds the chosen value and tag_data the list of id and
         * text options. Nothing checks that tag_value equals any option id, and tag_data may be
         * null.
         */
        public static class TagSelectListBean {

            private String tag_id;
            private String tag_name;
            private String tag_type;
            private String tag_value;
            /**
             * Options as id and text pairs; they keep the order of the list given to the setter,
             * and duplicates are not removed.
             */
            private List<TagDataBean> tag_data;

            public String getTag_value() {
                return tag_value;
            }

            public void setTag_value(String tag_value) {
                this.tag_value = tag_value;
            }

            public String getTag_id() {
                return tag_id;
            }

            public void setTag_id(String tag_id) {
                this.tag_id = tag_id;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            public String getTag_type() {
                return tag_type;
            }

            public void setTag_type(String tag_type) {
                this.tag_type = tag_type;
            }

            public List<TagDataBean> getTag_data() {
                return tag_data;
            }

            /**
             * Stores the given list itself; passing null clears the options.
             */
            public void setTag_data(List<TagDataBean> tag_data) {
                this.tag_data = tag_data;
            }

            /**
             * One option entry, with an id and its display text, both strings and both null until
             * set.
             */
            public static class TagDataBean {

                private String id;
                private String text;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }

        /**
         * Has the same four fields as TagSelectListBean but no tag_data, so it carries a single
         * free value with no option list. The two classes share no common type, so code handling
         * both must treat them separately.
         */
        public static class TagInputListBean {

            private String tag_id;
            private String tag_name;
            private String tag_type;
            /**
             * Empty and null are both possible values here and remain distinct states.
             */
            private String tag_value;

            public String getTag_value() {
                return tag_value;
            }

            public void setTag_value(String tag_value) {
                this.tag_value = tag_value;
            }

            public String getTag_id() {
                return tag_id;
            }

            public void setTag_id(String tag_id) {
                this.tag_id = tag_id;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            public String getTag_type() {
                return tag_type;
            }

            /**
             * Stored as given; no branch here chooses select or input behavior from it, so
             * deciding which list type applies is up to the caller.
             */
            public void setTag_type(String tag_type) {
                this.tag_type = tag_type;
            }
        }
    }
}
