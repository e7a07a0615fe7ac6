/*
 * Holds the selling configuration reply: a status code and a message around a data block of
 * limits, cost rates and score percentages in current, vip and yearly-vip variants. The block also
 * nests a flag and a label for whether the account may sell. These classes only store and return
 * values and compute no rate or fee. Every numeric-looking value is a String, such as "0.9" or
 * "5.00", so callers must parse it before use.
 */
package com.quasanex.app.huov7.shop.model;

import java.io.Serializable;

public class SellConfBean {


    /**
     * code : 0
     * data : {"current_sell_cost_least":"0.00","current_sell_cost_rate":"0","given_score_percent":"0.9","sell_account_limit":{"can_sell":true,"sell_limit":"无限制"},"sell_amount_least":"5.00","sell_cost_least":"0.00","sell_cost_rate":"0","vip_given_score_percent":"0.9","vip_sell_cost_least":"0.00","vip_sell_cost_rate":"0","yearVip_given_score_percent":"0.9","yearVip_sell_cost_rate":"0"}
     * msg : 成功
     */

    private String code;
    /**
     * Null until setData is called; getData returns it as stored.
     */
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Non-static inner class that implements Serializable; code outside can create it only through
     * a SellConfBean instance.
     */
    public class DataBean implements Serializable{
        /**
         * current_sell_cost_least : 0.00
         * current_sell_cost_rate : 0
         * given_score_percent : 0.9
         * sell_account_limit : {"can_sell":true,"sell_limit":"无限制"}
         * sell_amount_least : 5.00
         * sell_cost_least : 0.00
         * sell_cost_rate : 0
         * vip_given_score_percent : 0.9
         * vip_sell_cost_least : 0.00
         * vip_sell_cost_rate : 0
         * yearVip_given_score_percent : 0.9
         * yearVip_sell_cost_rate : 0
         */

        private String current_sell_cost_least;
        /**
         * The current_ fields sit beside plain, vip_ and yearVip_ variants; this class does not
         * pick among them, so the caller chooses which one applies.
         */
        private String current_sell_cost_rate;
        /**
         * Percentages are Strings like "0.9" in the sample; Double.parseDouble("0.9") yields 0.9,
         * while a null value throws NullPointerException and a non-numeric one throws
         * NumberFormatException.
         */
        private String given_score_percent;
        private LimitBean sell_account_limit;
        /**
         * The sample gives "5.00" here and "0.00" for the cost-least fields; new
         * BigDecimal("5.00") keeps both decimal places.
         */
        private String sell_amount_least;
        private String sell_cost_least;
        private String sell_cost_rate;
        private String vip_given_score_percent;
        /**
         * There is a vip_sell_cost_least but no yearVip counterpart; the yearly-vip variant has
         * only a rate and a score percent.
         */
        private String vip_sell_cost_least;
        private String vip_sell_cost_rate;
        private String yearVip_given_score_percent;
        private String yearVip_sell_cost_rate;

        public String getCurrent_sell_cost_least() {
            return current_sell_cost_least;
        }

        public String getCurrent_sell_cost_rate() {
            return current_sell_cost_rate;
        }

        public String getGiven_score_percent() {
            return given_score_percent;
        }

        /**
         * Returns the stored LimitBean, which is null until set.
         */
        public LimitBean getSell_account_limit() {
            return sell_account_limit;
        }

        public String getSell_amount_least() {
            return sell_amount_least;
        }

        public String getSell_cost_least() {
            return sell_cost_least;
        }

        public String getSell_cost_rate() {
            return sell_cost_rate;
        }

        public String getVip_given_score_percent() {
            return vip_given_score_percent;
        }

        public String getVip_sell_cost_least() {
            return vip_sell_cost_least;
        }

        public String getVip_sell_cost_rate() {
            return vip_sell_cost_rate;
        }

        public String getYearVip_given_score_percent() {
            return yearVip_given_score_percent;
        }

        public String getYearVip_sell_cost_rate() {
            return yearVip_sell_cost_rate;
        }

        public void setCurrent_sell_cost_least(String current_sell_cost_least) {
            this.current_sell_cost_least = current_sell_cost_least;
        }

        public void setCurrent_sell_cost_rate(String current_sell_cost_rate) {
            this.current_sell_cost_rate = current_sell_cost_rate;
        }

        public void setGiven_score_percent(String given_score_percent) {
            this.given_score_percent = given_score_percent;
        }

        public void setSell_account_limit(LimitBean sell_account_limit) {
            this.sell_account_limit = sell_account_limit;
        }

        public void setSell_amount_least(String sell_amount_least) {
            this.sell_amount_least = sell_amount_least;
        }

        public void setSell_cost_least(String sell_cost_least) {
            this.sell_cost_least = sell_cost_least;
        }

        public void setSell_cost_rate(String sell_cost_rate) {
            this.sell_cost_rate = sell_cost_rate;
        }

        public void setVip_given_score_percent(String vip_given_score_percent) {
            this.vip_given_score_percent = vip_given_score_percent;
        }

        public void setVip_sell_cost_least(String vip_sell_cost_least) {
            this.vip_sell_cost_least = vip_sell_cost_least;
        }

        public void setVip_sell_cost_rate(String vip_sell_cost_rate) {
            this.vip_sell_cost_rate = vip_sell_cost_rate;
        }

        public void setYearVip_given_score_percent(String yearVip_given_score_percent) {
            this.yearVip_given_score_percent = yearVip_given_score_percent;
        }

        public void setYearVip_sell_cost_rate(String yearVip_sell_cost_rate) {
            this.yearVip_sell_cost_rate = yearVip_sell_cost_rate;
        }

        /**
         * Non-static inner class of DataBean, so creating one needs a DataBean instance, which in
         * turn needs a SellConfBean.
         */
        public class LimitBean implements Serializable{
            /**
             * can_sell : true
             * sell_limit : 无限制
             */

            private boolean can_sell;
            /**
             * In the sample sell_limit is display text, not a number; it is set independently of
             * can_sell, and nothing here keeps the two consistent.
             */
            private String sell_limit;

            public String getSell_limit() {
                return sell_limit;
            }

            /**
             * Boolean getter for can_sell; the field is a primitive, so it reads false until set.
             */
            public boolean isCan_sell() {
                return can_sell;
            }

            public void setCan_sell(boolean can_sell) {
                this.can_sell = can_sell;
            }

            public void setSell_limit(String sell_limit) {
                this.sell_limit = sell_limit;
            }
        }
    }
}
