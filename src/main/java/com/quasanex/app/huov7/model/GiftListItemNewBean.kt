package com.quasanex.app.huov7.model

/**
 * Every field has a default, so the class has a no-argument constructor and missing fields get
 * zero or empty values.
 */
data class GiftListItemNewBean(
        var id: String = "",
        var type: Int = 0,
        var title: String = "",
        var content: String = "",
        var tookNum: Int = 0,
        var payAmount: String="",
        var remain: Int = 0,
        /** The code the signed-in user claimed, empty while unclaimed. */
        var giftCode: String = ""
)
