/*
 * Response model that carries a CPDataBean as its data, on top of BaseModel.
 */
package com.quasanex.app.huov7.snatchtreasure.model

import com.quasanex.app.huov7.model.BaseModel

data class CurrentParticipationListBean(
        var data: CPDataBean): BaseModel()
