/*
 * Holds a response code, message and status payload, with no defaults.
 */
package com.quasanex.app.huov7.model

data class SpecialIsOnlineStatusBean(
        var code: String,

        var msg: String,

        var data: OptStatusBean
)
