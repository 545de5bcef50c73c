/*
 * Models one credit application order with more fields than MyGTYOrder, adding expiry, pricing,
 * split, distribution, frozen-volume and description data. The comment block below shows a sample
 * payload whose keys mostly match the field names. apply_order_type appears there but has no field
 * in this class, so no value for it is kept. Each field has a plain getter and setter with no
 * checks or derived values. Only is_split and is_distribution_order start with values; other
 * object fields start null and the int and double fields start at zero.
 */
package com.ixbero.shihua.bean;

/**
 * Unlike the other order beans in this package it does not implement Serializable. Java
 * serialization of an instance, or of an object graph holding one, throws
 * NotSerializableException.
 */
public class NewGYOrder {
    // "apply_order_no": "2018071700012",//编码
    // "apply_order_type": "10000",//申请单类型
    // "customer_id": "530202",//企业id
    // "customer_name": ...,//授信企业名称
    // "job_id": "115594",//申请单id
    // "order_id": "100363",//订单id
    // "manager_id": "1870",//客户经理
    // "manager_name: ...,//客户经理
    // "create_time": "2018-07-16 09:45:17",//申请时间
    // "is_since": 0,//此申请单是否可以立即使用
    // "approve_state": "3",//授信单状态
    // "level_id": 5,//等级
    // "customer_level": "C",//授信等级
    // "is_assess": "1",//是否授信固化
    // "approve_id": "100363",//审批单id
    // "buy_mode": "47028",
    // "buy_mode_text": "在线购买",
    // "buy_order_type": "0",//授信类型0 成品油 1 沥青
    // "buy_oil_type": 47003,//油产品类型ID
    // "buy_store": ...,
    // "take_store": ...,
    // "buy_volume": "0.00",//可卖量
    // "approve_percent": "-99",-99表示有不提货的授信单，0会显示缴纳保证金，其他会显示授信占用
    // "need_bargain": "0",//是否
    // "is_expire": "1",是否过期
    // "is_distribution_order":"0",是否分配单
    // "is_split":'0'//是否拆分订单 0否 1是
    // "la_frozen_volume": "0.00",//交易中数量

    private String apply_order_no;// 编码

    /**
     * A String flag; no code here gives it a default, so it is null until set.
     */
    private String is_temp_customer;//是否是临时客户
    /**
     * Not derived from level_id or customer_level; a caller must set it alongside them to keep the
     * three consistent.
     */
    private String level_icon_url;//等级对应icon

    private String is_expire;// 是否过期

    private String approve_id;// 审批单id

    /**
     * The sample shows this key as quoted text such as "-99", so whatever fills the object must
     * convert it to int. An unset object reads 0, which the sample treats as its own state, so a
     * missing value looks like that state.
     */
    private int approve_percent;// 授信占用率

    private String need_bargain;

    private String buy_mode;// 提货方式

    private String buy_mode_text;// 提货方式文字

    private String approve_state;// 授信单状态

    private String take_store;// 提货地

    private String buy_store;// 购买地

    private String customer_name;// 授信企业名称

    private String job_id;// 申请单id

    private String customer_id;// 企业id

    private String order_id;// 订单id

    private String manager_id;//客户经理

    private String manager_name;//客户经理

    /**
     * An int with no link to customer_level; the two are set separately and can disagree.
     */
    private int level_id;// 授信等级

    private String customer_level;//授信登记

    private String is_assess;//是否授信固化

    /**
     * The sample sends this as the text "0", while the field is int. An unset object reads 0 and
     * so looks like the first listed type.
     */
    private int buy_order_type;// 授信类型0 成品油 1 沥青

    private String buy_oil_type;// 油产品类型ID

    /**
     * The sample sends "0.00" as text, and the field is a double defaulting to 0.0. Decimal
     * amounts may not be exact in binary floating point.
     */
    private double buy_volume;// 可卖量

    private String create_time;// 申请时间

    private String delivery_type;// 是否是固定提货 1在线提货 2固定提货

    /**
     * Compare as text with the literal first, for example "1".equals(getIs_since()), so a
     * never-set null does not throw.
     */
    private String is_since;// 此申请单是否可以立即使用  0 不可以 1 可以
    private String accept_branch;// 必须要是这个油库的网点经理才能看到订单并报价
    /**
     * A String price with no parsing or link to oil_price or sale_type; callers must parse it
     * before any arithmetic.
     */
    private String sale_price;// 基本售价(产品建议售价)[PSEI]
    private String sale_type;// '用户自己的价格类型'
    // sale_type:(1 全国执行价 7出厂价 8吨购散 9一省临时
    private String undo_flag;// 是否撤销的单子
    private String free_storage_days;// 免费仓储天数

    /**
     * Stored as text while buy_volume is a double. Subtracting one from the other needs
     * Double.parseDouble, which throws on null or non-numeric input.
     */
    private String la_frozen_volume;//交易中的量

