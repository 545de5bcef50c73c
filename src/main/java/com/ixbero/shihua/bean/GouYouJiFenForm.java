/*
 * Wraps one mutable data object of point and discount figures, each held as a string with a getter
 * and a setter, so every calculation with them needs parsing first.
 */
package com.ixbero.shihua.bean;

import java.io.Serializable;

public class GouYouJiFenForm implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * recommend_score and max_use_score are stored independently; nothing keeps the
         * recommended figure at or below the maximum, so values of 500 and 300 are both kept as
         * given.
         */
        private String recommend_score;
        /**
         * The two discount figures, an amount and a price, are kept as text, and a null reaches
         * the caller unchanged.
         */
        private String score_discount_amount;
        private String max_use_score;
        /**
         * total_score and remain_score are both text; any difference between them, such as 1000
         * and 400 giving 600, has to be computed by the caller after parsing.
         */
        private String total_score;
        private String remain_score;
        private String score_discount_price;

        public String getRecommend_score() {
            return recommend_score;
        }

        public void setRecommend_score(String recommend_score) {
            this.recommend_score = recommend_score;
        }

        public String getScore_discount_amount() {
            return score_discount_amount;
        }

        public void setScore_discount_amount(String score_discount_amount) {
            this.score_discount_amount = score_discount_amount;
        }

        public String getMax_use_score() {
            return max_use_score;
        }

        public void setMax_use_score(String max_use_score) {
            this.max_use_score = max_use_score;
        }

        public String getTotal_score() {
            return total_score;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public String getRemain_score() {
            return remain_score;
        }

        public void setRemain_score(String remain_score) {
            this.remain_score = remain_score;
        }

        public String getScore_discount_price() {
            return score_discount_price;
        }

        public void setScore_discount_price(String score_discount_price) {
            this.score_discount_price = score_discount_price;
        }
    }
}
