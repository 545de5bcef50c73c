/*
 * A Serializable record of seven strings about one order, with a getter and setter for each field,
 * so a screen can fill it, read it back or pass it on through Java serialization. Every value is
 * kept as text exactly as given; no setter trims, checks or converts its input, and null is
 * accepted anywhere. Fields not yet set read null.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class QianZaiKeHuJianDangForm implements Serializable {
    private String order_id;
    private String accept_branch_name;
    private String customer_type_name;
    private String customer_name;
    private String create_user_name;
    /**
     * Stored as raw text; nothing here parses or checks the date format.
     */
    private String create_date;
    /**
     * A String flag with no range enforced; the setter accepts any value, including null.
     */
    private String bind_type;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getAccept_branch_name() {
        return accept_branch_name;
    }

    public void setAccept_branch_name(String accept_branch_name) {
        this.accept_branch_name = accept_branch_name;
    }

    public String getCustomer_type_name() {
        return customer_type_name;
    }

    public void setCustomer_type_name(String customer_type_name) {
        this.customer_type_name = customer_type_name;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCreate_user_name() {
        return create_user_name;
    }

    public void setCreate_user_name(String create_user_name) {
        this.create_user_name = create_user_name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getBind_type() {
        return bind_type;
    }

    public void setBind_type(String bind_type) {
        this.bind_type = bind_type;
    }
}
