/*
 * Pairs a lastId with a list of RollBackListBean entries; both must be supplied.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

data class RollBackListResultBean(
        var lastId:Long,
        var list: ArrayList<RollBackListBean>
)
