/*
 * Groups two parts. A status part holds a code, a message and a token string. A data part holds,
 * for one order, up to seven seal numbers, seven seal pictures and a list of image strings. Every
 * value is stored and returned as given, and both nested classes are Serializable, so an instance
 * with both parts set can be written whole by Java serialization.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class QianFengDetails implements Serializable {

    /**
     * Both parts start as null and nothing here creates them, so readers must check data and
     * status before calling into them.
     */
    private DataBean data;
    private StatusBean status;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
    /**
     * This has the same three fields as the StatusBean classes nested in QianRenImg and
     * QianZhiShenPiForm. Each one is a separate type, though, so one cannot be assigned to another
     * without copying field by field.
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
    /**
     * This must stay Serializable because the outer class holds it in a field. Otherwise,
     * serializing an outer instance whose data is set throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String order_id;
        /**
         * The seal slots are separate fields, not an array. The first number has no suffix, while
         * numbers 2 to 7 and pictures 1 to 7 are numbered. Code that walks the slots by index must
         * therefore map number slot 1 to seal_number but picture slot 1 to seal_picture1.
         */
        private String seal_number;
        private String seal_number2;
        private String seal_number3;
        private String seal_picture1;
        private String seal_picture2;
        private String seal_picture3;
        private String seal_number4;
        private String seal_number5;
        private String seal_number6;
        private String seal_picture4;
        private String seal_picture5;
        private String seal_picture6;
        /**
         * getImgs hands back the stored list itself, not a copy, so changes a caller makes to it
         * alter this bean. The list serializes only if its concrete type is serializable.
         */
        private List<String> imgs;
        private String seal_number7;

        /**
         * These accessors come before the seal_picture7 field they use. Java allows a field to be
         * declared anywhere in the class body, so the order has no effect.
         */
        public String getSeal_picture7() {
            return seal_picture7;
        }

        public void setSeal_picture7(String seal_picture7) {
            this.seal_picture7 = seal_picture7;
        }

        private String seal_picture7;

        public String getSeal_number7() {
            return seal_number7;
        }

        public void setSeal_number7(String seal_number7) {
            this.seal_number7 = seal_number7;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getSeal_number() {
            return seal_number;
        }

        public void setSeal_number(String seal_number) {
            this.seal_number = seal_number;
        }

        public String getSeal_number2() {
            return seal_number2;
        }

        public void setSeal_number2(String seal_number2) {
            this.seal_number2 = seal_number2;
        }

        public String getSeal_number3() {
            return seal_number3;
        }

        public void setSeal_number3(String seal_number3) {
            this.seal_number3 = seal_number3;
        }

        public String getSeal_number4() {
            return seal_number4;
        }

        public void setSeal_number4(String seal_number4) {
            this.seal_number4 = seal_number4;
        }

        public String getSeal_number5() {
            return seal_number5;
        }

        public void setSeal_number5(String seal_number5) {
            this.seal_number5 = seal_number5;
        }

        public String getSeal_number6() {
            return seal_number6;
        }

        public void setSeal_number6(String seal_number6) {
            this.seal_number6 = seal_number6;
        }

        public String getSeal_picture1() {
            return seal_picture1;
        }

        public void setSeal_picture1(String seal_picture1) {
            this.seal_picture1 = seal_picture1;
        }

        public String getSeal_picture2() {
            return seal_picture2;
        }

        public void setSeal_picture2(String seal_picture2) {
            this.seal_picture2 = seal_picture2;
        }

        public String getSeal_picture3() {
            return seal_picture3;
        }

        public void setSeal_picture3(String seal_picture3) {
            this.seal_picture3 = seal_picture3;
        }

        public String getSeal_picture4() {
            return seal_picture4;
        }

        public void setSeal_picture4(String seal_picture4) {
            this.seal_picture4 = seal_picture4;
        }

        public String getSeal_picture5() {
            return seal_picture5;
        }

        public void setSeal_picture5(String seal_picture5) {
            this.seal_picture5 = seal_picture5;
        }

        public String getSeal_picture6() {
            return seal_picture6;
        }

        public void setSeal_picture6(String seal_picture6) {
            this.seal_picture6 = seal_picture6;
        }


    }
}
