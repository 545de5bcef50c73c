/*
 * Holds a response as a status block and a data block whose only content is a list of recommended
 * tanker entries. Each entry stores plate, type, driver, pump and cabin details, and adds a
 * selection flag kept on the entry itself. Every member is a plain getter or setter with no
 * checks. All classes implement Serializable, so the list and any non-null token object must also
 * be serializable for the graph to serialize.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class TiYouCarFrom implements Serializable {

    /**
     * Both start as null; reading the tanker list means checking data and then the list for null.
     */
    private StatusBean status;
    private DataBean data;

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

    public static class StatusBean implements Serializable {

        private String code;
        private String message;
        /**
         * Typed as Object here, unlike the String token in QianZhiShenPiFormDetail's status block,
         * so callers must check and cast its runtime type; Java serialization of this object fails
         * if a non-null value is not serializable.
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

    public static class DataBean implements Serializable {
        /**
         * Stored and returned by reference, so changing an entry, such as its selection flag,
         * changes the list held here.
         */
        private List<RecommendedTankerListBean> recommended_tanker_list;

        public List<RecommendedTankerListBean> getRecommended_tanker_list() {
            return recommended_tanker_list;
        }

        public void setRecommended_tanker_list(List<RecommendedTankerListBean> recommended_tanker_list) {
            this.recommended_tanker_list = recommended_tanker_list;
        }

        /**
         * Several values come in pairs, such as has_pump and has_pump_name, tanker_type and
         * tanker_type_name, and cabin_count and cabin_count_name; setting one never updates its
         * partner, so a caller changing one must set both.
         */
        public static class RecommendedTankerListBean implements Serializable {

            private String plate_number;
            private String tanker_type;
            private String driver_phone;
            private String driver_name;
            /**
             * cabin_count and associated_driver_count are ints, so an unset count reads as 0.
             */
            private int cabin_count;
            private String has_pump;
            private String cabin_count_name;
            private String tanker_type_name;
            private String has_pump_name;
            private String trans_company;
            private int associated_driver_count;
            private String driver_id;
            /**
             * Defaults to false and changes only through setSel, so each entry keeps its own
             * selected state; its accessors are isSel and setSel.
             */
            private boolean isSel;

            public boolean isSel() {
                return isSel;
            }

            public void setSel(boolean sel) {
                isSel = sel;
            }

            public String getDriver_name() {
                return driver_name;
            }

            public void setDriver_name(String driver_name) {
                this.driver_name = driver_name;
            }

            public String getDriver_id() {
                return driver_id;
            }

            public void setDriver_id(String driver_id) {
                this.driver_id = driver_id;
            }

            public String getTrans_company() {
                return trans_company;
            }

            public void setTrans_company(String trans_company) {
                this.trans_company = trans_company;
            }

            public String getTanker_type_name() {
                return tanker_type_name;
            }

            public void setTanker_type_name(String tanker_type_name) {
                this.tanker_type_name = tanker_type_name;
            }

            public String getHas_pump_name() {
                return has_pump_name;
            }

            public void setHas_pump_name(String has_pump_name) {
                this.has_pump_name = has_pump_name;
            }

            public int getAssociated_driver_count() {
                return associated_driver_count;
            }

            public void setAssociated_driver_count(int associated_driver_count) {
                this.associated_driver_count = associated_driver_count;
            }

            public String getPlate_number() {
                return plate_number;
            }

            public void setPlate_number(String plate_number) {
                this.plate_number = plate_number;
            }

            public String getTanker_type() {
                return tanker_type;
            }

            public void setTanker_type(String tanker_type) {
                this.tanker_type = tanker_type;
            }

            public String getDriver_phone() {
                return driver_phone;
            }

            public void setDriver_phone(String driver_phone) {
                this.driver_phone = driver_phone;
            }

            public int getCabin_count() {
                return cabin_count;
            }

            public void setCabin_count(int cabin_count) {
                this.cabin_count = cabin_count;
            }

            public String getHas_pump() {
                return has_pump;
            }

            public void setHas_pump(String has_pump) {
                this.has_pump = has_pump;
            }

            public String getCabin_count_name() {
                return cabin_count_name;
            }

            public void setCabin_count_name(String cabin_count_name) {
                this.cabin_count_name = cabin_count_name;
            }
        }
    }
}
