/*
 * Nested read-only tree of a track: a list of groups, each with a visit flag and its own list of
 * points. Nothing sorts or filters the points here, so their order is exactly the order in which
 * they were filled in.
 */
package com.ixbero.shihua.bean;
import java.io.Serializable;
import java.util.List;
/**
 * Recorded track of a manager or driver: per visit flag, the located points in time order.
 */
public class GetAmapPath implements Serializable {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public static class DataBean implements Serializable {
        private String visit_flag;
        private List<LocationsArrayBean> locations_array;
        public String getVisit_flag() { return visit_flag; }
        public List<LocationsArrayBean> getLocations_array() { return locations_array; }
        public static class LocationsArrayBean implements Serializable {
            /**
             * Coordinates and time stay strings; drawing on a map or comparing times needs parsing
             * first and a null check.
             */
            private String latitude, longitude, record_time, customer_name;
            public String getLatitude() { return latitude; }
            public String getLongitude() { return longitude; }
            public String getRecord_time() { return record_time; }
            public String getCustomer_name() { return customer_name; }
        }
    }
}
