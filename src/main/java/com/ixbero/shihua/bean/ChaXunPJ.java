/*
 * Holds one reply in two parts: a status block and a data block. The data block carries a detail
 * record, a manager record and four lists of scored items. Every value is kept as a String,
 * including flags, ids, times and scores, so any parsing to numbers, booleans or dates happens
 * only in callers. Each class is a plain holder: setters store the given reference and getters
 * hand back that same reference, with no validation or copying. Every nested class implements
 * Serializable, so the whole tree can go through Java serialization together.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both fields stay null until their setters run, so callers must null-check getStatus() and
 * getData() before reading nested values. Field names match the keys of the sample below letter
 * for letter, underscores included.
 */
public class ChaXunPJ implements Serializable{

    /**
     * status : {"code":"200","message":"xxx","new_token":"xxxxxxxxxxxxxxx"}
     * data : {"is_manager":"true","assess_detail":{"order_opinion":"xxx","oilstore_opinion":"xxx","manager_opinion":"xxx","driver_opinion":"xxx","anonymous":"true","assert_time":"1998-02-14 00:00:00","assert_id":"a1","order_id":"xxx"},"manager_detail":{"manager_id":"0","manager_phone":"0","manager_name":"xxx","pic_url":"ss.png","area_name":"北极点","manager_level":"五星饱","content":"天天翻六,太过嚣张"},"order_assess_list":[{"assess_id":"1","assess_description":"enen","assess_point":"77"},{"assess_id":"2","assess_description":"advad>>","assess_point":"66"}],"oilstore_assess_list":[{"assess_id":"1","assess_description":"enen","assess_point":"77"},{"assess_id":"2","assess_description":"advad>>","assess_point":"66"}],"manager_assess_list":[{"assess_id":"1","assess_description":"enen","assess_point":"77"},{"assess_id":"2","assess_description":"advad>>","assess_point":"66"}],"driver_assess_list":[{"assess_id":"1","assess_description":"enen","assess_point":"77"},{"assess_id":"2","assess_description":"advad>>","assess_point":"66"}]}
     */

    private StatusBean status;
    /**
     * Only setData assigns this field, so it is null on a freshly constructed object.
     */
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

    /**
     * code is kept as the String "200" in the sample, not an int, so a success check must compare
     * strings. For example, "200".equals(getCode()) also returns false rather than throwing when
     * code is null. The class is marked Serializable because the outer class holds it as a field;
     * a non-serializable value in that field would make serializing the outer object throw
     * NotSerializableException.
     */
    public static class StatusBean implements Serializable {
        /**
         * "code":"200",
         *     "message":"xxx",
         *     "new_token":"xxxxxxxxxxxxxxx"
         */

        private String code;
        private String message;
        /**
         * The underscore spelling is shared by the field, getNew_token and setNew_token, so
         * renaming one means renaming all three to keep them consistent.
         */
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
     * Groups the scored lists with the detail and manager records. The four list fields have
     * element classes with identical members but distinct types, so a List<OrderAssessListBean>
     * cannot be passed to setManager_assess_list. Code that treats all four lists alike has to be
     * written once per type or has to copy values across.
     */
    public static class DataBean implements Serializable {
        /**
         * is_manager : true
         * assess_detail : {"order_opinion":"xxx","oilstore_opinion":"xxx","manager_opinion":"xxx","driver_opinion":"xxx","anonymous":"true","assert_time":"1998-02-14 00:00:00","assert_id":"a1","order_id":"xxx"}
         * manager_detail : {"manager_id":"0","manager_phone":"0","manager_name":"xxx","pic_url":"ss.png","area_name":"北极点","manager_level":"五星饱","content":"天天翻六,太过嚣张"}
         * order_assess_list : [{"assess_id":"1","assess_description":"enen","assess_point":"77"},{"assess_id":"2","assess_description":"advad>>","assess_point":"66"}]
         * oilstore_assess_list : [{"assess_id":"1","assess_description":"enen","assess_point":"77"},{"assess_id":"2","assess_description":"advad>>","assess_point":"66"}]
         * manager_assess_list : [{"assess_id":"1","assess_description":"enen","assess_point":"77"},{"assess_id":"2","assess_description":"advad>>","assess_point":"66"}]
         * driver_assess_list : [{"assess_id":"1","assess_description":"enen","assess_point":"77"},{"assess_id":"2","assess_description":"advad>>","assess_point":"66"}]
         */

