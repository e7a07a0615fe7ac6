/*
 * Holds a small account's amount, IDs, nickname and boolean status flag.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

data class SwitchSelectSmallAccountBean(
        var amount:String,
        var appId: String,
        var accountId: String,
        var nickname: String,
        var status: Boolean
)
