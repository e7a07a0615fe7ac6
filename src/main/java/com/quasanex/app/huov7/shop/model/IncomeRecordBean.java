/*
 * Holds a page of income records: a count plus a list of entries, each with an amount, a time,
 * ids, int type codes, an order id and a source label.
 */
package com.quasanex.app.huov7.shop.model;

import java.util.List;

public class IncomeRecordBean {

    /**
     * count : 70
     * incomeList : [{"amount":6,"create_time":1512699405000,"id":369,"mem_id":24781,"object_id":1,"object_type":3,"order_id":"20171208103645048717","sourceMode":"自购"}]
     */

    private int count;
    /**
     * count is a separate field and is not computed from this list; the sample pairs a count of 70
     * with a single entry.
     */
    private List<DataBean> incomeList;

    public int getCount() {
        return count;
    }

    public List<DataBean> getIncomeList() {
        return incomeList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIncomeList(List<DataBean> incomeList) {
        this.incomeList = incomeList;
    }

    /**
     * Non-static inner class, so code outside can create it only through an IncomeRecordBean
     * instance.
     */
    public class DataBean {
        /**
         * amount : 6.0
         * create_time : 1512699405000
         * id : 369
         * mem_id : 24781
         * object_id : 1 entrance 0 收益 1 下属收益 2 积分
         * object_type : 3
         * order_id : 20171208103645048717
         * sourceMode : 自购
         */

        private float amount;
        /**
         * A long because values such as 1512699405000 exceed the int maximum of 2147483647.
         */
        private long create_time;
        private int id;
        /**
         * mem_id is an int here, whereas GoodsBean keeps its mem_id as a String.
         */
        private int mem_id;
        /**
         * object_id and object_type are plain int codes; nothing in this class checks or names
         * their allowed values.
         */
        private int object_id;
        private int object_type;
        /**
         * A String because 20171208103645048717 has 20 digits and exceeds the long maximum of
         * 9223372036854775807.
         */
        private String order_id;
        private String sourceMode;

        public float getAmount() {
            return amount;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public int getMem_id() {
            return mem_id;
        }

        public int getObject_id() {
            return object_id;
        }

        public int getObject_type() {
            return object_type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getSourceMode() {
            return sourceMode;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMem_id(int mem_id) {
            this.mem_id = mem_id;
        }

        public void setObject_id(int object_id) {
            this.object_id = object_id;
        }

        public void setObject_type(int object_type) {
            this.object_type = object_type;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setSourceMode(String sourceMode) {
            this.sourceMode = sourceMode;
        }
    }
}
