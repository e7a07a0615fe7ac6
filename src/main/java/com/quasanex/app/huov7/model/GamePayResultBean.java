/*
 * Result holding a coupon list with a count, an integral value, a maximum coupon string and a
 * rate. count and rate are boxed Integer and Float, so they stay null when absent, and unboxing
 * them into int or float without a check throws NullPointerException.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GamePayResultBean {
    private Integer count;
    private String integral;
    private List<CouponPay> list;
    private String maxcoupon;
    private Float rate;

    public Integer getCount() {
        return count;
    }

    public String getIntegral() {
        return integral;
    }

    public List<CouponPay> getList() {
        return list;
    }

    public String getMaxcoupon() {
        return maxcoupon;
    }

    public Float getRate() {
        return rate;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setList(List<CouponPay> list) {
        this.list = list;
    }

    public void setMaxcoupon(String maxcoupon) {
        this.maxcoupon = maxcoupon;
    }

    public void setRate(Float rate) {
        this.rate = rate;
    }
}
