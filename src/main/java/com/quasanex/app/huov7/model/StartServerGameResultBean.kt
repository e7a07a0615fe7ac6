/*
 * Extends BaseModel with a data field holding a StartServerGameModel.
 */
package com.quasanex.app.huov7.model

data class StartServerGameResultBean(var data: StartServerGameModel):BaseModel()
