/*
 * Wraps one DataBean of three lists: competitors, oil type rows and units. Only the oil type rows
 * have setters, so they are the only entries that can change after creation. Everything else reads
 * whatever was written at field level. Both price_type_list fields are List<Object>, so the reader
 * must cast each element, and for Java serialization each element must itself be serializable at
 * runtime.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 每日一报: competitors, oil types and branch units of the report form.
 */
public class DailyNewspaper implements Serializable {

    /**
     * Null until written at field level, since no setter exists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<CompetitorListBean> competitor_list;
        private List<OilTypeListBean> oil_type_list;
        private List<UnitListBean> unit_list;

        public List<CompetitorListBean> getCompetitor_list() {
            return competitor_list;
        }

        public List<OilTypeListBean> getOil_type_list() {
            return oil_type_list;
        }

        public List<UnitListBean> getUnit_list() {
            return unit_list;
        }

        public static class CompetitorListBean implements Serializable {
            private String competitor_id;
            private String competitor_name;
            /**
             * List<Object> gives no element type, so each element needs a cast. A wrong cast fails
             * with ClassCastException at the point of reading, not here.
             */
            private List<Object> price_type_list;

            public String getCompetitor_id() {
                return competitor_id;
            }

            public String getCompetitor_name() {
                return competitor_name;
            }

            public List<Object> getPrice_type_list() {
                return price_type_list;
            }
        }

        /**
         * Despite its name, each row carries unit and competitor ids and names as well as three
         * doubles. It repeats values that UnitListBean and CompetitorListBean also hold.
         */
        public static class OilTypeListBean implements Serializable {
            private String unit_id;
            private String unit_name;
            private String competitor_id;
            private String competitor_name;
            private List<Object> price_type_list;
            /**
             * Primitive doubles start at 0.0 and cannot be null. A row whose ccj, jnj or xsj was
             * never set therefore reads the same as one set to 0.0, and callers that need to tell
             * them apart must track this elsewhere.
             */
            private double ccj;
            private double jnj;
            private double xsj;

            public String getUnit_id() {
                return unit_id;
            }

            public void setUnit_id(String unit_id) {
                this.unit_id = unit_id;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }

            public String getCompetitor_id() {
                return competitor_id;
            }

            public void setCompetitor_id(String competitor_id) {
                this.competitor_id = competitor_id;
            }

            public String getCompetitor_name() {
                return competitor_name;
            }

            public void setCompetitor_name(String competitor_name) {
                this.competitor_name = competitor_name;
            }

            public List<Object> getPrice_type_list() {
                return price_type_list;
            }

            public void setPrice_type_list(List<Object> price_type_list) {
                this.price_type_list = price_type_list;
            }

            public double getCcj() {
                return ccj;
            }

            public void setCcj(double ccj) {
                this.ccj = ccj;
            }

            public double getJnj() {
                return jnj;
            }

            public void setJnj(double jnj) {
                this.jnj = jnj;
            }

            public double getXsj() {
                return xsj;
            }

            public void setXsj(double xsj) {
                this.xsj = xsj;
            }
        }

        /**
         * Read-only id and name pair with no setters, so its values arrive only through
         * field-level writes.
         */
        public static class UnitListBean implements Serializable {
            private String unit_id;
            private String unit_name;

            public String getUnit_id() {
                return unit_id;
            }

            public String getUnit_name() {
                return unit_name;
            }
        }
    }
}
