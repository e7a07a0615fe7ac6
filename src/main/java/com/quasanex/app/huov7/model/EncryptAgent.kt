/*
 * Holds a single encrypted agent string, empty unless one is supplied.
 */
package com.quasanex.app.huov7.model

data class EncryptAgent(
    var encryptedAgent:String = ""
)
