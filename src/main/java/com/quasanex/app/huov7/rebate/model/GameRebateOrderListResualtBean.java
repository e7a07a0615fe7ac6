/*
 * Response holder for an order list: a count plus a list of ListBean rows carrying game, order,
 * amount and status values. ApplyRecordActivity reads count to work out the number of pages and
 * passes the list to its refresh helper. count and list are set separately, and nothing ties them
 * together.
 */
package com.quasanex.app.huov7.rebate.model;

import java.util.List;

public class GameRebateOrderListResualtBean {

    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, so each ListBean holds a hidden reference to an enclosing
     * GameRebateOrderListResualtBean. A plain new ListBean() only compiles where such an instance
     * is in scope.
     */
    public class ListBean {

        private String gamename;
        private long create_time;
        private String order_id;
        private double amount;
        private int id;
        /**
         * Kept beside amount as a separate double; nothing here derives one from the other.
         */
        private double real_amount;
        private String icon;
        private String payname;
        private String status;

        /**
         * Public with no accessor, and false until assigned. It sits apart from the private data
         * fields.
         */
        public boolean checked;

        public double getAmount() {
            return amount;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getGamename() {
            return gamename;
        }

        public int getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public double getReal_amount() {
            return real_amount;
        }

        public void setReal_amount(double real_amount) {
            this.real_amount = real_amount;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPayname() {
            return payname;
        }

        public void setPayname(String payname) {
            this.payname = payname;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
