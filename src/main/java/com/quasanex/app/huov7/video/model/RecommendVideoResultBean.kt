/*
 * Response model wrapping a GVDataBean of videos under BaseModel fields.
 */
package com.quasanex.app.huov7.video.model

import com.quasanex.app.huov7.model.BaseModel

data class RecommendVideoResultBean(var data: GVDataBean) : BaseModel()
