/*
 * Wraps a list of gift items; the list has no default and must be passed.
 */
package com.quasanex.app.huov7.model

data class Gift_list_Bean(
    var list: List<GiftListItemNewBean>
)
