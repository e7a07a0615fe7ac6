/*
 * Extends BaseRequestBean with type, content and mobile; every field has a default, so a
 * no-argument constructor also exists.
 */
package com.quasanex.app.huov7.feedback.model

import com.game.sdk.domain.BaseRequestBean

data class CommitFeedbackRequestBean(var type:Int = -1,
                                     var content:String = "",
                                     var mobile :String = ""
):BaseRequestBean()
