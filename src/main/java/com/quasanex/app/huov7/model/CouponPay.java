package com.quasanex.app.huov7.model;

/**
 * One coupon entry of GamePayResultBean. No caller reads its fields yet.
 */
public class CouponPay {
}
