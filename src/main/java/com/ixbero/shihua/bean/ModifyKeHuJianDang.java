/*
 * Holds one response-shaped record in two parts: a StatusBean with a code, a message and a
 * new_token string, and a DataBean with customer fields and approval progress. The outer class and
 * both nested classes implement Serializable. Each holds only private fields with plain get/set
 * pairs, so there is no logic, validation or call order to follow. Any field read before it is set
 * returns null. Values go in through the setters and come out through the getters unchanged, with
 * no copying, parsing or updates between fields.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * This class, StatusBean and DataBean declare no serialVersionUID, so Java serialization derives
 * one from each class's structure. Adding, removing or retyping a field changes that value, and
 * copies serialized before the change can then no longer be read back with this class.
 */
public class ModifyKeHuJianDang implements Serializable {

    /**
     * Null until setStatus is called, since nothing here creates a default StatusBean. A caller
     * that chains getStatus().getCode() must first handle a missing status.
     */
    private StatusBean status;
    /**
     * Like status, stays null unless it is set. Status and data are independent, so a status
     * carrying an error code can sit beside a null or partly filled data object.
     */
    private DataBean data;

    /**
     * Returns the stored StatusBean itself, so changes made through the returned object are seen
     * by everything else holding this bean.
     */
    public StatusBean getStatus() {
        return status;
    }

    /**
     * Replaces the reference without copying. Passing null clears it, and later getStatus calls
     * then return null.
     */
    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given DataBean as is. The caller keeps a live reference, so later edits it makes
     * show through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a StatusBean can be created and serialized without an enclosing instance.
     * It must stay Serializable because the outer class serializes its status field along with it.
     */
    public static class StatusBean implements Serializable {

        /**
         * Kept as a String, so checks on it must compare text with equals rather than numbers. For
         * example, "0" and "00" are different values here, and the code is null if it was never
         * set.
         */
        private String code;
        /**
         * Free text stored unchanged; nothing in this class ties it to the value of code.
         */
        private String message;
        /**
         * Carried beside code and message but not applied anywhere in this class. Whoever reads
         * the status decides what to do with it, and null means none was provided.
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

        /**
         * The underscore in getNew_token and setNew_token is part of the JavaBeans property name,
         * which comes out as new_token. Renaming the field or these accessors changes the name
         * that property-based tools see.
         */
        public String getNew_token() {
            return new_token;
        }

        public void setNew_token(String new_token) {
            this.new_token = new_token;
        }
    }

