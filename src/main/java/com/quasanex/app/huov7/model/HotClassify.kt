/*
 * Holds a non-null String id and name, and both can be reassigned.
 */
package com.quasanex.app.huov7.model

data class HotClassify(
    var id : String = "",
    var name : String= ""
)
