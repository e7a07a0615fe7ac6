/*
 * Holds a list of CurrentParticipationBean entries together with a lastId value.
 */
package com.quasanex.app.huov7.snatchtreasure.model

data class CPDataBean(
        var lastId: Long,
        var list: ArrayList<CurrentParticipationBean>
)
