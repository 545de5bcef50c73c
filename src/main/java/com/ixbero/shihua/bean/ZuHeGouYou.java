/*
 * A serializable order record: a flat set of String fields for goods, buyer, branch, volume,
 * prices, payment, invoice and referee, plus a list of ItemBean order lines. Either constructor
 * fills the flat fields in one call; the longer one also sets buy_address. The item list is
 * attached afterwards with setItem. Every value is a String, including prices, amounts and shares,
 * so any formatting or arithmetic happens before construction, and nothing here checks that
 * total_amount agrees with the lines.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so adding or removing a field changes the computed one and
 * stops older serialized forms from being read back.
 */
public class ZuHeGouYou implements Serializable {

    /**
     * goods_id : xxx
     * buy_order_type : x
     * buy_mode : x
     * customer_id : xxxxxxxxxxxxxxxxxx
     * manager_id : xxxxxxxxxxxxxxxxxx
     * contact_tel : x
     * accept_branch : x
     * buy_oil_type : xxxxx
     * buy_volume : xxxxx
     * buy_store_id : xxxxxxxxxxxxxxxxxx
     * oil_price : xxxxx
     * sale_price : x
     * total_amount : x
     * pay_mode : x
     * pay_company : xxxxxxxxxxxxx
     * pay_account : xxxxxxxxxxxxxxx
     * invoice_type : x
     * referee_id : xx
     * referee_unit : xxxxxxxxxxxxxxxxxxxxxxxxx
     * remark : xxxxxxxxxxxxxxxxxxxx
     */

    private String goods_id;
    private String buy_order_type;
    private String buy_mode;
    private String customer_id;
    private String manager_id;
    private String contact_tel;
    private String accept_branch;
    private String buy_oil_type;
    private String buy_volume;
    /**
     * The top-level buy_share is separate from each ItemBean's buy_share; setting one never
     * changes the other.
     */
    private String buy_share;
    private String buy_store_id;
    private String oil_price;
    private String sale_price;
    private String total_amount;
    private String pay_mode;
    private String pay_company;
    private String pay_account;
    private String invoice_type;
    private String referee_id;
    private String referee_unit;
    private String remark;
    /**
     * item : [{"goods_type":"1","goods_id":"xxxx","buy_share":"1","goods_price":"xxxx","goods_amount":"xxxxxxxxx"}]
     */

    private List<ItemBean> item;
    /**
     * Only the longer constructor sets this field; the shorter constructor leaves it null.
     */
    private String buy_address;

    /**
     * These accessors sit apart from the rest but behave the same way, storing and returning the
     * String unchanged.
     */
    public String getBuy_share() {
        return buy_share;
    }

    public void setBuy_share(String buy_share) {
        this.buy_share = buy_share;
    }

    /**
     * Takes twenty-one Strings in a fixed order and assigns each to the field of the same name.
     * Since all share one type, a misordered argument still compiles, and the item list is left
     * null until setItem is called.
     */
    public ZuHeGouYou(String goods_id, String buy_order_type, String buy_mode, String customer_id, String manager_id,
                      String contact_tel, String accept_branch, String buy_oil_type, String buy_volume, String buy_share,
                      String buy_store_id, String oil_price, String sale_price, String total_amount, String pay_mode,
                      String pay_company, String pay_account, String invoice_type, String referee_id, String referee_unit,
                      String remark) {
        this.goods_id = goods_id;
        this.buy_order_type = buy_order_type;
        this.buy_mode = buy_mode;
        this.customer_id = customer_id;
        this.manager_id = manager_id;
        this.contact_tel = contact_tel;
        this.accept_branch = accept_branch;
        this.buy_oil_type = buy_oil_type;
        this.buy_volume = buy_volume;
        this.buy_share = buy_share;
        this.buy_store_id = buy_store_id;
        this.oil_price = oil_price;
        this.sale_price = sale_price;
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
     * Repeats every assignment of the twenty-one-argument form, in the same order, then sets
     * buy_address from the extra last argument. It does not delegate with this(...), so a field
     * added to one constructor must be added to the other as well, or that path leaves it null.
     */
    public ZuHeGouYou(String goods_id, String buy_order_type, String buy_mode, String customer_id, String manager_id,
                      String contact_tel, String accept_branch, String buy_oil_type, String buy_volume, String buy_share,
                      String buy_store_id, String oil_price, String sale_price, String total_amount, String pay_mode,
                      String pay_company, String pay_account, String invoice_type, String referee_id, String referee_unit,
                      String remark,String buy_address) {
        this.goods_id = goods_id;
        this.buy_order_type = buy_order_type;
        this.buy_mode = buy_mode;
        this.customer_id = customer_id;
        this.manager_id = manager_id;
        this.contact_tel = contact_tel;
        this.accept_branch = accept_branch;
        this.buy_oil_type = buy_oil_type;
        this.buy_volume = buy_volume;
        this.buy_share = buy_share;
        this.buy_store_id = buy_store_id;
        this.oil_price = oil_price;
        this.sale_price = sale_price;
        this.total_amount = total_amount;
        this.pay_mode = pay_mode;
        this.pay_company = pay_company;
        this.pay_account = pay_account;
        this.invoice_type = invoice_type;
        this.referee_id = referee_id;
        this.referee_unit = referee_unit;
        this.remark = remark;
        // This assignment is the only difference from the shorter constructor.
        this.buy_address=buy_address;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getBuy_order_type() {
        return buy_order_type;
    }

    public void setBuy_order_type(String buy_order_type) {
        this.buy_order_type = buy_order_type;
    }

    public String getBuy_mode() {
        return buy_mode;
    }

    public void setBuy_mode(String buy_mode) {
        this.buy_mode = buy_mode;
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

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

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

    /**
     * Both accessors pass the caller's list reference straight through. Later edits to that list
     * change this order's lines, and getItem returns null if setItem was never called.
     */
    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * Static, so order lines can be built without an outer instance. It must stay Serializable,
     * because serializing the order also serializes every line in its item list.
     */
    public static class ItemBean implements Serializable {
        /**
         * goods_type : 1
         * goods_id : xxxx
         * buy_share : 1
         * goods_price : xxxx
         * goods_amount : xxxxxxxxx
         */

        private String goods_type;
        private String goods_id;
        private String buy_share;
        private String goods_price;
        private String goods_amount;
        /**
         * discount_amount is set only by the six-argument constructor or its setter; the
         * five-argument form leaves it null.
         */
        private String discount_amount;

        /**
         * The five line values are assigned positionally in the order type, id, share, price,
         * amount; all are Strings, so a swap compiles silently.
         */
        public ItemBean(String goods_type, String goods_id, String buy_share, String goods_price, String goods_amount) {
            this.goods_type = goods_type;
            this.goods_id = goods_id;
            this.buy_share = buy_share;
            this.goods_price = goods_price;
            this.goods_amount = goods_amount;
        }

        /**
         * Repeats the five-argument assignments and then sets discount_amount, without delegating;
         * keep both constructors in step when adding a field.
         */
        public ItemBean(String goods_type, String goods_id, String buy_share, String goods_price, String goods_amount,String discount_amount) {
            this.goods_type = goods_type;
            this.goods_id = goods_id;
            this.buy_share = buy_share;
            this.goods_price = goods_price;
            this.goods_amount = goods_amount;
            this.discount_amount=discount_amount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getBuy_share() {
            return buy_share;
        }

        public void setBuy_share(String buy_share) {
            this.buy_share = buy_share;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public void setGoods_amount(String goods_amount) {
            this.goods_amount = goods_amount;
        }
    }
}
