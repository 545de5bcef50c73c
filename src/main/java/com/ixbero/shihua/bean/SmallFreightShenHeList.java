/*
 * One Serializable approval row: order, job and approve ids, a level, customer and manager data,
 * an address, a create time, an approval percentage and a list of stations each with a guessed
 * distance. Every field has a getter only, so the class is read-only here.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the station dispatch distance (站发运距) approvals at NEWYOUFEIORDERLIST.
 */
public class SmallFreightShenHeList implements Serializable {

    private String order_id;
    private String job_id;
    private String approve_id;
    /**
     * An int, so it reads 0 when never filled, unlike the string ids beside it.
     */
    private int level_id;
    private String customer_id;
    private String customer_name;
    private String customer_level;
    private String manager_name;
    private String buy_address;
    private String create_time;
    /**
     * An int with no range check here; it reads 0 when never filled.
     */
    private int approve_percent;
    /**
     * Null until filled; a caller iterating it needs a null guard.
     */
    private List<StationListBean> station_list;

    public String getOrder_id() {
        return order_id;
    }

    public String getJob_id() {
        return job_id;
    }

    public String getApprove_id() {
        return approve_id;
    }

    public int getLevel_id() {
        return level_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCustomer_level() {
        return customer_level;
    }

    public String getManager_name() {
        return manager_name;
    }

    public String getBuy_address() {
        return buy_address;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getApprove_percent() {
        return approve_percent;
    }

    public List<StationListBean> getStation_list() {
        return station_list;
    }

    public static class StationListBean implements Serializable {
        private String station_name;
        /**
         * A distance kept as a string; it must be parsed before any numeric use.
         */
        private String guess_distance;

        public String getStation_name() {
            return station_name;
        }

        public String getGuess_distance() {
            return guess_distance;
        }
    }
}
