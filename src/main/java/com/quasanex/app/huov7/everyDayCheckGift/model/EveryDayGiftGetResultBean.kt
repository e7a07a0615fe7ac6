/*
 * Holds a single score, stored as a String, in a mutable data class.
 */
package com.quasanex.app.huov7.everyDayCheckGift.model

data class EveryDayGiftGetResultBean(var score:String)
