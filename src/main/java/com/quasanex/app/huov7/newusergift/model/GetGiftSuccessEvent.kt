/*
 * Event holding one integer, msg; data class equality compares only that value.
 */
package com.quasanex.app.huov7.newusergift.model

data class GetGiftSuccessEvent(var msg: Int)
