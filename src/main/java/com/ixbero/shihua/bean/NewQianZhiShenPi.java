/*
 * One list row read through getters; its depot list nests as OilStoreListBean with only an id and
 * a name, a smaller shape than the depot entries of NewQianZhiShenPiForm, which add a distance and
 * coordinates. Every value is a String or a list and defaults to null.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One freight pre-approval record of a list page: customer, depots, approval state, address.
 */
public class NewQianZhiShenPi implements Serializable {

    private String order_id;
    private String customer_name;
    /**
     * Kept as the raw String; the class maps it to no label or state, so any comparison is by
     * exact text.
     */
    private String approve_state;
    private String buy_address;
    /**
     * Null when unset; a row may name several depots, kept in the order the list gives them.
     */
    private List<OilStoreListBean> oil_store_list;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    public String getBuy_address() {
        return buy_address;
    }

    public void setBuy_address(String buy_address) {
        this.buy_address = buy_address;
    }

    public List<OilStoreListBean> getOil_store_list() {
        return oil_store_list;
    }

    public void setOil_store_list(List<OilStoreListBean> oil_store_list) {
        this.oil_store_list = oil_store_list;
    }

    /**
     * Declared apart from the other OilStoreListBean classes in this package, so a value of one
     * cannot be assigned to another even though the fields overlap.
     */
    public static class OilStoreListBean implements Serializable {
        private String store_id;
        private String store_name;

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
    }
}
