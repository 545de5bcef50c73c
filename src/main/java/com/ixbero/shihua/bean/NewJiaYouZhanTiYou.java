/*
 * Carries a single pickup or delivery request as fourteen strings, each copied once from the
 * matching constructor argument. The class declares no getters, setters or other methods. Once
 * built, the values can be carried along, for example by Java serialization, but cannot be read or
 * changed through this class.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class NewJiaYouZhanTiYou implements Serializable {

    private String delivery_type;
    private String apply_order_no;
    private String buy_address;
    private String tanker_type;
    private String driver_name;
    private String driver_phone;
    private String driver_id;
    private String plate_number;
    private String take_volume;
    private String take_store_id;
    private String schdule_time;
    private String remark;
    private String is_since;
    private String trans_company;

    /**
     * Stores each argument in the field of the same name with no checks, so null or empty strings
     * pass through unchanged.
     */
    public NewJiaYouZhanTiYou(String delivery_type, String apply_order_no, String buy_address, String tanker_type, String driver_name, String driver_phone, String driver_id, String plate_number, String take_volume, String take_store_id, String schdule_time, String remark, String is_since, String trans_company) {
        this.delivery_type = delivery_type;
        this.apply_order_no = apply_order_no;
        this.buy_address = buy_address;
        this.tanker_type = tanker_type;
        this.driver_name = driver_name;
        this.driver_phone = driver_phone;
        this.driver_id = driver_id;
        this.plate_number = plate_number;
        this.take_volume = take_volume;
        this.take_store_id = take_store_id;
        this.schdule_time = schdule_time;
        this.remark = remark;
        this.is_since = is_since;
        this.trans_company = trans_company;
    }


}
