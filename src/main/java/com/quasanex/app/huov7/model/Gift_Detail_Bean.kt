/*
 * Holds one gift's details in a mutable data class whose equals, hashCode and copy cover every
 * field.
 */
package com.quasanex.app.huov7.model

/**
 * Int and Long fields, except remain, have no default and must be passed.
 */
data class Gift_Detail_Bean(
    var giftId: Int,
    var gameRelationId: Int,
    var gameName: String = "",
    var tookNum: Int,
    var codeType: Int,
    var giftName: String = "",
    var content: String = "",
    var startTime: Long,
    var endTime: Long,
    var useDesc: String = "",
    var type: Int,
    var payAmount: String = "",
    var payStartTime: Long,
    var payEndTime: Long,
    var giftCode: String = "",
    var nickname: String = "",
    var conditionText: String = "",
    /** Gifts left to claim. */
    var remain: Int = 0
)
