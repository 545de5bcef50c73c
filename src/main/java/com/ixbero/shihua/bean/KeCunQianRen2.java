/*
 * Holds one oil store's stock confirmation: the store name, its total remaining volume, a linkman
 * signature image reference and the per-oil volumes. All volumes are Strings. The store total is
 * stored apart from oil_type_list, and nothing here sums the list or checks that it matches
 * rest_volume.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客存签认明细：一个油库及其各油品客存量，附联系人签名图
 */
public class KeCunQianRen2 implements Serializable {
    private String store_name;
    private String rest_volume;
    /**
     * The signature is held as a String whose format this class does not interpret.
     */
    private String linkman_sign_img;
    private List<OilTypeListBean> oil_type_list;

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getRest_volume() {
        return rest_volume;
    }

    public void setRest_volume(String rest_volume) {
        this.rest_volume = rest_volume;
    }

    public String getLinkman_sign_img() {
        return linkman_sign_img;
    }

    public void setLinkman_sign_img(String linkman_sign_img) {
        this.linkman_sign_img = linkman_sign_img;
    }

    public List<OilTypeListBean> getOil_type_list() {
        return oil_type_list;
    }

    public void setOil_type_list(List<OilTypeListBean> oil_type_list) {
        this.oil_type_list = oil_type_list;
    }

    /**
     * Each per-oil entry has setters as well, so its lines can be built in code and serialized
     * together with the store.
     */
    public static class OilTypeListBean implements Serializable {
        private String oil_name;
        private String rest_volume;

        public String getOil_name() {
            return oil_name;
        }

        public void setOil_name(String oil_name) {
            this.oil_name = oil_name;
        }

        public String getRest_volume() {
            return rest_volume;
        }

        public void setRest_volume(String rest_volume) {
            this.rest_volume = rest_volume;
        }
    }
}
