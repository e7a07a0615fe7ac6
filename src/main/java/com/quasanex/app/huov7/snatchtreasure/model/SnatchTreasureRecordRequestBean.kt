/*
 * Adds type, lastId and limit fields to BaseRequestBean, whose members it inherits.
 */
package com.quasanex.app.huov7.snatchtreasure.model

import com.game.sdk.domain.BaseRequestBean

data class SnatchTreasureRecordRequestBean(var type: Int, var lastId: Long,
                                      var limit: Int) : BaseRequestBean()
