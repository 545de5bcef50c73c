/*
 * Models a paged reply. It holds a StatusBean with code, message and new_token, two page fields,
 * and a list of DataBean records. Each DataBean carries an order id, a plate number, a store id
 * and seven numbered seal slots, each with a matching numbered picture slot. Many fields are typed
 * Object, so this class keeps whatever value it is given. Readers must check the runtime type
 * before casting. All classes here are plain getter and setter holders with no shared state and no
 * required call order.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class JieFengDetails implements Serializable {

    /**
     * This is null until set. Code that reads getStatus().getCode() must check for null first, or
     * it throws NullPointerException.
     */
    private StatusBean status;
    /**
     * Typed Object, this may hold a number, a string or null, depending on what was stored.
     * Casting it straight to Integer throws ClassCastException when it holds a String, so test
     * with instanceof first.
     */
    private Object page_no;
    private Object total_page;
    private List<DataBean> data;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public Object getPage_no() {
        return page_no;
    }

    public void setPage_no(Object page_no) {
        this.page_no = page_no;
    }

    public Object getTotal_page() {
        return total_page;
    }

    public void setTotal_page(Object total_page) {
        this.total_page = total_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Here code is a String, so compare it with equals. Using == only matches the same instance.
     */
    public static class StatusBean implements Serializable {

        private String code;
        private String message;
        /**
         * This is an Object like the page fields. Its value is returned exactly as stored, with no
         * conversion.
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

    /**
     * Each record has fourteen numbered slots and no method that walks them. Code that reads all
     * seven seals or pictures must name each getter.
     */
    public static class DataBean implements Serializable {

        private String orderId;
        /**
         * Only the first seal slot is a String, and slots 2 to 7 are Object. Code that treats all
         * seven alike can use String.valueOf. Note that String.valueOf turns a null slot into the
         * text "null", not an empty string.
         */
        private String sealNumber;
        private Object sealNumber2;
        private Object sealNumber3;
        private Object sealNumber4;
        private Object sealNumber5;
        private Object sealNumber6;
        private Object sealNumber7;
        private String plateNumber;
        private String takeStoreId;
        /**
         * Nothing in this class ties sealPictureN to sealNumberN. Any pairing depends on callers
         * using the same index on both.
         */
        private Object sealPicture1;
        private Object sealPicture2;
        private Object sealPicture3;
        private Object sealPicture4;
        private Object sealPicture5;
        private Object sealPicture6;
        private Object sealPicture7;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getSealNumber() {
            return sealNumber;
        }

        public void setSealNumber(String sealNumber) {
            this.sealNumber = sealNumber;
        }

        public Object getSealNumber2() {
            return sealNumber2;
        }

        public void setSealNumber2(Object sealNumber2) {
            this.sealNumber2 = sealNumber2;
        }

        public Object getSealNumber3() {
            return sealNumber3;
        }

        public void setSealNumber3(Object sealNumber3) {
            this.sealNumber3 = sealNumber3;
        }

        public Object getSealNumber4() {
            return sealNumber4;
        }

        public void setSealNumber4(Object sealNumber4) {
            this.sealNumber4 = sealNumber4;
        }

        public Object getSealNumber5() {
            return sealNumber5;
        }

        public void setSealNumber5(Object sealNumber5) {
            this.sealNumber5 = sealNumber5;
        }

        public Object getSealNumber6() {
            return sealNumber6;
        }

        public void setSealNumber6(Object sealNumber6) {
            this.sealNumber6 = sealNumber6;
        }

        public Object getSealNumber7() {
            return sealNumber7;
        }

        public void setSealNumber7(Object sealNumber7) {
            this.sealNumber7 = sealNumber7;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getTakeStoreId() {
            return takeStoreId;
        }

        public void setTakeStoreId(String takeStoreId) {
            this.takeStoreId = takeStoreId;
        }

        public Object getSealPicture1() {
            return sealPicture1;
        }

        public void setSealPicture1(Object sealPicture1) {
            this.sealPicture1 = sealPicture1;
        }

        public Object getSealPicture2() {
            return sealPicture2;
        }

        public void setSealPicture2(Object sealPicture2) {
            this.sealPicture2 = sealPicture2;
        }

        public Object getSealPicture3() {
            return sealPicture3;
        }

        public void setSealPicture3(Object sealPicture3) {
            this.sealPicture3 = sealPicture3;
        }

        public Object getSealPicture4() {
            return sealPicture4;
        }

        public void setSealPicture4(Object sealPicture4) {
            this.sealPicture4 = sealPicture4;
        }

        public Object getSealPicture5() {
            return sealPicture5;
        }

        public void setSealPicture5(Object sealPicture5) {
            this.sealPicture5 = sealPicture5;
        }

        public Object getSealPicture6() {
            return sealPicture6;
        }

        public void setSealPicture6(Object sealPicture6) {
            this.sealPicture6 = sealPicture6;
        }

        public Object getSealPicture7() {
            return sealPicture7;
        }

        public void setSealPicture7(Object sealPicture7) {
            this.sealPicture7 = sealPicture7;
        }
    }
}
