/*
 * Carries two boolean flags and an integer stage, nested as freshmanGift.
 */
package com.quasanex.app.huov7.welfarecenter.model

data class FreshmanBean(
    var isShowAccess: Boolean,
    var isStartTask: Boolean,
    var stage: Int
)
