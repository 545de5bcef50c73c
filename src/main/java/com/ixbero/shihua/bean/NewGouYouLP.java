/*
 * Holds one order's customer, purchase, payment, referral, discount, score and transport fields as
 * plain strings. Four constructors fill them by position. Each constructor assigns the same
 * seventeen leading fields in the same order, then a different set of extras. Any field the chosen
 * constructor does not assign stays null, except is_retail_wholesale, which starts as "0". Nothing
 * here parses, checks or derives a value, so prices, volumes and amounts keep whatever text the
 * caller passed. Getters and setters cover only part of the fields, and the rest can be set only
 * through a constructor.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

/**
 * Because this class declares constructors, Java adds no no-argument constructor, so every
 * instance comes from one of the four below. All four take only String arguments.
 */
public class NewGouYouLP implements Serializable {
      /**
       * The fields from customer_id through remark are the seventeen that every constructor
       * assigns, in this declared order and as its first seventeen parameters.
       */
      private String customer_id;
      private String manager_id;
      private String contact_tel;
      private String accept_branch;
      private String buy_oil_type;
      private String buy_volume;
      private String buy_store_id;
      private String sale_price;
      private String oil_price;
      private String total_amount;
      private String pay_mode;
      private String pay_company;
      private String pay_account;
      private String invoice_type;
      private String referee_id;
      private String referee_unit;
      private String remark;
      /**
       * coupon_id, discount_amount and discount_price are assigned only by the fourth constructor.
       * Otherwise they stay null until their setters are called.
       */
      private String coupon_id;
      private String discount_amount;
      private String discount_price;
      /**
       * buy_address and trans_company are assigned only by the second constructor. The fourth
       * constructor takes the most arguments, yet it leaves both null, so only their setters can
       * fill them there.
       */
      private String buy_address;
      private String trans_company;
      /**
       * The three transcost_ discount fields are assigned only by the fourth constructor, and this
       * class has no getter or setter for them.
       */
      private String transcost_coupon_id;
      private String transcost_discount_amount;
      private String transcost_discount_price;

      /**
       * Starts as "0", and no constructor assigns it, so it changes only through
       * setIs_retail_wholesale. An instance built by any constructor reports "0" until that setter
       * runs.
       */
      private String is_retail_wholesale = "0";

      public String getBuy_address() {
            return buy_address;
      }

      public void setBuy_address(String buy_address) {
            this.buy_address = buy_address;
      }

      /**
       * Sets only the seventeen shared fields and leaves every other field null. Every parameter
       * is a String, so two swapped arguments still compile and land in the wrong fields, for
       * example sale_price and oil_price, which sit side by side.
       */
      public NewGouYouLP(String customer_id, String manager_id, String contact_tel,
                         String accept_branch, String buy_oil_type, String buy_volume,
                         String buy_store_id, String sale_price, String oil_price,
                         String total_amount, String pay_mode, String pay_company, String pay_account,
                         String invoice_type, String referee_id, String referee_unit,
                         String remark) {

            this.customer_id = customer_id;
            this.manager_id = manager_id;
            this.contact_tel = contact_tel;
            this.accept_branch = accept_branch;
            this.buy_oil_type = buy_oil_type;
            this.buy_volume = buy_volume;
            this.buy_store_id = buy_store_id;
            this.sale_price = sale_price;
            this.oil_price = oil_price;
            this.total_amount = total_amount;
            this.pay_mode = pay_mode;
            this.pay_company = pay_company;
            this.pay_account = pay_account;
            this.invoice_type = invoice_type;
            this.referee_id = referee_id;
            this.referee_unit = referee_unit;
            this.remark = remark;
      }

