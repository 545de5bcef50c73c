/*
 * Holds one activity record as plain mutable fields, each read and written only through its own
 * getter and setter with no validation, conversion or cross-field logic. A field is typed either
 * String or Object. An Object field takes any value, so its runtime type is set entirely by
 * whoever fills it. Code-and-label pairs such as update_type and update_type_name are stored
 * separately, and nothing keeps them in step. Every field is a reference type, so each one reads
 * as null until it is set.
 */
package com.ixbero.shihua.bean;

/**
 * Unlike Icon, ImagePath, JiChuCar and JiaShiYuan, this class does not implement Serializable. It
 * cannot be written with Java object serialization, or passed where a Serializable is required,
 * without changing its declaration.
 */
public class HuoDongBean {
    private String pkno;
    private String activity_sn;
    private String activity_name;
    /**
     * Typed Object, so a number, a string or null all fit here. Readers must test the type before
     * casting. For example, casting a stored String "5" to Integer throws ClassCastException.
     */
    private Object count_limit;
    private String tag_category;
    /**
     * The label is Object while its matching code tag_category is String, so the two halves of the
     * pair can hold different runtime types.
     */
    private Object tag_category_name;
    private String activity_desc;
    /**
     * This plural-named value is a single String, and any splitting into entries is left to
     * callers. Nothing links it to tag_group_names or promotionTagGroupList, so the three can
     * disagree.
     */
    private String tag_group_sns;
    private Object tag_group_names;
    private Object target_code;
    private Object target_name;
    /**
     * Kept as raw text. Nothing here parses the expression or checks it against update_cron_type,
     * so a malformed value is stored and returned unchanged.
     */
    private String update_cron;
    private String update_cron_type;
    private String update_cron_type_name;
    /**
     * Typed Object, unlike the String time fields below, so callers cannot assume one date
     * representation across this class.
     */
    private Object fix_date;
    private String update_type;
    private String update_type_name;
    private String reward_target_type;
    private String reward_target_type_name;
    private Object activity_img;
    private String creator;
    /**
     * The flag is a String rather than a boolean, so callers compare text. Its label in
     * is_del_name is set on its own and is not derived from this value.
     */
    private String is_del;
    private String is_del_name;
    /**
     * All time fields are raw strings and none are parsed here. An invalid_time earlier than
     * effective_time is stored exactly as given, with no error.
     */
    private String create_time;
    private String effective_time;
    private String invalid_time;
    private String update_time;
    private String updator;
    /**
     * Named like lists but typed Object. The getter returns the same reference the setter
     * received, with no copy, so a caller that changes the returned object also changes what this
     * bean holds.
     */
    private Object promotionTagGroupList;
    private Object promotionActivityRewardUnitList;
    /**
     * Three parallel strings for reward unit types, their names and their ids. Nothing checks that
     * they list the same number of entries or that they match promotionActivityRewardUnitList.
     */
    private String reward_unit_types;
    private String reward_unit_type_names;
    private String reward_unit_ids;
    private String activity_status;
    private String activity_status_name;
    private Object msg_template_id;
    private Object unit_code;
    private Object store_id;
    private Object oil_item_id;
    private Object customer_level;
    private Object customer_type;
    private Object customer_childtype;
    private Object customer_trade;
    /**
     * Limits are Objects with no range checks. In particular, nothing enforces
     * single_buy_volume_min ≤ single_buy_volume_max, so min 500 with max 100 is accepted as is.
     */
    private Object total_limit;
    private Object single_buy_volume_min;
    private Object single_buy_volume_max;
    private Object pay_mode;
    private Object delivery_type;
    private Object fires_scene;
    private Object msg_remind_type;
    /**
     * The version is held as a String, so comparing two versions by text orders "10" before "9".
     * Callers that need numeric order must parse it first.
     */
    private String activity_version;
    private String activity_target_get_type;
    private String last_handle_time;
    private Object temp_save_order_id;
    private String activity_type;
    private String activity_type_name;
    /**
     * A text flag. activity_notice_title and activity_notice_content are stored whatever this flag
     * says, so a title can be present while the flag reads as off.
     */
    private String is_send_activity_notice;
    private Object activity_notice_title;
    private Object activity_notice_content;

    public String getPkno() {
        return pkno;
    }

    public void setPkno(String pkno) {
        this.pkno = pkno;
    }

    public String getActivity_sn() {
        return activity_sn;
    }

