/*
 * Wraps a GreetGiftData as data, which has no default, in a BaseModel subclass.
 */
package com.quasanex.app.huov7.model

data class GreetGiftDataResultBean(
    var data: GreetGiftData
):BaseModel()
