/*
 * Response model carrying a GiftBagDataBean payload in data, extending BaseModel.
 */
package com.quasanex.app.huov7.activitesGiftBag.model

import com.quasanex.app.huov7.model.BaseModel

data class GiftBagBean(
        var data: GiftBagDataBean
) : BaseModel()
