/*
 * Serializable holder whose eighteen string fields are all set by its single constructor and have
 * no getters or setters, so no method here reads them back. It has the fields of NewZTQiangDan
 * except trans_company, plus address_id, guess_distance and trans_cost.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class NewZTQiangDan1 implements Serializable {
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
    private String address_id;
    private String guess_distance;
    private String trans_cost;

    /**
     * Parameter order differs from field order: address_id, guess_distance and trans_cost come
     * before order_id here, so order_id is the eighteenth argument though it is declared as the
     * fifteenth field. All are Strings, so a mixed-up call still compiles, and Java gives no
     * no-argument constructor alongside this one.
     */
    public NewZTQiangDan1(String delivery_type, String apply_order_no, String buy_address, String tanker_type, String driver_name, String driver_phone, String driver_id, String plate_number, String take_volume, String take_store_id, String schdule_time, String remark, String is_since, String is_grab, String address_id, String guess_distance, String trans_cost, String order_id) {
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
        this.address_id = address_id;
        this.guess_distance = guess_distance;
        this.trans_cost = trans_cost;
        this.order_id = order_id;
    }

}
