/*
 * Extends BaseRequestBean with a single game_id string that defaults to empty.
 */
package com.quasanex.app.huov7.model

import com.game.sdk.domain.BaseRequestBean

data class IsAllowCommentRequestBean(
        var game_id: String = ""
) : BaseRequestBean() {

}