      /**
       * Takes nineteen arguments: the shared seventeen, then buy_address and trans_company. The
       * coupon, transcost, score and promotion fields stay null.
       */
      public NewGouYouLP(String customer_id, String manager_id, String contact_tel,
                         String accept_branch, String buy_oil_type, String buy_volume,
                         String buy_store_id, String sale_price, String oil_price,
                         String total_amount, String pay_mode, String pay_company,
                         String pay_account,
                         String invoice_type, String referee_id, String referee_unit,
                         String remark, String buy_address, String trans_company) {

            this.customer_id = customer_id;
            this.manager_id = manager_id;
            this.contact_tel = contact_tel;
            this.accept_branch = accept_branch;
            this.buy_oil_type = buy_oil_type;
            this.buy_volume = buy_volume;
            this.buy_store_id = buy_store_id;
            this.sale_price = sale_price;
            this.oil_price = oil_price;
            this.total_amount = total_amount;
            this.pay_mode = pay_mode;
            this.pay_company = pay_company;
            this.pay_account = pay_account;
            this.invoice_type = invoice_type;
            this.referee_id = referee_id;
            this.referee_unit = referee_unit;
            this.remark = remark;
            this.buy_address = buy_address;
            this.trans_company = trans_company;
      }

      /**
       * These seven fields are assigned only by the third and fourth constructors, each in this
       * declared order as its last seven parameters. This class has no accessors for them.
       */
      private String use_score;
      private String score_discount_amount;
      private String score_discount_price;
      private String promotion_id;
      private String is_forced_order;
      private String transcost_orderid;
      private String lowest_price_id;

      /**
       * Takes twenty-four arguments: the shared seventeen, then the seven fields declared just
       * above, from use_score to lowest_price_id. The coupon, transcost discount, address and
       * transport fields stay null. The overloads differ only in argument count (17, 19, 24 and
       * 30), and that count is how Java picks among them.
       */
      public NewGouYouLP(String customer_id, String manager_id, String contact_tel,
                         String accept_branch, String buy_oil_type, String buy_volume,
                         String buy_store_id, String sale_price, String oil_price,
                         String total_amount, String pay_mode, String pay_company, String pay_account,
                         String invoice_type, String referee_id, String referee_unit,
                         String remark, String use_score, String score_discount_amount,
                         String score_discount_price, String promotion_id, String is_forced_order,
                         String transcost_orderid, String lowest_price_id) {

            this.customer_id = customer_id;
            this.manager_id = manager_id;
            this.contact_tel = contact_tel;
            this.accept_branch = accept_branch;
            this.buy_oil_type = buy_oil_type;
            this.buy_volume = buy_volume;
            this.buy_store_id = buy_store_id;
            this.sale_price = sale_price;
            this.oil_price = oil_price;
            this.total_amount = total_amount;
            this.pay_mode = pay_mode;
            this.pay_company = pay_company;
            this.pay_account = pay_account;
            this.invoice_type = invoice_type;
            this.referee_id = referee_id;
            this.referee_unit = referee_unit;
            this.remark = remark;
            this.use_score = use_score;
            this.score_discount_amount = score_discount_amount;
            this.score_discount_price = score_discount_price;
            this.promotion_id = promotion_id;
            this.is_forced_order = is_forced_order;
            this.transcost_orderid = transcost_orderid;
            this.lowest_price_id = lowest_price_id;
      }

      /**
       * Takes thirty arguments: the shared seventeen, then the three coupon fields, the three
       * transcost discount fields and the seven fields from use_score to lowest_price_id. It
       * leaves buy_address and trans_company null.
       */
      public NewGouYouLP(String customer_id, String manager_id, String contact_tel,
                         String accept_branch, String buy_oil_type, String buy_volume,
                         String buy_store_id, String sale_price, String oil_price,
                         String total_amount, String pay_mode, String pay_company, String pay_account,
                         String invoice_type, String referee_id, String referee_unit,
                         String remark, String coupon_id, String discount_amount,
                         String discount_price, String transcost_coupon_id, String transcost_discount_amount,
                         String transcost_discount_price, String use_score, String score_discount_amount,
                         String score_discount_price, String promotion_id, String is_forced_order,
                         String transcost_orderid, String lowest_price_id) {

            this.customer_id = customer_id;
            this.manager_id = manager_id;
            this.contact_tel = contact_tel;
            this.accept_branch = accept_branch;
            this.buy_oil_type = buy_oil_type;
            this.buy_volume = buy_volume;
            this.buy_store_id = buy_store_id;
            this.sale_price = sale_price;
            this.oil_price = oil_price;
            this.total_amount = total_amount;
            this.pay_mode = pay_mode;
            this.pay_company = pay_company;
            this.pay_account = pay_account;
            this.invoice_type = invoice_type;
            this.referee_id = referee_id;
            this.referee_unit = referee_unit;
            this.remark = remark;
            this.coupon_id = coupon_id;
            this.discount_amount = discount_amount;
            this.discount_price = discount_price;
            this.transcost_coupon_id = transcost_coupon_id;
            this.transcost_discount_amount = transcost_discount_amount;
            this.transcost_discount_price = transcost_discount_price;
            this.use_score = use_score;
            this.score_discount_amount = score_discount_amount;
            this.score_discount_price = score_discount_price;
            this.promotion_id = promotion_id;
            this.is_forced_order = is_forced_order;
            this.transcost_orderid = transcost_orderid;
            this.lowest_price_id = lowest_price_id;
      }

