/*
 * Holds a nickname and portrait; defaults allow construction without arguments.
 */
package com.quasanex.app.huov7.honor_vip.model

data class MemInfoBean(var nickname: String = "", var portrait: String = "")
