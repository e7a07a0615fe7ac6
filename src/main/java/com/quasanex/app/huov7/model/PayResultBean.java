/*
 * Holds the outcome of a payment in five private fields, each with a plain getter and setter.
 * Nothing is validated or computed, so any field left unset reads as null for the strings and 0.0
 * for real_amount.
 */
package com.quasanex.app.huov7.model;

/**
 * 支付结果数据类
 */
public class PayResultBean {
    private String order_id;
    private String status;
    private String token;
    private String paytype;
    /**
     * Kept as a float, unlike the String real_amount in PreOrderInfoResultBean, so code reading
     * both must convert one of them.
     */
    private float real_amount;

    public String getOrder_id() {
        return order_id;
    }

    public String getPaytype() {
        return paytype;
    }

    public float getReal_amount() {
        return real_amount;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setReal_amount(float real_amount) {
        this.real_amount = real_amount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
