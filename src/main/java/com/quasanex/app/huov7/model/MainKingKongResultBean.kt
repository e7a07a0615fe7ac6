/*
 * Extends BaseModel with a required list of KingKongBean entries named data.
 */
package com.quasanex.app.huov7.model

data class MainKingKongResultBean(var data: List<KingKongBean>) : BaseModel()
