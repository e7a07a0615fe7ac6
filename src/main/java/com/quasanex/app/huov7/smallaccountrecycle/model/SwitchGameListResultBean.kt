/*
 * Response wrapping one page of switch games; list has no default value.
 */
package com.quasanex.app.huov7.smallaccountrecycle.model

data class SwitchGameListResultBean(
    var list: ArrayList<SwitchGameListBean>
)
