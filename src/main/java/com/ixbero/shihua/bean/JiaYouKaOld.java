/*
 * Wraps one data object holding three option lists for the fuel card forms. The item classes form
 * a chain: PerferTypeListBean has an id and a name, ConsumeTypeListBean adds the selected flag,
 * and OilTypeListBean inherits both. As a result, consume and oil items can be marked while
 * discount items cannot.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Base data of the fuel card application forms (JIAYOUKABASEDATA): consume types, oil types and
 * discount forms to pick from. selected only marks the chip picked on screen.
 */
public class JiaYouKaOld implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ConsumeTypeListBean> consume_type_list;
        private List<OilTypeListBean> oil_type_list;
        private List<PerferTypeListBean> perfer_type_list;

        public List<ConsumeTypeListBean> getConsume_type_list() {
            return consume_type_list;
        }

        public List<OilTypeListBean> getOil_type_list() {
            return oil_type_list;
        }

        public List<PerferTypeListBean> getPerfer_type_list() {
            return perfer_type_list;
        }

        /**
         * selected is a plain non-transient field, so it defaults to false and travels with the
         * item when it is serialized.
         */
        public static class ConsumeTypeListBean extends PerferTypeListBean {
            private boolean selected;

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * Adds nothing, but because it is a ConsumeTypeListBean, an oil item can be passed
         * wherever a consume item is expected.
         */
        public static class OilTypeListBean extends ConsumeTypeListBean {
        }

        public static class PerferTypeListBean implements Serializable {
            private String item_id;
            private String item_name;

            public String getItem_id() {
                return item_id;
            }

            public String getItem_name() {
                return item_name;
            }
        }
    }
}
