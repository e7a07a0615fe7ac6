/*
 * Extends BaseModel with a required GameHallDataBean in data, which has no default.
 */
package com.quasanex.app.huov7.model

data class GameHallResultBean(var data: GameHallDataBean): BaseModel()
