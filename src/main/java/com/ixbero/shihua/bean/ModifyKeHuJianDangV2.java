/*
 * Holds one customer record and a status block as plain mutable holders. The outer object pairs a
 * StatusBean with a DataBean, and each nested class is a set of private fields reached only
 * through getters and setters. No method computes, validates or converts anything. Every setter
 * stores its argument as given, every getter returns the stored reference, and any field never set
 * stays null. All three classes implement Serializable and declare no constructor, so each is
 * built with the implicit no-argument constructor and filled by setter calls in any order.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer object holds just two references, and both start null, so code that reads getData() or
 * getStatus() must null-check before dereferencing. No serialVersionUID is declared here or in the
 * nested classes, so Java derives one from each class's structure. Adding, removing or retyping a
 * field therefore changes that id, and instances serialized before the change no longer read back.
 */
public class ModifyKeHuJianDangV2 implements Serializable {
    /**
     * setStatus replaces the whole StatusBean with no merge, so every value held by the previous
     * one is dropped.
     */
    private StatusBean status;
    private DataBean data;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    /**
     * Returns the held DataBean itself, not a copy, so setters called on the result change this
     * object's data directly.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null, after which getData() returns null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each field is an independent String slot with no initializer, so an unset field reads as
     * null rather than as an empty string. Nothing in this class relates one field to another.
     */
    public static class DataBean implements Serializable {

        /**
         * Identifiers are held as text, so comparisons must use equals rather than ==, and leading
         * zeros or spaces are kept exactly as supplied.
         */
        private String order_id;
        private String customer_id;
        private String customer_name;
        private String register_address;
        private String accept_branch;
        private String accept_branch_name;
        /**
         * Each code field that has a _text or _name partner, as here, is set separately. Changing
         * is_strategic leaves is_strategic_text untouched, so a caller that updates one must also
         * update its partner to keep them consistent.
         */
        private String is_strategic;
        private String is_strategic_text;
        private String strategic_group;
        private String customer_type;
        private String customer_type_name;
        private String customer_trade;
        private String customer_trade_name;
        private String customer_level;
        private String customer_level_name;
        /**
         * Each image field declared singly holds one String, while the three lists at the end of
         * the field block can hold several. No check is made on what the text contains.
         */
        private String business_licence_img;
        private String account_name;
        /**
         * The three bank name and account pairs are numbered slots rather than a list. Nothing
         * checks that a name has a matching account, so a caller that wants every filled slot must
         * test each of the six fields for null itself.
         */
        private String bank_name1;
        private String bank_account1;
        private String bank_name2;
        private String bank_account2;
        private String bank_name3;
        private String bank_account3;
        private String dangerous_chemicals_img;
        private String oil_retail_img;
        private String contacts_name;
        private String contacts_phone;
        /**
         * Nothing ties year_need to gas_year_need and diesel_year_need, and no sum is kept.
         * Setting gas_year_need to "30" and diesel_year_need to "20" leaves year_need at whatever
         * it held, which is null by default. If the three must agree, the caller has to enforce
         * it.
         */
        private String year_need;
        private String gas_year_need;
        private String diesel_year_need;
        /**
         * The volumes are stored as text with no parsing or range check, so a reader that needs a
         * number must parse it and decide what to do with null, empty or non-numeric values. The
         * spelling stroe_volume is matched by getStroe_volume and setStroe_volume. Renaming any of
         * the three changes the accessor names callers use and the field name in the default
         * serialized form.
         */
        private String stroe_volume;
        private String day_volume;
        private String use_area;
        private String take_type;
        private String take_type_name;
        private String take_store_id;
        private String take_store_name;
        /**
         * Flags are kept as Strings, not booleans, so no value is rejected. Which text means set
         * or unset is decided only by the code that fills and reads these fields.
         */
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
         * Dates are plain Strings with no format check. Sorting them with compareTo follows date
         * order only if every value uses the same fixed-width format.
         */
        private String create_date;
        private String job_id;
        private String level_id;
        /**
         * The approve_ fields are independent: setting approve_state does not touch approve_result
         * or approve_date, so keeping state, result and date consistent is left to the caller.
         */
        private String approve_state;
        private String approve_result;
        private String approve_date;
        /**
         * There is no range limit on approve_percent, so a value such as "150" or "-5" is stored
         * unchanged.
         */
        private String approve_percent;
        private String organization_code;
        private String legal_name;
        private String cfucc;
        /**
         * These three fields with a 1 suffix are separate from linkman_id, linkman_name and
         * linkman_weixin below. Writing one set never copies into the other, so both sets can hold
         * different people at once.
         */
        private String linkman_id1;
        private String linkman_name1;
        private String linkman_weixin1;
        private String linkman_id;
        private String linkman_name;
        private String linkman_weixin;
        private String manager_id;
        private String manager_name;
        /**
         * The three list fields hold whatever List instance is passed in. The declared type List
         * is not itself Serializable, so Java serialization of this object succeeds only when each
         * assigned list implementation is serializable. A null list is written as null.
         */
        private List<String> bank_account_imgs;
        private List<String> linkman_letter_img;
        private List<String> customer_notification_img;

        /**
         * Accessors follow the getX/setX pattern and keep the field name unchanged, underscores
         * included. Each getter returns the field, and each setter overwrites it with no check, so
         * passing null clears the value.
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

        /**
         * The numbered bank slots are read one accessor at a time. No method returns them together
         * or reports how many are filled.
         */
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
         * The getter returns whatever state text was last set. No transition rule is enforced, so
         * any state can follow any other.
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

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * object's contents. A caller still holding the list it passed to the setter sees the same
         * changes.
         */
        public List<String> getBank_account_imgs() {
            return bank_account_imgs;
        }

        /**
         * Stores the reference, not a copy. A null argument makes the getter return null, so
         * readers must null-check before iterating.
         */
        public void setBank_account_imgs(List<String> bank_account_imgs) {
            this.bank_account_imgs = bank_account_imgs;
        }

        /**
         * Same sharing rule as getBank_account_imgs: the returned list is the one held here, so
         * changes through it are visible to every holder.
         */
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
         * Replaces the held list reference. Earlier references obtained from the getter keep
         * pointing at the old list and no longer reflect this object.
         */
        public void setCustomer_notification_img(List<String> customer_notification_img) {
            this.customer_notification_img = customer_notification_img;
        }
    }

    /**
     * StatusBean travels beside the data in the outer object but is independent of it. Nothing
     * here ties the status values to whether data is set, so a caller must check both.
     */
    public static class StatusBean implements Serializable {

        /**
         * The code is text, so a caller testing it must compare with equals against the expected
         * string. A numeric comparison needs a null check and parsing first.
         */
        private String code;
        private String message;
        /**
         * The class does nothing with new_token beyond storing and returning it. Any code that
         * should pick up a changed value must read it through getNew_token.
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

        /**
         * Overwrites the previous token with no check, so null replaces it too.
         */
        public void setNew_token(String new_token) {
            this.new_token = new_token;
        }
    }
}
