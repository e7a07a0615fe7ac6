/*
 * Holds one page of consumption records. count and the size of list are separate numbers. Neither
 * field has an initializer, so list stays null and count stays 0 until they are set.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * One page of consumption records; count is the total.
 */
public class ChargeRecordListBean {

    /**
     * The total across all pages, not the number of rows in list.
     */
    private int count;
    private List<DataBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    /**
     * One spend: pay_time is "yyyy-MM-dd HH:mm[:ss]".
     */
    public static class DataBean {
        private String pay_time;
        /**
         * amount, paytype and description are kept as the text the answer carries, and no number
         * is parsed from them here, so arithmetic on amount needs its own parsing and a check for
         * null.
         */
        private String amount;
        private String paytype;
        private String description;

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
