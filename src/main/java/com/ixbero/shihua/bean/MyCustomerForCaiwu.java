package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * One customer of the bank pages' customer picker (MYCUSTOMERFORCAIWU).
 */
public class MyCustomerForCaiwu implements Serializable {

    private String customer_id;
    private String customer_name;

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }
}
