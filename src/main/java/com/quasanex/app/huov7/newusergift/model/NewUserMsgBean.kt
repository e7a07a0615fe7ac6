/*
 * Wraps a NewUserShowBean under data while extending BaseModel.
 */
package com.quasanex.app.huov7.newusergift.model

import com.quasanex.app.huov7.model.BaseModel

data class NewUserMsgBean(var data:NewUserShowBean ):BaseModel()
