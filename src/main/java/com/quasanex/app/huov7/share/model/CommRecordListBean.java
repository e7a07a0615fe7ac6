/*
 * Holds one reply of the income records: a total count and two lists, list and product_list. Both
 * lists use the same DataBean row type, so either one can be handed to IncomeRecordRcyAadapter.
 */
package com.quasanex.app.huov7.share.model;

import java.util.List;

/**
 * One page of income records: list, or product_list for the product income; count is the total.
 */
public class CommRecordListBean {

    /**
     * Stays 0 when the reply carries no count, because it is an unset int.
     */
    private int count;
    private List<DataBean> list;
    private List<DataBean> product_list;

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

    public List<DataBean> getProduct_list() {
        return product_list;
    }

    public void setProduct_list(List<DataBean> product_list) {
        this.product_list = product_list;
    }

    /**
     * One income: when (unix seconds) and the reward.
     */
    public static class DataBean {
        private long create_time;
        /**
         * Kept as text and shown as it is, with no number parsing.
         */
        private String amount;

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
