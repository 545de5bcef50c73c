/*
 * Holds a set of fare and price values as Strings plus a nested status object, each behind a
 * getter and setter that pass the value through unchanged. Nothing here computes one fare from
 * another, so the code that fills the bean decides how the values relate. The nested StatusBean
 * carries code, message and new_token as text. It is itself Serializable, which the outer class
 * needs for its status field to serialize with it.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class YunFei implements Serializable {

    private String trans_cost_type;//运费类型编码
    private String trans_cost_type_name;//运费类型
    private String trans_unit_fare;//运费单价
    private String trans_one_fare;//站台运费
    private String package_price;//包干价
    private String trans_fee_unit_price;//吨运费
    private String trans_fee_cost;//合同运费
    /**
     * Kept apart from oil_ton_fare. The setters do not copy one into the other, so both must be
     * filled wherever both are read.
     */
    private String original_oiltonfare;

    private String oil_ton_fare;


    /**
     * Null until setStatus is called, so readers must check it before calling getCode or
     * getMessage on it.
     */
    private StatusBean status;


    public String getOriginal_oiltonfare() {
        return original_oiltonfare;
    }

    public void setOriginal_oiltonfare(String original_oiltonfare) {
        this.original_oiltonfare = original_oiltonfare;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }


    public String getTrans_cost_type() {
        return trans_cost_type;
    }

    public void setTrans_cost_type(String trans_cost_type) {
        this.trans_cost_type = trans_cost_type;
    }

    public String getTrans_cost_type_name() {
        return trans_cost_type_name;
    }

    public void setTrans_cost_type_name(String trans_cost_type_name) {
        this.trans_cost_type_name = trans_cost_type_name;
    }

    public String getTrans_unit_fare() {
        return trans_unit_fare;
    }

    public void setTrans_unit_fare(String trans_unit_fare) {
        this.trans_unit_fare = trans_unit_fare;
    }

    public String getTrans_one_fare() {
        return trans_one_fare;
    }

    public void setTrans_one_fare(String trans_one_fare) {
        this.trans_one_fare = trans_one_fare;
    }

    public String getPackage_price() {
        return package_price;
    }

    public void setPackage_price(String package_price) {
        this.package_price = package_price;
    }

    public String getOil_ton_fare() {
        return oil_ton_fare;
    }

    public void setOil_ton_fare(String oil_ton_fare) {
        this.oil_ton_fare = oil_ton_fare;
    }

    public String getTrans_fee_unit_price() {
        return trans_fee_unit_price;
    }

    public void setTrans_fee_unit_price(String trans_fee_unit_price) {
        this.trans_fee_unit_price = trans_fee_unit_price;
    }

    public String getTrans_fee_cost() {
        return trans_fee_cost;
    }

    public void setTrans_fee_cost(String trans_fee_cost) {
        this.trans_fee_cost = trans_fee_cost;
    }

    /**
     * Static nested, so it can be created without a YunFei instance. It is a distinct type from
     * ZiJinQianRenImg.StatusBean even though both hold the same three fields, so one cannot be
     * assigned to the other.
     */
    public static class StatusBean implements Serializable {
        private String code;
        private String message;
        private String new_token;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getNew_token() {
            return new_token;
        }

        public void setNew_token(String new_token) {
            this.new_token = new_token;
        }
    }
}
