/*
 * Has the same wrapper shape as GreetGiftDataResultBean, but carries a GreetGiftDataNew instead.
 */
package com.quasanex.app.huov7.model

data class GreetGiftDataResultBeanNew(
    var data: GreetGiftDataNew
):BaseModel()
