/*
 * Commit response holding a list of switch records and a lastId that defaults to 0; list must be
 * supplied.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

data class SwitchGameCommitResultBean(
    var lastId: Long = 0,
    var list: ArrayList<SwitchRecordGameListBean>
)
