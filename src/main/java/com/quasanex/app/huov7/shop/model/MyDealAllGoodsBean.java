/*
 * Groups a seller's goods into five status buckets, each a DataBean holding a count, a goods list,
 * statistics and three price-rule Strings. GoodsListBean wraps one such bucket with a status code
 * and a message. The buckets are null until set, while the list inside a bucket starts empty.
 */
package com.quasanex.app.huov7.shop.model;

import java.util.ArrayList;
import java.util.List;

public class MyDealAllGoodsBean {

    /**
     * sold_out : {"count":0,"dataStatistics":{},"list":[],"sell_amount_least":"0.00","sell_cost_least":"0.00","sell_cost_rate":"0"}
     * unpaid : {"count":0,"dataStatistics":{},"list":[],"sell_amount_least":"0.00","sell_cost_least":"0.00","sell_cost_rate":"0"}
     * unverified : {"count":0,"dataStatistics":{},"list":[],"sell_amount_least":"0.00","sell_cost_least":"0.00","sell_cost_rate":"0"}
     * verifying : {"count":0,"dataStatistics":{},"list":[],"sell_amount_least":"0.00","sell_cost_least":"0.00","sell_cost_rate":"0"}
     */

    private DataBean sold_out;
    private DataBean unpaid;
    private DataBean unverified;
    /**
     * verified_fail has no entry in the sample above, but it is typed and accessed the same way as
     * the other buckets.
     */
    private DataBean verified_fail;
    private DataBean verifying;

    public DataBean getSold_out() {
        return sold_out;
    }

    public DataBean getUnpaid() {
        return unpaid;
    }

    public DataBean getUnverified() {
        return unverified;
    }

    public DataBean getVerified_fail() {
        return verified_fail;
    }

    public DataBean getVerifying() {
        return verifying;
    }

    public void setSold_out(DataBean sold_out) {
        this.sold_out = sold_out;
    }

    public void setUnpaid(DataBean unpaid) {
        this.unpaid = unpaid;
    }

    public void setUnverified(DataBean unverified) {
        this.unverified = unverified;
    }

    public void setVerified_fail(DataBean verified_fail) {
        this.verified_fail = verified_fail;
    }

    public void setVerifying(DataBean verifying) {
        this.verifying = verifying;
    }

    /**
     * Non-static inner class, so creating one requires a MyDealAllGoodsBean instance;
     * GoodsListBean refers to this same type.
     */
    public class DataBean {
        /**
         * count : 0
         * dataStatistics : {}
         * list : []
         * sell_amount_least : 0.00
         * sell_cost_least : 0.00
         * sell_cost_rate : 0
         */

        private int count;
        /**
         * Typed as Object, so callers must check its runtime type before use; the sample shows
         * only an empty object.
         */
        private Object dataStatistics;
        /**
         * The three price-rule values stay Strings such as "0.00" and must be parsed before
         * numeric use.
         */
        private String sell_amount_least;
        private String sell_cost_least;
        private String sell_cost_rate;
        /**
         * Starts as an empty list, so getList returns a list even for a bucket with no goods,
         * unless setList passes null.
         */
        private List<GoodsBean> list = new ArrayList<>();

        public int getCount() {
            return count;
        }

        public Object getDataStatistics() {
            return dataStatistics;
        }

        /**
         * Returns the stored list, so callers that add or remove goods change this bucket.
         */
        public List<GoodsBean> getList() {
            return list;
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

        /**
         * count is set independently of list, so the two can disagree.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public void setDataStatistics(Object dataStatistics) {
            this.dataStatistics = dataStatistics;
        }

        public void setList(List<GoodsBean> list) {
            this.list = list;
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
    }

    /**
     * Non-static inner wrapper that pairs one bucket with code and msg; its data field is
     * MyDealAllGoodsBean.DataBean.
     */
    public class GoodsListBean {
        /**
         * code : 0
         * msg : 成功
         */

        private String code;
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
    }
}
