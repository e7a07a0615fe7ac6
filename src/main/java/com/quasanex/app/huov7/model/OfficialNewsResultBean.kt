/*
 * Extends BaseModel with a required data field holding the news count and list.
 */
package com.quasanex.app.huov7.model

data class OfficialNewsResultBean (
        var data : OfficialNewsDataBean
) : BaseModel()
