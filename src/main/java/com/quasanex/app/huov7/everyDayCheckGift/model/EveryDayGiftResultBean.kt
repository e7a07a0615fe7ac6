/*
 * Carries two Int fields, isOpenTime and isTook, with value-based equality and copy.
 */
package com.quasanex.app.huov7.everyDayCheckGift.model

data class EveryDayGiftResultBean(var isOpenTime:Int,var isTook:Int)
