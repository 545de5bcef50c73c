/*
 * Holds a two-part status/data object for an invoice-style record, laid out like `EditCarForm` but
 * with its own nested types. `DataBean` gathers billing and delivery details as text. It can be
 * filled through setters after the no-argument constructor, or all at once through the
 * ten-argument constructor. All types implement `Serializable` and declare no `serialVersionUID`.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class FaPiao implements Serializable {

    private StatusBean status;
    private DataBean data;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Despite having the same three fields as `EditCarForm.StatusBean`, it is a separate type, and
     * the two cannot be assigned to each other.
     */
    public static class StatusBean implements Serializable {

        private String code;
        private String message;
        private String new_token;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getNew_token() {
            return new_token;
        }

        public void setNew_token(String new_token) {
            this.new_token = new_token;
        }
    }

    /**
     * Holds ten text fields plus a separate `name` field; none are validated.
     */
    public static class DataBean implements Serializable {

        private String invoice_name;
        private String taxpayer_id;
        private String reg_address;
        private String phone;
        private String deposit_bank;
        private String deposit_account;
        private String check_taker;
        private String check_phone;
        private String check_area;
        private String check_address;

        /**
         * Declaring the ten-argument constructor below removes Java's implicit no-argument one;
         * this empty constructor keeps `new DataBean()` available.
         */
        public DataBean() {
        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Declared after its accessors, which is legal in Java; it is a field distinct from
         * `invoice_name`.
         */
        private String name;



        /**
         * The first argument is stored in `name`, not `invoice_name`, so an object built this way
         * returns null from `getInvoice_name` until `setInvoice_name` is called.
         */
        public DataBean(String name, String taxpayer_id, String reg_address, String phone, String deposit_bank, String deposit_account, String check_taker, String check_phone, String check_area, String check_address) {
            this.name = name;
            this.taxpayer_id = taxpayer_id;
            this.reg_address = reg_address;
            this.phone = phone;
            this.deposit_bank = deposit_bank;
            this.deposit_account = deposit_account;
            this.check_taker = check_taker;
            this.check_phone = check_phone;
            this.check_area = check_area;
            this.check_address = check_address;
        }

        /**
         * Filled only by `setInvoice_name`; neither constructor assigns it.
         */
        public String getInvoice_name() {
            return invoice_name;
        }

        public void setInvoice_name(String invoice_name) {
            this.invoice_name = invoice_name;
        }

        public String getTaxpayer_id() {
            return taxpayer_id;
        }

        public void setTaxpayer_id(String taxpayer_id) {
            this.taxpayer_id = taxpayer_id;
        }

        public String getReg_address() {
            return reg_address;
        }

        public void setReg_address(String reg_address) {
            this.reg_address = reg_address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getDeposit_bank() {
            return deposit_bank;
        }

        public void setDeposit_bank(String deposit_bank) {
            this.deposit_bank = deposit_bank;
        }

        public String getDeposit_account() {
            return deposit_account;
        }

        public void setDeposit_account(String deposit_account) {
            this.deposit_account = deposit_account;
        }

        public String getCheck_taker() {
            return check_taker;
        }

        public void setCheck_taker(String check_taker) {
            this.check_taker = check_taker;
        }

        public String getCheck_phone() {
            return check_phone;
        }

        public void setCheck_phone(String check_phone) {
            this.check_phone = check_phone;
        }

        public String getCheck_area() {
            return check_area;
        }

        public void setCheck_area(String check_area) {
            this.check_area = check_area;
        }

        public String getCheck_address() {
            return check_address;
        }

        public void setCheck_address(String check_address) {
            this.check_address = check_address;
        }
    }
}
