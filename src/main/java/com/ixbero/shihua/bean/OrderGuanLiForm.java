/*
 * Wraps one data object holding three button pairs, invoice, settle and billdelivery, each pairing
 * a button String with a matching _url String. Each pair is set through its own two setters, so
 * nothing keeps a button and its URL in step; a caller reading one should not assume the other is
 * set.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class OrderGuanLiForm implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so it serializes together with its outer object.
     */
    public static class DataBean implements Serializable {
        /**
         * A plain String, null until set; the class attaches no meaning to its content.
         */
        private String invoice_button;
        /**
         * Stored as given, with no parsing or validation, so an empty or malformed address passes
         * through unchanged.
         */
        private String invoice_button_url;
        private String settle_button;
        private String settle_button_url;
        private String billdelivery_button;
        private String billdelivery_button_url;

        public String getInvoice_button() {
            return invoice_button;
        }

        public void setInvoice_button(String invoice_button) {
            this.invoice_button = invoice_button;
        }

        public String getInvoice_button_url() {
            return invoice_button_url;
        }

        public void setInvoice_button_url(String invoice_button_url) {
            this.invoice_button_url = invoice_button_url;
        }

        public String getSettle_button() {
            return settle_button;
        }

        public void setSettle_button(String settle_button) {
            this.settle_button = settle_button;
        }

        public String getSettle_button_url() {
            return settle_button_url;
        }

        public void setSettle_button_url(String settle_button_url) {
            this.settle_button_url = settle_button_url;
        }

        public String getBilldelivery_button() {
            return billdelivery_button;
        }

        public void setBilldelivery_button(String billdelivery_button) {
            this.billdelivery_button = billdelivery_button;
        }

        public String getBilldelivery_button_url() {
            return billdelivery_button_url;
        }

        public void setBilldelivery_button_url(String billdelivery_button_url) {
            this.billdelivery_button_url = billdelivery_button_url;
        }
    }
}
