/*
 * Extends the field set of DangAnTiBaoV2 with 26 more Strings: a child type and group, three
 * *_valid_date fields, province, city and area, a longitude and latitude, ten numbered tags,
 * referrer_call, and a second location made of useoil_longitude, useoil_latitude, useoil_city and
 * useoil_area. Every value is set once by the 68-argument constructor. With no accessors or
 * no-argument constructor, other code reaches the fields only through reflection or Java
 * serialization. Nothing is parsed or checked, so dates, coordinates and flags stay as the exact
 * text supplied.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class DangAnTiBaoV3  implements Serializable {
    /**
     * 是否强制订货
     */
    private String is_forced_order;

    private String customer_name;
    private String customer_id;
    private String register_address;
    private String accept_branch;

    private String is_strategic;
    private String strategic_group;
    private String customer_type;
    private String customer_trade;
    private String customer_level;

    private String account_name;
    private String bank_name1;
    private String bank_account1;
    private String bank_name2;
    private String bank_account2;

    private String bank_name3;
    private String bank_account3;
    private String contacts_name;
    private String contacts_phone;
    private String year_need;

    private String gas_year_need;

    private String diesel_year_need;
    private String stroe_volume;
    private String day_volume;
    private String use_area;

    private String take_type;
    private String take_store_id;
    private String one_ticket_flag;
    private String is_contract;
    private String skid_flag;

    private String is_delivery;
    private String short_name;
    private String contract_detail;
    private String manager_id;
    private String linkman_id;

    private String linkman_name;
    private String linkman_weixin;

    private String organization_code;// 组织机构代码
    private String legal_name;// 法人姓名
    private String cfucc;// 人员名称
    private String linkman_name1;// 联系人姓名
    private String linkman_id1;// 联系人证件号
    private String linkman_weixin1;// 联系人微信

    /**
     * is_group is text like the other flags, and group_name is stored independently; nothing here
     * ties group_name to the value of is_group.
     */
    private String customer_childtype;
    private String is_group;
    private String group_name;
    /**
     * The three validity dates are Strings with no format imposed. Comparing or sorting them means
     * the reader must parse them, and their text order matches date order only if every writer
     * uses the same zero-padded layout.
     */
    private String oil_wholesale_valid_date;
    private String dangerous_chemicals_valid_date;

    private String oil_retail_valid_date;
    private String province;
    private String city;
    private String area;
    /**
     * longitude and latitude form one point, and useoil_longitude and useoil_latitude form
     * another. The class neither range-checks them nor relates the two, and a swapped pair
     * (latitude in the longitude slot) is stored as given.
     */
    private String longitude;

    private String latitude;
    /**
     * Ten positional tag slots with no meaning assigned here. A tag's identity is its number, so
     * shifting values between slots changes which tag they count as.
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

    /**
     * The use-site location has city and area fields but, unlike the province, city and area group
     * above, no province field.
     */
    private String referrer_call;
    private String useoil_longitude;
    private String useoil_latitude;
    private String useoil_city;
    private String useoil_area;

    /**
     * Arguments 1 to 42 match DangAnTiBaoV2's constructor name for name and in order, and 43 to 68
     * follow the field declarations from customer_childtype to useoil_area. A V2 call plus 26
     * trailing arguments therefore forms a valid call here. Both coordinate pairs are ordered
     * longitude then latitude (arguments 52 and 53, and 65 and 66); passing latitude first
     * compiles and stores each value in the other's field.
     */
    public DangAnTiBaoV3(String customer_name, String customer_id, String register_address, String accept_branch, String is_strategic, String strategic_group, String customer_type, String customer_trade, String customer_level, String account_name, String bank_name1, String bank_account1, String bank_name2, String bank_account2, String bank_name3, String bank_account3, String contacts_name, String contacts_phone, String year_need, String gas_year_need, String diesel_year_need, String stroe_volume, String day_volume, String use_area, String take_type, String take_store_id, String one_ticket_flag, String is_contract, String skid_flag, String is_delivery, String short_name, String contract_detail, String manager_id, String linkman_id, String linkman_name, String linkman_weixin, String organization_code, String legal_name, String cfucc, String linkman_name1, String linkman_id1, String linkman_weixin1, String customer_childtype, String is_group, String group_name, String oil_wholesale_valid_date, String dangerous_chemicals_valid_date, String oil_retail_valid_date, String province, String city, String area, String longitude, String latitude, String customer_tag1, String customer_tag2, String customer_tag3, String customer_tag4, String customer_tag5, String customer_tag6, String customer_tag7, String customer_tag8, String customer_tag9, String customer_tag10, String referrer_call, String useoil_longitude, String useoil_latitude, String useoil_city, String useoil_area) {
        this.customer_name = customer_name;
        this.customer_id = customer_id;
        this.register_address = register_address;
        this.accept_branch = accept_branch;
        this.is_strategic = is_strategic;
        this.strategic_group = strategic_group;
        this.customer_type = customer_type;
        this.customer_trade = customer_trade;
        this.customer_level = customer_level;
        this.account_name = account_name;
        this.bank_name1 = bank_name1;
        this.bank_account1 = bank_account1;
        this.bank_name2 = bank_name2;
        this.bank_account2 = bank_account2;
        this.bank_name3 = bank_name3;
        this.bank_account3 = bank_account3;
        this.contacts_name = contacts_name;
        this.contacts_phone = contacts_phone;
        this.year_need = year_need;
        this.gas_year_need = gas_year_need;
        this.diesel_year_need = diesel_year_need;
        this.stroe_volume = stroe_volume;
        this.day_volume = day_volume;
        this.use_area = use_area;
        this.take_type = take_type;
        this.take_store_id = take_store_id;
        this.one_ticket_flag = one_ticket_flag;
        this.is_contract = is_contract;
        this.skid_flag = skid_flag;
        this.is_delivery = is_delivery;
        this.short_name = short_name;
        this.contract_detail = contract_detail;
        this.manager_id = manager_id;
        this.linkman_id = linkman_id;
        this.linkman_name = linkman_name;
        this.linkman_weixin = linkman_weixin;
        this.organization_code = organization_code;
        this.legal_name = legal_name;
        this.cfucc = cfucc;
        this.linkman_name1 = linkman_name1;
        this.linkman_id1 = linkman_id1;
        this.linkman_weixin1 = linkman_weixin1;
        this.customer_childtype = customer_childtype;
        this.is_group = is_group;
        this.group_name = group_name;
        this.oil_wholesale_valid_date = oil_wholesale_valid_date;
        this.dangerous_chemicals_valid_date = dangerous_chemicals_valid_date;
        this.oil_retail_valid_date = oil_retail_valid_date;
        this.province = province;
        this.city = city;
        this.area = area;
        this.longitude = longitude;
        this.latitude = latitude;
        this.customer_tag1 = customer_tag1;
        this.customer_tag2 = customer_tag2;
        this.customer_tag3 = customer_tag3;
        this.customer_tag4 = customer_tag4;
        this.customer_tag5 = customer_tag5;
        this.customer_tag6 = customer_tag6;
        this.customer_tag7 = customer_tag7;
        this.customer_tag8 = customer_tag8;
        this.customer_tag9 = customer_tag9;
        this.customer_tag10 = customer_tag10;
        this.referrer_call = referrer_call;
        this.useoil_longitude = useoil_longitude;
        this.useoil_latitude = useoil_latitude;
        this.useoil_city = useoil_city;
        this.useoil_area = useoil_area;
    }
}
