/*
 * Response model carrying BaseModel fields plus a DanmakuBean in data.
 */
package com.quasanex.app.huov7.video.model

import com.quasanex.app.huov7.model.BaseModel

data class DanmakuResultBean(var data:DanmakuBean):BaseModel()