    /**
     * Static nested and Serializable, so every field in it must be serializable too. String is,
     * but the three List<String> fields need list instances that are, such as ArrayList, or
     * writing the object fails with NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * customer_id : 客户ID
         * customer_name : 客户名称
         * manager_id : 客户经理ID
         * manager_name : 客户经理名称
         * linkman_id : 联系人ID
         * linkman_name : 联系人
         * linkman_weixin : 联系人微信号
         * register_address : 注册地址
         * accept_branch : 受理分理处
         * accept_branch_name : 受理分理处名称
         * strategic_group : 战略集团
         * is_strategic : 是否战略客户
         * is_strategic_text : 是否战略客户
         * customer_type : 客户类型
         * customer_type_name : 客户类型
         * customer_trade : 客户行业
         * customer_trade_name : 客户行业
         * customer_level : 客户级别
         * customer_level_name : 客户级别
         * account_name : 开户名称
         * bank_name1 : 开户银行1
         * bank_account1 : 银行账号1
         * bank_name2 : 开户银行2
         * bank_account2 : 银行账号2
         * bank_name3 : 开户银行3
         * bank_account3 : 银行账号3
         * dangerous_chemicals_img : 危化品证
         * oil_retail_img : 成品油零售证
         * contacts_name : 联系人
         * contacts_phone : 联系电话
         * year_need : 年需求量
         * gas_year_need : 天然气年需求
         * diesel_year_need : 柴油年需求
         * stroe_volume : 储油罐容
         * day_volume : 日均用量
         * use_area : 用气区域
         * take_type : 提货方式
         * take_type_name : 提货方式
         * take_store_id : 提货仓库ID
         * take_store_name : 提货仓库名称
         * one_ticket_flag : 是否一票制
         * one_ticket_flag_text : 是否一票制
         * is_contract : 是否签立合同
         * is_contract_text : 是否签立合同
         * skid_flag : 势能差提货
         * skid_flag_text : 势能差提货
         * is_delivery : 是否派送
         * is_delivery_text : 是否派送
         * create_user : 录入人
         * create_user_name : 录入人名称
         * create_date : 录入时间
         * approve_state : 审批状态
         * approve_result : 审批结果
         * approve_date : 审批日期
         * approve_percent : 审批进度
         * bank_account_imgs : 开户许可证
         * linkman_letter_img : 法人委托书
         * customer_notification_img : 客户通知书
         */
        private String job_id;
        /**
         * job_id, level_id and order_id, together with business_licence_img further down, are not
         * described in the key list above. They are stored and returned exactly like the listed
         * fields.
         */
        private String level_id;
        private String order_id;
        private String customer_id;
        private String customer_name;
        private String manager_id;
        private String manager_name;
        private String linkman_id;
        private String linkman_name;
        private String linkman_weixin;
        private String register_address;
        private String accept_branch;
        private String accept_branch_name;
        private String strategic_group;
        /**
         * Flag fields come in pairs such as is_strategic with is_strategic_text. Each half has its
         * own setter and nothing keeps them in step, so updating one leaves the other holding its
         * old value.
         */
        private String is_strategic;
        private String is_strategic_text;
        private String customer_type;
        private String customer_type_name;
        private String customer_trade;
        private String customer_trade_name;
        private String customer_level;
        private String customer_level_name;
        private String business_licence_img;
        private String account_name;
        /**
         * Three fixed name/account slots rather than a list. A customer with one bank fills
         * bank_name1 and bank_account1 and leaves slots 2 and 3 null, and a fourth bank would need
         * new fields and accessors.
         */
        private String bank_name1;
        private String bank_account1;
        private String bank_name2;
        private String bank_account2;
        private String bank_name3;
        private String bank_account3;
        /**
         * Single-image fields like this one and business_licence_img are one String each, while
         * bank_account_imgs, linkman_letter_img and customer_notification_img are lists. Code that
         * shows attachments has to handle both shapes.
         */
        private String dangerous_chemicals_img;
        private String oil_retail_img;
        private String contacts_name;
        private String contacts_phone;
        /**
         * Quantities such as year_need, gas_year_need and diesel_year_need are Strings. Arithmetic
         * on them needs an explicit parse, and null or empty values must be checked first, because
         * parsing them throws.
         */
        private String year_need;
        private String gas_year_need;
        private String diesel_year_need;
        private String stroe_volume;
        private String day_volume;
        private String use_area;
        /**
         * take_type and take_store_id hold codes, while take_type_name and take_store_name hold
         * their display text. All four are plain Strings set separately, with no lookup between
         * them.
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
        private String create_user;
        private String create_user_name;
        /**
         * create_date and approve_date are stored as text in whatever format was supplied. No
         * parsing or time zone handling happens in this class.
         */
        private String create_date;
        /**
         * approve_state, approve_result and approve_percent are separate Strings with no rule
         * linking them. approve_percent is text, so a value like "50" must be parsed before it is
         * compared with a number; as strings, "9" sorts after "50".
         */
        private String approve_state;
        private String approve_result;
        private String approve_date;
        private String approve_percent;
        /**
         * The three list fields start as null, not empty, and are stored and returned by
         * reference. A caller iterating one must check for null first, and adding to a returned
         * list changes the bean's own list.
         */
        private List<String> bank_account_imgs;
        private List<String> linkman_letter_img;
        private List<String> customer_notification_img;

        /**
         * Accessors follow each field name exactly, underscores included, so getManager_id maps to
         * the property manager_id. The getters and setters appear in a different order from the
         * field declarations, which has no effect on behaviour.
         */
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

        /**
         * job_id and level_id have accessors like every other field even though they are declared
         * first and their accessors come last. They take part in serialization the same way as the
         * rest.
         */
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

        /**
         * Hands back the stored list itself. A caller that needs to change the list without
         * affecting this bean should copy it first.
         */
        public List<String> getBank_account_imgs() {
            return bank_account_imgs;
        }

        /**
         * Keeps the caller's list without copying, so the caller and this bean share one list. A
         * null argument makes getBank_account_imgs return null.
         */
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

        /**
         * Follows the same sharing rule as the other list setters: the argument becomes the field,
         * so later edits to that list through either holder are seen by both.
         */
        public void setCustomer_notification_img(List<String> customer_notification_img) {
            this.customer_notification_img = customer_notification_img;
        }
    }
}
