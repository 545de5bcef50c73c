/*
 * Holds one customer's name and id as strings, each read and written through a plain getter and
 * setter with no checks, so either may be null.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class CRMCustomerForm implements Serializable {
    private String customer_name;
    private String customer_id;

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }
}
