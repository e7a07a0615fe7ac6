/*
 * Exchange result carrying the gift code, name, content, price and usage text, all as strings.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

data class SwitchGiftResultBean(
        var content: String,
        var use_desc: String,
        var exchange_price: String,
        var giftName: String,
        var isExchange: String,
        var giftCode: String,
        var gameName: String
)
