/*
 * Groups a status part with two lists. One list holds stores, each with an id, a name and an
 * address. The other holds oil types, each with an id, a name, a volume range and several float
 * prices. There is no data wrapper, so the lists sit directly on the outer object. Every nested
 * type is Serializable, so an instance can go through Java serialization whole.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class QianZhiShenPiForm implements Serializable{

    /**
     * The lists start null until set, and getters return the stored list, not a copy. Callers must
     * null-check before iterating, and changes to a returned list alter this object.
     */
    private List<OilStoreListBean> oil_store_list;
    private List<OilTypeListBean> oil_type_list;
    private StatusBean status;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public List<OilStoreListBean> getOil_store_list() {
        return oil_store_list;
    }

    public void setOil_store_list(List<OilStoreListBean> oil_store_list) {
        this.oil_store_list = oil_store_list;
    }

    public List<OilTypeListBean> getOil_type_list() {
        return oil_type_list;
    }

    public void setOil_type_list(List<OilTypeListBean> oil_type_list) {
        this.oil_type_list = oil_type_list;
    }

    /**
     * This is not the same type as QianZhiShenPi.OilStoreListBean, which carries guess_distance
     * and up_amount instead of store_address, so the two cannot be assigned to each other.
     */
    public static class OilStoreListBean implements Serializable {
        private String store_id;
        private String store_name;
        private String store_address;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_address() {
            return store_address;
        }

        public void setStore_address(String store_address) {
            this.store_address = store_address;
        }
    }
    public static class OilTypeListBean implements Serializable {
        private String oil_item_id;
        private String oil_item_name;
        /**
         * The volume bounds are independent floats, and nothing here checks that buy_min_volume is
         * at most buy_max_volum. A pair such as 50 and 10 is stored as given, and unset bounds
         * read 0.0f.
         */
        private float buy_min_volume;
        /**
         * Its accessors keep the same spelling, getBuy_max_volum and setBuy_max_volum, and the
         * field name is also its name in the serialized form.
         */
        private float buy_max_volum;
        /**
         * Six price fields sit side by side with no rule linking them, so choosing which one
         * applies is left to the caller.
         */
        private float top_price;
        private float normal_price;
        private float branch_price;
        private float p_sale_price;
        private float p_office_price;
        private float p_manager_price;

        public String getOil_item_id() {
            return oil_item_id;
        }

        public void setOil_item_id(String oil_item_id) {
            this.oil_item_id = oil_item_id;
        }

        public String getOil_item_name() {
            return oil_item_name;
        }

        public void setOil_item_name(String oil_item_name) {
            this.oil_item_name = oil_item_name;
        }

        public float getBuy_min_volume() {
            return buy_min_volume;
        }

        public void setBuy_min_volume(float buy_min_volume) {
            this.buy_min_volume = buy_min_volume;
        }

        public float getBuy_max_volum() {
            return buy_max_volum;
        }

        public void setBuy_max_volum(float buy_max_volum) {
            this.buy_max_volum = buy_max_volum;
        }

        public float getTop_price() {
            return top_price;
        }

        public void setTop_price(float top_price) {
            this.top_price = top_price;
        }

        public float getNormal_price() {
            return normal_price;
        }

        public void setNormal_price(float normal_price) {
            this.normal_price = normal_price;
        }

        public float getBranch_price() {
            return branch_price;
        }

        public void setBranch_price(float branch_price) {
            this.branch_price = branch_price;
        }

        public float getP_sale_price() {
            return p_sale_price;
        }

        public void setP_sale_price(float p_sale_price) {
            this.p_sale_price = p_sale_price;
        }

        public float getP_office_price() {
            return p_office_price;
        }

        public void setP_office_price(float p_office_price) {
            this.p_office_price = p_office_price;
        }

        public float getP_manager_price() {
            return p_manager_price;
        }

        public void setP_manager_price(float p_manager_price) {
            this.p_manager_price = p_manager_price;
        }
    }
    /**
     * This is a third copy of the code, message and new_token shape. It must remain Serializable
     * because the status field holds it.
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