        private String is_manager;
        private AssessDetailBean assess_detail;
        private ManagerDetailBean manager_detail;
        /**
         * Each list starts null, and null and an empty list are different states here. The getter
         * returns whichever was last set, so loops need a null check first.
         */
        private List<OrderAssessListBean> order_assess_list;
        private List<ManagerAssessListBean> manager_assess_list;
        private List<DriverAssessListBean> driver_assess_list;
        private List<OilstoreAssessListBean> oilstore_assess_list;

        /**
         * Returns the stored list itself, so adding or removing items through the returned
         * reference changes this object too.
         */
        public List<OilstoreAssessListBean> getOilstore_assess_list() {
            return oilstore_assess_list;
        }

        public void setOilstore_assess_list(List<OilstoreAssessListBean> oilstore_assess_list) {
            this.oilstore_assess_list = oilstore_assess_list;
        }

        public ManagerDetailBean getManager_detail() {
            return manager_detail;
        }

        public void setManager_detail(ManagerDetailBean manager_detail) {
            this.manager_detail = manager_detail;
        }

        public AssessDetailBean getAssess_detail() {
            return assess_detail;
        }

        public void setAssess_detail(AssessDetailBean assess_detail) {
            this.assess_detail = assess_detail;
        }

        /**
         * Returns the raw String; the sample holds "true". Boolean.parseBoolean turns "true" in
         * any letter case into true, and every other value, null included, into false.
         */
        public String getIs_manager() {
            return is_manager;
        }

        public void setIs_manager(String is_manager) {
            this.is_manager = is_manager;
        }

        public List<OrderAssessListBean> getOrder_assess_list() {
            return order_assess_list;
        }

        public void setOrder_assess_list(List<OrderAssessListBean> order_assess_list) {
            this.order_assess_list = order_assess_list;
        }

        public List<ManagerAssessListBean> getManager_assess_list() {
            return manager_assess_list;
        }

        public void setManager_assess_list(List<ManagerAssessListBean> manager_assess_list) {
            this.manager_assess_list = manager_assess_list;
        }

        public List<DriverAssessListBean> getDriver_assess_list() {
            return driver_assess_list;
        }

        public void setDriver_assess_list(List<DriverAssessListBean> driver_assess_list) {
            this.driver_assess_list = driver_assess_list;
        }



        /**
         * A single record whose four opinion fields pair by name with the four lists on DataBean
         * (order, oilstore, manager, driver). The time is held as text. The sample value fits the
         * pattern yyyy-MM-dd HH:mm:ss, and no conversion to a date type happens here.
         */
        public static class AssessDetailBean implements Serializable {
            /**
             * order_opinion : xxx
             * oilstore_opinion : xxx
             * manager_opinion : xxx
             * driver_opinion : xxx
             * anonymous : true
             * assert_time : 1998-02-14 00:00:00
             * assert_id : a1
             * order_id : xxx
             */

            private String order_opinion;
            private String oilstore_opinion;
            private String manager_opinion;
            private String driver_opinion;
            /**
             * anonymous is a String, like is_manager, so "true" must be turned into a boolean by
             * the caller. Under Boolean.parseBoolean, null or any other text reads as false.
             */
            private String anonymous;
            private String assert_time;
            /**
             * This field is spelled assert_id, while the list items use assess_id; they are
             * separate keys and neither is mapped to the other.
             */
            private String assert_id;
            private String order_id;

            public String getOilstore_opinion() {
                return oilstore_opinion;
            }

            public void setOilstore_opinion(String oilstore_opinion) {
                this.oilstore_opinion = oilstore_opinion;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getAssert_id() {
                return assert_id;
            }

            public void setAssert_id(String assert_id) {
                this.assert_id = assert_id;
            }

            public String getAssert_time() {
                return assert_time;
            }

            public void setAssert_time(String assert_time) {
                this.assert_time = assert_time;
            }

            public String getOrder_opinion() {
                return order_opinion;
            }

            public void setOrder_opinion(String order_opinion) {
                this.order_opinion = order_opinion;
            }

            public String getManager_opinion() {
                return manager_opinion;
            }

            public void setManager_opinion(String manager_opinion) {
                this.manager_opinion = manager_opinion;
            }

            public String getDriver_opinion() {
                return driver_opinion;
            }

            public void setDriver_opinion(String driver_opinion) {
                this.driver_opinion = driver_opinion;
            }

            public String getAnonymous() {
                return anonymous;
            }

            public void setAnonymous(String anonymous) {
                this.anonymous = anonymous;
            }
        }

