/*
 * Bundles one recharge entry as twelve Strings fixed at construction: business type, customer name
 * and two customer ids, amount, date and recharge type, the give_point_ values, the agreement flag
 * and a remark. There are no accessors, so values leave the object only through serialization or a
 * field-reading mapper, where field names become keys.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class JiaYouKaRechargeForm implements Serializable {

    private String business_type;
    private String customer_name;
    private String customer_id1;
    private String customer_id2;
    private String recharge_amount;
    private String recharge_date;
    private String recharge_type;
    private String give_point_qty;
    private String give_point_cost;
    private String give_point_iccard;
    private String is_sign_agreement;
    private String remark;

    /**
     * Parameters follow field order; customer_id1 and customer_id2 sit side by side and can be
     * swapped without any compile error. Nothing is validated.
     */
    public JiaYouKaRechargeForm(String business_type, String customer_name, String customer_id1, String customer_id2, String recharge_amount, String recharge_date, String recharge_type, String give_point_qty, String give_point_cost, String give_point_iccard, String is_sign_agreement, String remark) {
        this.business_type = business_type;
        this.customer_name = customer_name;
        this.customer_id1 = customer_id1;
        this.customer_id2 = customer_id2;
        this.recharge_amount = recharge_amount;
        this.recharge_date = recharge_date;
        this.recharge_type = recharge_type;
        this.give_point_qty = give_point_qty;
        this.give_point_cost = give_point_cost;
        this.give_point_iccard = give_point_iccard;
        this.is_sign_agreement = is_sign_agreement;
        this.remark = remark;
    }
}
