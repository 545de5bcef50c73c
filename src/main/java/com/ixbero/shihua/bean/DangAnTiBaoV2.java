/*
 * Holds the same customer record fields as DangAnTiBao plus six more: organization_code,
 * legal_name, cfucc, linkman_name1, linkman_id1 and linkman_weixin1. All are Strings, set once by
 * the 42-argument constructor. As in DangAnTiBao there are no accessors and no no-argument
 * constructor, so values leave the object only through reflection or Java serialization. Nothing
 * is validated or parsed.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class DangAnTiBaoV2  implements Serializable {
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
    /**
     * This is the first linkman set. linkman_name1, linkman_id1 and linkman_weixin1 below are
     * separate fields, and neither set is copied into the other.
     */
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
     * The first 36 parameters have the same names and order as DangAnTiBao's constructor, and the
     * six new ones are appended at the end, so a DangAnTiBao call becomes a valid call here by
     * adding six arguments. The two linkman sets differ in order: arguments 34 to 36 run id, name,
     * weixin, while 40 to 42 run name, id, weixin. Because all are Strings, mixing the two orders
     * compiles and quietly swaps a name with an id.
     */
    public DangAnTiBaoV2(String customer_name, String customer_id, String register_address, String accept_branch, String is_strategic, String strategic_group, String customer_type, String customer_trade, String customer_level, String account_name, String bank_name1, String bank_account1, String bank_name2, String bank_account2, String bank_name3, String bank_account3, String contacts_name, String contacts_phone, String year_need, String gas_year_need, String diesel_year_need, String stroe_volume, String day_volume, String use_area, String take_type, String take_store_id, String one_ticket_flag, String is_contract, String skid_flag, String is_delivery, String short_name, String contract_detail, String manager_id, String linkman_id, String linkman_name, String linkman_weixin, String organization_code, String legal_name, String cfucc, String linkman_name1, String linkman_id1, String linkman_weixin1) {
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
    }
}
