/*
 * Holds one vehicle's ownership flag, plate number, pump flag, cabin count and tanker type as
 * strings. The only constructor requires all five values.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class AddCar implements Serializable {

    private String belong_flag;//（0：总公司；1：油泵）

    private String plate_number;//车牌号码

    /**
     * The coded values are kept as strings, so compare them with equals("1") and not against the
     * number 1.
     */
    private String has_pump;//是否有泵	（1-有泵，0 无泵）

    private String cabin_count;//仓数	（1-1仓，2 2仓，3 3仓）

    private String  tanker_type;//槽罐类型（1-30方双铝罐车，2- 35 方五仓罐车，3-其他）

    /**
     * No checks are made; nulls and out-of-range codes are stored exactly as passed.
     */
    public AddCar(String belong_flag, String plate_number, String has_pump, String cabin_count, String tanker_type) {
        this.belong_flag = belong_flag;
        this.plate_number = plate_number;
        this.has_pump = has_pump;
        this.cabin_count = cabin_count;
        this.tanker_type = tanker_type;
    }

    public String getBelong_flag() {
        return belong_flag;
    }

    public void setBelong_flag(String belong_flag) {
        this.belong_flag = belong_flag;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getHas_pump() {
        return has_pump;
    }

    public void setHas_pump(String has_pump) {
        this.has_pump = has_pump;
    }

    public String getCabin_count() {
        return cabin_count;
    }

    public void setCabin_count(String cabin_count) {
        this.cabin_count = cabin_count;
    }

    public String getTanker_type() {
        return tanker_type;
    }

    public void setTanker_type(String tanker_type) {
        this.tanker_type = tanker_type;
    }
}
