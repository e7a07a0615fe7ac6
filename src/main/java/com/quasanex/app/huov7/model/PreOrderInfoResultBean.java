/*
 * Holds a pre-order reply: an order id, a pay token, an amount and a count, all kept as strings,
 * plus a list of PayTypeData entries that each name one pay type. Nothing here parses anything, so
 * callers must convert real_amount and count to numbers themselves. The list stays null until
 * setList is called.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

/**
 * 预下单
 */
public class PreOrderInfoResultBean {
    private String count;
    private String order_id;
    private String paytoken;
    private String real_amount;
    private List<PayTypeData> list;

    public String getCount() {
        return count;
    }

    public List<PayTypeData> getList() {
        return list;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPaytoken() {
        return paytoken;
    }

    public String getReal_amount() {
        return real_amount;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setList(List<PayTypeData> list) {
        this.list = list;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPaytoken(String paytoken) {
        this.paytoken = paytoken;
    }

    public void setReal_amount(String real_amount) {
        this.real_amount = real_amount;
    }


    /**
     * Declared static so it can be created without an outer PreOrderInfoResultBean instance.
     */
    public static class PayTypeData {
        private String paytype;

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }
    }
}
