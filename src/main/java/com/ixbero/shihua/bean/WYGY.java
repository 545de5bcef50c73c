/*
 * Carries one supply-request form as Strings: customer unit, contact name, phone and address,
 * yearly gasoline and diesel needs, area of use and a remark. The object is built in one step
 * through its constructor, then read or changed through plain getters and setters; nothing is
 * parsed or validated.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Only String fields, so default Java serialization covers every field with no custom code.
 */
public class WYGY implements Serializable{
    //单位名字
    private String customer_name;
    //联系人
    private String contacts_name;
    //联系人电话
    private String contacts_phone;
    //联系人地址
    private String contacts_address;
    //汽油年需求量（吨）
    private String gas_year_need;
    //柴油年需求量（吨）
    private String diesel_year_need;
    //用油区域
    private String use_area;
    //备注
    private String remark;

    /**
     * The only constructor, and it takes all eight fields; there is no no-argument constructor, so
     * creating an instance by reflection through one would fail. The yearly needs arrive as text,
     * so a value such as "12.5" must be parsed before any arithmetic.
     */
    public WYGY(String customer_name, String contacts_name, String contacts_phone, String contacts_address, String gas_year_need, String diesel_year_need, String use_area, String remark) {
        this.customer_name = customer_name;
        this.contacts_name = contacts_name;
        this.contacts_phone = contacts_phone;
        this.contacts_address = contacts_address;
        this.gas_year_need = gas_year_need;
        this.diesel_year_need = diesel_year_need;
        this.use_area = use_area;
        this.remark = remark;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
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

    public String getContacts_address() {
        return contacts_address;
    }

    public void setContacts_address(String contacts_address) {
        this.contacts_address = contacts_address;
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

    public String getUse_area() {
        return use_area;
    }

    public void setUse_area(String use_area) {
        this.use_area = use_area;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
