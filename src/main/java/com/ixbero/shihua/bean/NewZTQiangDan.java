/*
 * Serializable holder filled in one step: the constructor takes fifteen strings and stores each in
 * the field of the same name, while trans_company, the sixteenth field, is filled only through its
 * setter. No other field has a getter or setter, so the constructor is the only way shown to set
 * them and no method here reads them back.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class NewZTQiangDan implements Serializable {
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
    private String is_grab;
    private String order_id;
    private String trans_company;

    public String getTrans_company() {
        return trans_company;
    }

    public void setTrans_company(String trans_company) {
        this.trans_company = trans_company;
    }

    /**
     * Every parameter is a String, so two swapped arguments still compile; callers must pass them
     * in exactly this order, with order_id last. Because a constructor is declared, Java supplies
     * no no-argument one.
     */
    public NewZTQiangDan(String delivery_type, String apply_order_no, String buy_address, String tanker_type, String driver_name, String driver_phone, String driver_id, String plate_number, String take_volume, String take_store_id, String schdule_time, String remark, String is_since, String is_grab, String order_id) {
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
        this.is_grab = is_grab;
        this.order_id = order_id;
    }

}
