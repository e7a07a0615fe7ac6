/*
 * Holds one game's official news post: title, type and post time; postDate defaults to 0.
 */
package com.quasanex.app.huov7.model

data class OfficialNewsBean(
        var id : Int,
        var gameRelationId :Int,
        var gameId : Long,
        var postDate : Long = 0L,
        var postTitle : String,
        var postType :Int
)
