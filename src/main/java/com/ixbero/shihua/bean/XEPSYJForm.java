/*
 * One row of a small-freight form list: order id, customer, approval state, purchase address and
 * the stations tied to the form. It carries only these summary fields. The full form, with
 * coordinates, images and companies, is XEPSYJDetailForm, which has its own station type. Setters
 * on every field let list code build or adjust rows.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One small-freight form of a list page: customer, stations, approval state, address.
 */
public class XEPSYJForm implements Serializable {

    private String order_id;
    private String customer_name;
    /**
     * The approval state is plain text, not an enum, so any value is accepted and comparisons are
     * string matches.
     */
    private String approve_state;
    private String buy_address;
    private List<StationListBean> station_list;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getApprove_state() {
        return approve_state;
    }

    public void setApprove_state(String approve_state) {
        this.approve_state = approve_state;
    }

    public String getBuy_address() {
        return buy_address;
    }

    public void setBuy_address(String buy_address) {
        this.buy_address = buy_address;
    }

    public List<StationListBean> getStation_list() {
        return station_list;
    }

    public void setStation_list(List<StationListBean> station_list) {
        this.station_list = station_list;
    }

    /**
     * A lighter station entry than the detail form's: id and name only, with no distance.
     */
    public static class StationListBean implements Serializable {
        private String station_id;
        private String station_name;

        public String getStation_id() {
            return station_id;
        }

        public void setStation_id(String station_id) {
            this.station_id = station_id;
        }

        public String getStation_name() {
            return station_name;
        }

        public void setStation_name(String station_name) {
            this.station_name = station_name;
        }
    }
}