    public void setActivity_sn(String activity_sn) {
        this.activity_sn = activity_sn;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    /**
     * Returns the stored reference unchanged. It is null when never set, so callers must check for
     * null before using or casting it.
     */
    public Object getCount_limit() {
        return count_limit;
    }

    public void setCount_limit(Object count_limit) {
        this.count_limit = count_limit;
    }

    public String getTag_category() {
        return tag_category;
    }

    public void setTag_category(String tag_category) {
        this.tag_category = tag_category;
    }

    public Object getTag_category_name() {
        return tag_category_name;
    }

    /**
     * Accepts any object, including null, and replaces the previous label without touching
     * tag_category.
     */
    public void setTag_category_name(Object tag_category_name) {
        this.tag_category_name = tag_category_name;
    }

    public String getActivity_desc() {
        return activity_desc;
    }

    public void setActivity_desc(String activity_desc) {
        this.activity_desc = activity_desc;
    }

    public String getTag_group_sns() {
        return tag_group_sns;
    }

    public void setTag_group_sns(String tag_group_sns) {
        this.tag_group_sns = tag_group_sns;
    }

    public Object getTag_group_names() {
        return tag_group_names;
    }

    public void setTag_group_names(Object tag_group_names) {
        this.tag_group_names = tag_group_names;
    }

    public Object getTarget_code() {
        return target_code;
    }

    public void setTarget_code(Object target_code) {
        this.target_code = target_code;
    }

    public Object getTarget_name() {
        return target_name;
    }

    public void setTarget_name(Object target_name) {
        this.target_name = target_name;
    }

    public String getUpdate_cron() {
        return update_cron;
    }

    public void setUpdate_cron(String update_cron) {
        this.update_cron = update_cron;
    }

    public String getUpdate_cron_type() {
        return update_cron_type;
    }

    public void setUpdate_cron_type(String update_cron_type) {
        this.update_cron_type = update_cron_type;
    }

    public String getUpdate_cron_type_name() {
        return update_cron_type_name;
    }

    public void setUpdate_cron_type_name(String update_cron_type_name) {
        this.update_cron_type_name = update_cron_type_name;
    }

    public Object getFix_date() {
        return fix_date;
    }

    /**
     * Stores whatever object is passed. A later setter call overwrites it, and no history is kept.
     */
    public void setFix_date(Object fix_date) {
        this.fix_date = fix_date;
    }

    public String getUpdate_type() {
        return update_type;
    }

    public void setUpdate_type(String update_type) {
        this.update_type = update_type;
    }

    public String getUpdate_type_name() {
        return update_type_name;
    }

    public void setUpdate_type_name(String update_type_name) {
        this.update_type_name = update_type_name;
    }

    public String getReward_target_type() {
        return reward_target_type;
    }

    public void setReward_target_type(String reward_target_type) {
        this.reward_target_type = reward_target_type;
    }

    public String getReward_target_type_name() {
        return reward_target_type_name;
    }

    public void setReward_target_type_name(String reward_target_type_name) {
        this.reward_target_type_name = reward_target_type_name;
    }

    public Object getActivity_img() {
        return activity_img;
    }

    public void setActivity_img(Object activity_img) {
        this.activity_img = activity_img;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public String getIs_del_name() {
        return is_del_name;
    }

    public void setIs_del_name(String is_del_name) {
        this.is_del_name = is_del_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEffective_time() {
        return effective_time;
    }

    public void setEffective_time(String effective_time) {
        this.effective_time = effective_time;
    }

    public String getInvalid_time() {
        return invalid_time;
    }

    public void setInvalid_time(String invalid_time) {
        this.invalid_time = invalid_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdator() {
        return updator;
    }

    public void setUpdator(String updator) {
        this.updator = updator;
    }

    public Object getPromotionTagGroupList() {
        return promotionTagGroupList;
    }

    public void setPromotionTagGroupList(Object promotionTagGroupList) {
        this.promotionTagGroupList = promotionTagGroupList;
    }

    /**
     * Returns the same object that setPromotionActivityRewardUnitList received, so edits through
     * the returned reference are visible to every holder of this bean.
     */
    public Object getPromotionActivityRewardUnitList() {
        return promotionActivityRewardUnitList;
    }

    /**
     * Keeps the caller's reference rather than a copy. Later changes the caller makes to the
     * passed object show up here too.
     */
    public void setPromotionActivityRewardUnitList(Object promotionActivityRewardUnitList) {
        this.promotionActivityRewardUnitList = promotionActivityRewardUnitList;
    }

    public String getReward_unit_types() {
        return reward_unit_types;
    }

    public void setReward_unit_types(String reward_unit_types) {
        this.reward_unit_types = reward_unit_types;
    }

    public String getReward_unit_type_names() {
        return reward_unit_type_names;
    }

    public void setReward_unit_type_names(String reward_unit_type_names) {
        this.reward_unit_type_names = reward_unit_type_names;
    }

    public String getReward_unit_ids() {
        return reward_unit_ids;
    }

    public void setReward_unit_ids(String reward_unit_ids) {
        this.reward_unit_ids = reward_unit_ids;
    }

    public String getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(String activity_status) {
        this.activity_status = activity_status;
    }

    public String getActivity_status_name() {
        return activity_status_name;
    }

    public void setActivity_status_name(String activity_status_name) {
        this.activity_status_name = activity_status_name;
    }

    public Object getMsg_template_id() {
        return msg_template_id;
    }

    public void setMsg_template_id(Object msg_template_id) {
        this.msg_template_id = msg_template_id;
    }

    public Object getUnit_code() {
        return unit_code;
    }

    public void setUnit_code(Object unit_code) {
        this.unit_code = unit_code;
    }

    public Object getStore_id() {
        return store_id;
    }

    public void setStore_id(Object store_id) {
        this.store_id = store_id;
    }

    public Object getOil_item_id() {
        return oil_item_id;
    }

    public void setOil_item_id(Object oil_item_id) {
        this.oil_item_id = oil_item_id;
    }

    public Object getCustomer_level() {
        return customer_level;
    }

    public void setCustomer_level(Object customer_level) {
        this.customer_level = customer_level;
    }

    public Object getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(Object customer_type) {
        this.customer_type = customer_type;
    }

    public Object getCustomer_childtype() {
        return customer_childtype;
    }

    public void setCustomer_childtype(Object customer_childtype) {
        this.customer_childtype = customer_childtype;
    }

    public Object getCustomer_trade() {
        return customer_trade;
    }

    public void setCustomer_trade(Object customer_trade) {
        this.customer_trade = customer_trade;
    }

    public Object getTotal_limit() {
        return total_limit;
    }

    public void setTotal_limit(Object total_limit) {
        this.total_limit = total_limit;
    }

    /**
     * Returns the raw Object. Comparing it with getSingle_buy_volume_max needs both values cast to
     * a common numeric type first, since Object has no ordering.
     */
    public Object getSingle_buy_volume_min() {
        return single_buy_volume_min;
    }

    public void setSingle_buy_volume_min(Object single_buy_volume_min) {
        this.single_buy_volume_min = single_buy_volume_min;
    }

    public Object getSingle_buy_volume_max() {
        return single_buy_volume_max;
    }

    public void setSingle_buy_volume_max(Object single_buy_volume_max) {
        this.single_buy_volume_max = single_buy_volume_max;
    }

    public Object getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(Object pay_mode) {
        this.pay_mode = pay_mode;
    }

    public Object getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(Object delivery_type) {
        this.delivery_type = delivery_type;
    }

    public Object getFires_scene() {
        return fires_scene;
    }

    public void setFires_scene(Object fires_scene) {
        this.fires_scene = fires_scene;
    }

    public Object getMsg_remind_type() {
        return msg_remind_type;
    }

    public void setMsg_remind_type(Object msg_remind_type) {
        this.msg_remind_type = msg_remind_type;
    }

    public String getActivity_version() {
        return activity_version;
    }

    public void setActivity_version(String activity_version) {
        this.activity_version = activity_version;
    }

    public String getActivity_target_get_type() {
        return activity_target_get_type;
    }

    public void setActivity_target_get_type(String activity_target_get_type) {
        this.activity_target_get_type = activity_target_get_type;
    }

    public String getLast_handle_time() {
        return last_handle_time;
    }

    public void setLast_handle_time(String last_handle_time) {
        this.last_handle_time = last_handle_time;
    }

    public Object getTemp_save_order_id() {
        return temp_save_order_id;
    }

    public void setTemp_save_order_id(Object temp_save_order_id) {
        this.temp_save_order_id = temp_save_order_id;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getActivity_type_name() {
        return activity_type_name;
    }

    public void setActivity_type_name(String activity_type_name) {
        this.activity_type_name = activity_type_name;
    }

    /**
     * Returns the flag text exactly as set. An unset flag gives null, not an empty string or
     * "false".
     */
    public String getIs_send_activity_notice() {
        return is_send_activity_notice;
    }

    public void setIs_send_activity_notice(String is_send_activity_notice) {
        this.is_send_activity_notice = is_send_activity_notice;
    }

    public Object getActivity_notice_title() {
        return activity_notice_title;
    }

    public void setActivity_notice_title(Object activity_notice_title) {
        this.activity_notice_title = activity_notice_title;
    }

    public Object getActivity_notice_content() {
        return activity_notice_content;
    }

    public void setActivity_notice_content(Object activity_notice_content) {
        this.activity_notice_content = activity_notice_content;
    }
}
