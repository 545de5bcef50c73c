/*
 * Serializable id and name pair with getters only. Nothing here assigns either field, so a new
 * instance reads null for both.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * 外勤拜访可选的客户
 */
public class BfCustomer implements Serializable {
    private String customer_id;
    private String customer_name;

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }
}
