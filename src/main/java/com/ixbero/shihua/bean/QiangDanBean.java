/*
 * Carries one vehicle's details, set once through the constructor and never changed afterwards,
 * since no setters or getters are declared.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Description ：抢单时传递车辆信息的
 */
public class QiangDanBean implements Serializable {

    private String tanker_type;
    //车牌号
    private String plate_number;
    //    司机名字
    private String driver_name;
    //    司机电话
    private String driver_phone;
    //    司机id
    private String driver_id;
    private String transcompany_id;
    //    预计到厂时间
    private String arrive_date;

    /**
     * Arguments are positional Strings and arrive_date comes before transcompany_id, the reverse
     * of the field order, so a swapped pair still compiles and lands in the wrong field.
     */
    public QiangDanBean(String tanker_type, String plate_number, String driver_name, String driver_phone, String driver_id, String arrive_date, String transcompany_id) {
        this.tanker_type = tanker_type;
        this.plate_number = plate_number;
        this.driver_name = driver_name;
        this.driver_phone = driver_phone;
        this.driver_id = driver_id;
        this.arrive_date = arrive_date;
        this.transcompany_id = transcompany_id;
    }
}
