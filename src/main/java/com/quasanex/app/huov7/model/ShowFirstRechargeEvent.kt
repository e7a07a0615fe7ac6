/*
 * Two events are equal exactly when their isShow flags match.
 */
package com.quasanex.app.huov7.model

data class ShowFirstRechargeEvent(val isShow: Boolean)
