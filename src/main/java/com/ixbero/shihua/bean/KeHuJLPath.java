/*
 * Holds a list of managers, each with a name, an id and a unit name, all settable. Only the unit's
 * name is carried, not its id. Grouping or filtering managers by unit therefore has to compare
 * names, and two units sharing a name could not be told apart.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

public class KeHuJLPath implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String manager_name;
        private String manager_id;
        private String unit_name;

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }

        public String getManager_id() {
            return manager_id;
        }

        public void setManager_id(String manager_id) {
            this.manager_id = manager_id;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }
    }
}
