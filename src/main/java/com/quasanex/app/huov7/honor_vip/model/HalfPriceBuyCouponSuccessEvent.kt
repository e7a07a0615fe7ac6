/*
 * Field-less plain class; its type alone carries information, and instances compare by identity.
 */
package com.quasanex.app.huov7.honor_vip.model

class HalfPriceBuyCouponSuccessEvent
