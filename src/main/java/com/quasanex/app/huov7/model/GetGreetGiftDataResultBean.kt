/*
 * Holds a VIP exchange code; the empty default also gives a no-argument constructor.
 */
package com.quasanex.app.huov7.model

data class GetGreetGiftDataResultBean(var vipExchangeCode : String = "")
