/*
 * Overrides the success hook with an empty body, so response data is discarded.
 */
package com.quasanex.app.huov7.ui

import com.quasanex.rxvolley.HttpJsonCallBackDialog

class GameDetailGameReservationCallback : HttpJsonCallBackDialog<Any>(){
    override fun onDataSuccess(data: Any) {
    }

}
