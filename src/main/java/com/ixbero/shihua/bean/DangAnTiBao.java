/*
 * Collects one customer record as String fields, filled in a single step by the 36-argument
 * constructor, the class's only member besides the fields. There are no getters, setters or
 * no-argument constructor, so after construction other code can reach the values only through
 * reflection or Java serialization. No value is parsed or validated; flags, volumes and bank
 * details keep the exact text passed in, and null is accepted.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * 提报档案
 */
public class DangAnTiBao implements Serializable {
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

    /**
     * Up to three bank accounts, each a name and number pair sharing a suffix. The constructor
     * takes each pair as name then number, so pair 2 is arguments 13 and 14.
     */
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
    /**
     * stroe_volume, day_volume and the year_need figures are text, so a blank or non-numeric value
     * is stored unchanged.
     */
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

    /**
     * Parameters follow the field declaration order from customer_name onward. With 36 String
     * parameters the compiler cannot catch two swapped arguments, such as gas_year_need and
     * diesel_year_need, so each value must go in its named slot.
     */
    public DangAnTiBao(String customer_name, String customer_id, String register_address, String accept_branch, String is_strategic, String strategic_group, String customer_type, String customer_trade, String customer_level, String account_name, String bank_name1, String bank_account1, String bank_name2, String bank_account2, String bank_name3, String bank_account3, String contacts_name, String contacts_phone, String year_need, String gas_year_need, String diesel_year_need, String stroe_volume, String day_volume, String use_area, String take_type, String take_store_id, String one_ticket_flag, String is_contract, String skid_flag, String is_delivery, String short_name, String contract_detail, String manager_id, String linkman_id, String linkman_name, String linkman_weixin) {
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
    }
}
