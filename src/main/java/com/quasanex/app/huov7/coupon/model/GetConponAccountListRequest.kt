/*
 * Adds non-null gameId and couponBatchCode strings to BaseRequestBean; the generated equals
 * ignores inherited fields.
 */
package com.quasanex.app.huov7.coupon.model

import com.game.sdk.domain.BaseRequestBean

data class GetConponAccountListRequest(
        var gameId : String ,
        var couponBatchCode : String
) : BaseRequestBean()
