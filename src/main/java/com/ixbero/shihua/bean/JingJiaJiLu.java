/*
 * Holds the status block, the current price as an int, the bidder count as text, and the list of
 * bids. The current price is numeric while each bid's price is a String, so comparing a bid with
 * cur_price needs parsing first.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Bid records of one bidding item: current price, number of bidders and the bids, newest first.
 */
public class JingJiaJiLu implements Serializable {

    private BaseBean.StatusBean status;
    /**
     * This is an int field, so a missing value reads as 0 rather than null.
     */
    private int cur_price;
    /**
     * person_num is text, and nothing here ties it to the size of the data list.
     */
    private String person_num;
    private List<DataBean> data;

    public BaseBean.StatusBean getStatus() {
        return status;
    }

    public int getCur_price() {
        return cur_price;
    }

    public String getPerson_num() {
        return person_num;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String auction_date;
        private String customer_id;
        private String customer_name;
        private String linkman_id;
        private String price;

        public String getAuction_date() {
            return auction_date;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getLinkman_id() {
            return linkman_id;
        }

        public String getPrice() {
            return price;
        }
    }
}
