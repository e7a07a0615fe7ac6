/*
 * Holds one daily item: two text fields plus integer level, type and status codes.
 */
package com.quasanex.app.huov7.welfarecenter.model

data class DaliyDataBean(
    var title: String,
    var content: String,
    var gloryVipLevel: Int,
    var type: Int,
    var status: Int
)
