/*
 * Result carrying a single gift code string as its only field.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

data class SwitchGiftUpResultBean(
        var giftCode: String
)
