/*
 * Event carrying one mutable Int position; the class applies no range check.
 */
package com.quasanex.app.huov7.model

data class CloseDrawerEvent(var position:Int)
