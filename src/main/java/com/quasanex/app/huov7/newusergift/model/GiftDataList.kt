/*
 * Gift code record with an integer isTook field and separate completed and total task counts.
 */
package com.quasanex.app.huov7.newusergift.model

data class GiftDataList(var giftCode: String,
                        var taskTotalCount: Int,
                        var isTook: Int,
                        var taskCompletedCount: Int)
