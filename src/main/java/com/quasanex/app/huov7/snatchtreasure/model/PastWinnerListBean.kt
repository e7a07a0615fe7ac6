/*
 * Wraps a PWDataBean payload in a BaseModel subclass and inherits its members.
 */
package com.quasanex.app.huov7.snatchtreasure.model

import com.quasanex.app.huov7.model.BaseModel

data class PastWinnerListBean(var data: PWDataBean): BaseModel()
