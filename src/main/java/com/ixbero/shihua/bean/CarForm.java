/*
 * Holds the option lists of one form inside a single DataBean. Each entry is an item_id and
 * item_name with a selected flag, and belong-flag entries add a nested company list. Selection
 * lives on the entry objects and the getters hand out the stored lists, so marking an entry
 * through one reference is seen by every holder of the same DataBean. All classes implement
 * Serializable, so selected state written with Java serialization comes back with it. Nothing is
 * initialised: lists read null and flags read false until set.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class CarForm implements Serializable {
    /**
     * Null until setData runs, so every read of a list must go through a null check on data first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Seven list fields, each null until its setter runs. The getters return the stored lists and
     * the setters keep the passed reference without copying.
     */
    public static class DataBean implements Serializable {
        private List<LoadingModeListBean> loading_mode_list;
        private List<BelongFlagListBean> belong_flag_list;
        private List<PumpListBean> pump_list;
        private List<CabinCountListBean> cabin_count_list;
        /**
         * Its element is CarForm.DataBean.TankerTypeListBean. That is a different class from the
         * one of the same simple name in BuyForm.DataBean, so imports must pick the nested type by
         * its outer names.
         */
        private List<TankerTypeListBean> tanker_type_list;
        private List<DeliveryOilTypeListBean> delivery_oil_type_list;
        private List<ManageTypeListBean> manage_type_list;

        public List<LoadingModeListBean> getLoading_mode_list() {
            return loading_mode_list;
        }

        public void setLoading_mode_list(List<LoadingModeListBean> loading_mode_list) {
            this.loading_mode_list = loading_mode_list;
        }

        public List<BelongFlagListBean> getBelong_flag_list() {
            return belong_flag_list;
        }

        public void setBelong_flag_list(List<BelongFlagListBean> belong_flag_list) {
            this.belong_flag_list = belong_flag_list;
        }

        public List<PumpListBean> getPump_list() {
            return pump_list;
        }

        public void setPump_list(List<PumpListBean> pump_list) {
            this.pump_list = pump_list;
        }

        public List<CabinCountListBean> getCabin_count_list() {
            return cabin_count_list;
        }

        public void setCabin_count_list(List<CabinCountListBean> cabin_count_list) {
            this.cabin_count_list = cabin_count_list;
        }

        public List<TankerTypeListBean> getTanker_type_list() {
            return tanker_type_list;
        }

        public void setTanker_type_list(List<TankerTypeListBean> tanker_type_list) {
            this.tanker_type_list = tanker_type_list;
        }

        public List<DeliveryOilTypeListBean> getDelivery_oil_type_list() {
            return delivery_oil_type_list;
        }

        public void setDelivery_oil_type_list(List<DeliveryOilTypeListBean> delivery_oil_type_list) {
            this.delivery_oil_type_list = delivery_oil_type_list;
        }

        public List<ManageTypeListBean> getManage_type_list() {
            return manage_type_list;
        }

        public void setManage_type_list(List<ManageTypeListBean> manage_type_list) {
            this.manage_type_list = manage_type_list;
        }

        /**
         * Unlike BuyForm's class of the same name, this one carries item_id, item_name and a
         * selected flag, like the other entry types here.
         */
        public static class TankerTypeListBean implements Serializable {
            private String item_id;
            /**
             * A primitive boolean, so it starts false and can never be null; an entry never given
             * a value reads as not selected.
             */
            private boolean selected;
            private String item_name;

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * Changes this entry in place. Since the list getter hands out the stored list, the
             * new flag is seen through every reference to that entry.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }
        }

        /**
         * Same three fields as the other entry types, but there is no shared interface for
         * item_id, item_name and selected. Code that handles several entry types must repeat
         * itself for each type or use reflection.
         */
        public static class DeliveryOilTypeListBean implements Serializable {
            private String item_id;
            private boolean selected;
            private String item_name;

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }
        }

        /**
         * Both values are Strings even where they look numeric, so arithmetic needs parsing first,
         * and nothing here checks the text.
         */
        public static class CabinCountListBean implements Serializable {
            private String item_id;
            private boolean selected;
            private String item_name;

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }
        }

        /**
         * Nothing in these classes keeps only one entry of a list selected. Every flag is
         * independent, so any single-choice behaviour has to be kept by the callers.
         */
        public static class LoadingModeListBean implements Serializable {
            private String item_id;
            private boolean selected;
            private String item_name;

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }
        }

        public static class PumpListBean implements Serializable {
            private String item_id;
            private boolean selected;
            private String item_name;

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }
        }

        /**
         * The only entry type here with a nested list: each entry carries its own company_list,
         * which may be null even when the entry itself is selected.
         */
        public static class BelongFlagListBean implements Serializable {
            private String item_id;
            private boolean selected;
            private String item_name;
            /**
             * Stored by reference, so replacing it through setCompany_list drops the old entries
             * for every holder of this entry.
             */
            private List<CompanyListBean> company_list;

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public List<CompanyListBean> getCompany_list() {
                return company_list;
            }

            public void setCompany_list(List<CompanyListBean> company_list) {
                this.company_list = company_list;
            }

            /**
             * A company is a name and id pair. company_id is a String, so matching a chosen
             * company must compare with equals.
             */
            public static class CompanyListBean implements Serializable {
                private String company_name;
                private String company_id;

                public String getCompany_name() {
                    return company_name;
                }

                public void setCompany_name(String company_name) {
                    this.company_name = company_name;
                }

                public String getCompany_id() {
                    return company_id;
                }

                public void setCompany_id(String company_id) {
                    this.company_id = company_id;
                }
            }
        }

        /**
         * Declares selected before item_id, unlike its siblings. Field order has no effect on the
         * getters or on default Java serialization, which matches fields by name.
         */
        public static class ManageTypeListBean implements Serializable {
            private boolean selected;
            private String item_id;
            private String item_name;

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }
        }
    }
}