    private String pay_mode;//支付方式

    /**
     * Starts as an empty string, not "0". On a fresh object, "0".equals(getIs_split()) and
     * "1".equals(getIs_split()) are both false, so checks must cover the empty case.
     */
    private String is_split="";//是否拆分订单0否 1是
    /**
     * Starts as "0", so a fresh object reads as not a distribution order; calling the setter with
     * null brings back a null value.
     */
    private String is_distribution_order="0";//是否分配单
    private String apply_no_descrip;//签批说明

    /**
     * No default and no link to sale_price; it stays null until set.
     */
    private String oil_price;
    public String getIs_distribution_order() {
        return is_distribution_order;
    }

    public void setIs_distribution_order(String is_distribution_order) {
        this.is_distribution_order = is_distribution_order;
    }

    public String getFree_storage_days() {
        return free_storage_days;

    }

    public void setFree_storage_days(String free_storage_days) {
        this.free_storage_days = free_storage_days;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public String getLa_frozen_volume() {
        return la_frozen_volume;
    }

    public void setLa_frozen_volume(String la_frozen_volume) {
        this.la_frozen_volume = la_frozen_volume;
    }

    public String getApply_no_descrip() {
        return apply_no_descrip;
    }

    public void setApply_no_descrip(String apply_no_descrip) {
        this.apply_no_descrip = apply_no_descrip;
    }

    public String getOil_price() {
        return oil_price;
    }

    public void setOil_price(String oil_price) {
        this.oil_price = oil_price;
    }

    public String getIs_split() {
        return is_split;
    }

    public void setIs_split(String is_split) {
        this.is_split = is_split;
    }

    public String getIs_temp_customer() {
        return is_temp_customer;
    }

    public void setIs_temp_customer(String is_temp_customer) {
        this.is_temp_customer = is_temp_customer;
    }

    public String getLevel_icon_url() {
        return level_icon_url;
    }

    public void setLevel_icon_url(String level_icon_url) {
        this.level_icon_url = level_icon_url;
    }

    public String getUndo_flag() {
        return undo_flag;
    }

    public void setUndo_flag(String undo_flag) {
        this.undo_flag = undo_flag;
    }

    public String getSale_type() {
        return sale_type;
    }

    public void setSale_type(String sale_type) {
        this.sale_type = sale_type;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getAccept_branch() {
        return accept_branch;
    }

    public void setAccept_branch(String accept_branch) {
        this.accept_branch = accept_branch;
    }


    public String getIs_expire() {
        return is_expire;
    }

    public void setIs_expire(String is_expire) {
        this.is_expire = is_expire;
    }


    public String getIs_since() {
        return is_since;
    }

    public void setIs_since(String is_since) {
        this.is_since = is_since;
    }


    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }


    public String getApprove_id() {
        return approve_id;
    }

    public void setApprove_id(String approve_id) {
        this.approve_id = approve_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }


    public int getBuy_order_type() {
        return buy_order_type;
    }

    public void setBuy_order_type(int buy_order_type) {
        this.buy_order_type = buy_order_type;
    }

    public String getBuy_oil_type() {
        return buy_oil_type;
    }

    public void setBuy_oil_type(String buy_oil_type) {
        this.buy_oil_type = buy_oil_type;
    }

    public double getBuy_volume() {
        return buy_volume;
    }

    public void setBuy_volume(double buy_volume) {
        this.buy_volume = buy_volume;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_level() {
        return customer_level;
    }

    public void setCustomer_level(String customer_level) {
        this.customer_level = customer_level;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public int getApprove_percent() {
        return approve_percent;
    }

    public void setApprove_percent(int approve_percent) {
        this.approve_percent = approve_percent;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public String getApply_order_no() {
        return apply_order_no;
    }

    public void setApply_order_no(String apply_order_no) {
        this.apply_order_no = apply_order_no;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public String getIs_assess() {
        return is_assess;
    }

    public void setIs_assess(String is_assess) {
        this.is_assess = is_assess;
    }

    public String getBuy_mode() {
        return buy_mode;
    }

    public void setBuy_mode(String buy_mode) {
        this.buy_mode = buy_mode;
    }

    public String getBuy_mode_text() {
        return buy_mode_text;
    }

    public void setBuy_mode_text(String buy_mode_text) {
        this.buy_mode_text = buy_mode_text;
    }

    public String getBuy_store() {
        return buy_store;
    }

    public void setBuy_store(String buy_store) {
        this.buy_store = buy_store;
    }

    public String getTake_store() {
        return take_store;
    }

    /**
     * manager_id and manager_name are set independently, so the setters do not keep the id and
     * name consistent.
     */
    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public void setTake_store(String take_store) {
        this.take_store = take_store;
    }

    public String getNeed_bargain() {
        return need_bargain;
    }

    public void setNeed_bargain(String need_bargain) {
        this.need_bargain = need_bargain;
    }

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }


}
