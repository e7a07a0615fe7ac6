/*
 * Holds a new user's welfare state: three flags and the three lists that feed the gift-coupon,
 * recharge-card and exclusive-coupon adapters. Every field has a default, so a missing flag reads
 * as false and a missing list as empty.
 */
package com.quasanex.app.huov7.newbiewelfare.model

data class NewBieWelfareDetailBean(var isBuyThreeGift: Boolean = false, //是否买过三件礼包
                                   var isTookCoupon: Boolean = false, //是否领取过优惠券
                                   var isTookGameCard: Boolean = false, //是否领取过游戏充值卡
                                   var givenCouponInfoList: ArrayList<NewbieGiftBean> = arrayListOf(), //赠送优惠券列表
                                   var cardGameList: ArrayList<NewbieRechargeCardBean> = arrayListOf(), //礼包赠送的游戏卡
                                   var couponGameList: ArrayList<NewbieExclusiveGameCouponBean> = arrayListOf()) //专属优惠券游戏列表