      public String getTrans_company() {
            return trans_company;
      }

      public void setTrans_company(String trans_company) {
            this.trans_company = trans_company;
      }

      /**
       * Returns "0" unless the setter has been called, because no constructor assigns this field.
       */
      public String getIs_retail_wholesale() {
            return is_retail_wholesale;
      }

      public void setIs_retail_wholesale(String is_retail_wholesale) {
            this.is_retail_wholesale = is_retail_wholesale;
      }

      /**
       * This getter and setter, and those below, hand back or store the raw string without
       * conversion or validation. Null, empty or non-numeric text is kept exactly as given.
       */
      public String getSale_price() {
            return sale_price;
      }

      public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
      }

      public String getCoupon_id() {
            return coupon_id;
      }

      public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
      }

      public String getDiscount_amount() {
            return discount_amount;
      }

      public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
      }

      public String getDiscount_price() {
            return discount_price;
      }

      public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
      }

      public String getCustomer_id() {
            return customer_id;
      }

      public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
      }

      public String getManager_id() {
            return manager_id;
      }

      public void setManager_id(String manager_id) {
            this.manager_id = manager_id;
      }

      public String getContact_tel() {
            return contact_tel;
      }

      public void setContact_tel(String contact_tel) {
            this.contact_tel = contact_tel;
      }

      public String getAccept_branch() {
            return accept_branch;
      }

      public void setAccept_branch(String accept_branch) {
            this.accept_branch = accept_branch;
      }

      public String getBuy_oil_type() {
            return buy_oil_type;
      }

      public void setBuy_oil_type(String buy_oil_type) {
            this.buy_oil_type = buy_oil_type;
      }

      public String getBuy_volume() {
            return buy_volume;
      }

      public void setBuy_volume(String buy_volume) {
            this.buy_volume = buy_volume;
      }

      public String getBuy_store_id() {
            return buy_store_id;
      }

      public void setBuy_store_id(String buy_store_id) {
            this.buy_store_id = buy_store_id;
      }

      public String getOil_price() {
            return oil_price;
      }

      public void setOil_price(String oil_price) {
            this.oil_price = oil_price;
      }

      /**
       * total_amount is stored as passed and is never computed from sale_price, oil_price,
       * buy_volume or any discount in this class. A caller that changes one of those values must
       * update it separately.
       */
      public String getTotal_amount() {
            return total_amount;
      }

      public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
      }

      public String getPay_mode() {
            return pay_mode;
      }

      public void setPay_mode(String pay_mode) {
            this.pay_mode = pay_mode;
      }

      public String getPay_company() {
            return pay_company;
      }

      public void setPay_company(String pay_company) {
            this.pay_company = pay_company;
      }

      public String getPay_account() {
            return pay_account;
      }

      public void setPay_account(String pay_account) {
            this.pay_account = pay_account;
      }

      public String getInvoice_type() {
            return invoice_type;
      }

      public void setInvoice_type(String invoice_type) {
            this.invoice_type = invoice_type;
      }

      public String getReferee_id() {
            return referee_id;
      }

      public void setReferee_id(String referee_id) {
            this.referee_id = referee_id;
      }

      public String getReferee_unit() {
            return referee_unit;
      }

      public void setReferee_unit(String referee_unit) {
            this.referee_unit = referee_unit;
      }

      public String getRemark() {
            return remark;
      }

      public void setRemark(String remark) {
            this.remark = remark;
      }
}
