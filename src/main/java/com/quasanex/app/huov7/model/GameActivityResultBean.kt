/*
 * Adds a required activity-list payload to BaseModel, with no default value.
 */
package com.quasanex.app.huov7.model

data class GameActivityResultBean(
    var data:GameActivityDataBean
): BaseModel()
