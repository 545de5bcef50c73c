/*
 * Holds a response made of a status object and a list of store entries, both typed with nested
 * classes of other beans in this package. The class only stores and returns them; no method reads
 * or checks their contents.
 */
package com.ixbero.shihua.bean;

import java.util.List;

public class UnitStoreListResponse {

    private DataBaseBean.StatusBean status;
    /**
     * Null until set; the getter returns the stored list itself, so changes made through it are
     * seen by every holder of this object.
     */
    private List<BuyForm.DataBean.OilTypeListBean.OilstoreListBean> oil_store_list;

    public DataBaseBean.StatusBean getStatus() {
        return status;
    }

    public void setStatus(DataBaseBean.StatusBean status) {
        this.status = status;
    }

    public List<BuyForm.DataBean.OilTypeListBean.OilstoreListBean> getOil_store_list() {
        return oil_store_list;
    }

    public void setOil_store_list(List<BuyForm.DataBean.OilTypeListBean.OilstoreListBean> oil_store_list) {
        this.oil_store_list = oil_store_list;
    }

    public static class StatusBean {
        /**
         * code : 0
         * message : 获取成功
         * new_token : null
         */

        private String code;
        private String message;
        /**
         * Typed Object so it can take any value, including the null shown in the sample above; a
         * caller must check its runtime type before casting.
         */
        private Object new_token;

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

        public Object getNew_token() {
            return new_token;
        }

        public void setNew_token(Object new_token) {
            this.new_token = new_token;
        }
    }
}
