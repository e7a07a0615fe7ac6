/*
 * Extends BaseModel with a required GameHistroyActivityDataBean in data, which has no default.
 */
package com.quasanex.app.huov7.model

data class GameHistroyActivityResultBean ( var  data: GameHistroyActivityDataBean ) : BaseModel ( )