        /**
         * All seven values are Strings, ids and phone included, which keeps leading zeros: a phone
         * of "0123" stays four characters, while an int would give 123. The sample pic_url
         * "ss.png" is a bare file name, so this class does not guarantee a full URL.
         */
        public static class ManagerDetailBean implements Serializable {
            /**
             * manager_id : 0
             * manager_phone : 0
             * manager_name : xxx
             * pic_url : ss.png
             * area_name : 北极点
             * manager_level : 五星饱
             * content : 天天翻六,太过嚣张
             */

            private String manager_id;
            private String manager_phone;
            private String manager_name;
            private String pic_url;
            private String area_name;
            private String manager_level;
            private String content;

            public String getManager_phone() {
                return manager_phone;
            }

            public void setManager_phone(String manager_phone) {
                this.manager_phone = manager_phone;
            }

            public String getManager_id() {
                return manager_id;
            }

            public void setManager_id(String manager_id) {
                this.manager_id = manager_id;
            }

            public String getManager_name() {
                return manager_name;
            }

            public void setManager_name(String manager_name) {
                this.manager_name = manager_name;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public String getManager_level() {
                return manager_level;
            }

            public void setManager_level(String manager_level) {
                this.manager_level = manager_level;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Item type for order_assess_list. Its three members match the other three list item
         * classes exactly, but a change to one class is not mirrored in the others.
         */
        public static class OrderAssessListBean implements Serializable {
            /**
             * assess_id : 1
             * assess_description : enen
             * assess_point : 77
             */

            private String assess_id;
            private String assess_description;
            /**
             * assess_point is a String ("77" in the sample). Integer.parseInt("77") gives 77, but
             * a null or non-numeric value makes parseInt throw NumberFormatException, so callers
             * that sum or compare scores need to guard against it.
             */
            private String assess_point;

            public String getAssess_id() {
                return assess_id;
            }

            public void setAssess_id(String assess_id) {
                this.assess_id = assess_id;
            }

            public String getAssess_description() {
                return assess_description;
            }

            public void setAssess_description(String assess_description) {
                this.assess_description = assess_description;
            }

            public String getAssess_point() {
                return assess_point;
            }

            public void setAssess_point(String assess_point) {
                this.assess_point = assess_point;
            }
        }

        /**
         * Same three String members as OrderAssessListBean but a separate type; in this file only
         * manager_assess_list refers to it.
         */
        public static class ManagerAssessListBean implements Serializable {
            /**
             * assess_id : 1
             * assess_description : enen
             * assess_point : 77
             */

            private String assess_id;
            private String assess_description;
            private String assess_point;

            public String getAssess_id() {
                return assess_id;
            }

            public void setAssess_id(String assess_id) {
                this.assess_id = assess_id;
            }

            public String getAssess_description() {
                return assess_description;
            }

            public void setAssess_description(String assess_description) {
                this.assess_description = assess_description;
            }

            public String getAssess_point() {
                return assess_point;
            }

            public void setAssess_point(String assess_point) {
                this.assess_point = assess_point;
            }
        }

        /**
         * Same three String members as OrderAssessListBean but a separate type; in this file only
         * driver_assess_list refers to it.
         */
        public static class DriverAssessListBean implements Serializable {
            /**
             * assess_id : 1
             * assess_description : enen
             * assess_point : 77
             */

            private String assess_id;
            private String assess_description;
            private String assess_point;

            public String getAssess_id() {
                return assess_id;
            }

            public void setAssess_id(String assess_id) {
                this.assess_id = assess_id;
            }

            public String getAssess_description() {
                return assess_description;
            }

            public void setAssess_description(String assess_description) {
                this.assess_description = assess_description;
            }

            public String getAssess_point() {
                return assess_point;
            }

            public void setAssess_point(String assess_point) {
                this.assess_point = assess_point;
            }
        }

        /**
         * Same three String members as OrderAssessListBean but a separate type; in this file only
         * oilstore_assess_list refers to it.
         */
        public static class OilstoreAssessListBean implements Serializable {
            /**
             * assess_id : 1
             * assess_description : enen
             * assess_point : 77
             */

            private String assess_id;
            private String assess_description;
            private String assess_point;

            public String getAssess_id() {
                return assess_id;
            }

            public void setAssess_id(String assess_id) {
                this.assess_id = assess_id;
            }

            public String getAssess_description() {
                return assess_description;
            }

            public void setAssess_description(String assess_description) {
                this.assess_description = assess_description;
            }

            public String getAssess_point() {
                return assess_point;
            }

            public void setAssess_point(String assess_point) {
                this.assess_point = assess_point;
            }
        }
    }
}
