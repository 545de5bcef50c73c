/*
 * Wraps one data object of per-kind counters: five ints and four Strings. The split matters when a
 * value is never set: an int field reads as 0 while a String field reads as null, so callers
 * handle the two groups differently when showing them.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class OrderCount implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Primitive ints default to 0, so a count of 0 and an unset count look the same, and the
         * range ends at Integer.MAX_VALUE.
         */
        private int capital;
        private int card;
        private int station;
        private int small;
        private int icrecharge;
        /**
         * These four are text, so a caller combining them with the int counters must parse first:
         * "2" plus capital 3 gives 5 only after parsing, while "2" + 3 in Java gives "23".
         */
        private String buy;
        private String withdraw;
        private String transfer;
        private String transcost;

        public int getCapital() {
            return capital;
        }

        public void setCapital(int capital) {
            this.capital = capital;
        }

        public int getCard() {
            return card;
        }

        public void setCard(int card) {
            this.card = card;
        }

        public int getStation() {
            return station;
        }

        public void setStation(int station) {
            this.station = station;
        }

        public int getSmall() {
            return small;
        }

        public void setSmall(int small) {
            this.small = small;
        }

        public int getIcrecharge() {
            return icrecharge;
        }

        public void setIcrecharge(int icrecharge) {
            this.icrecharge = icrecharge;
        }

        public String getBuy() {
            return buy;
        }

        public void setBuy(String buy) {
            this.buy = buy;
        }

        public String getWithdraw() {
            return withdraw;
        }

        public void setWithdraw(String withdraw) {
            this.withdraw = withdraw;
        }

        public String getTransfer() {
            return transfer;
        }

        public void setTransfer(String transfer) {
            this.transfer = transfer;
        }

        public String getTranscost() {
            return transcost;
        }

        public void setTranscost(String transcost) {
            this.transcost = transcost;
        }
    }
}
