package com.quasanex.app.huov7.smallaccountrecycle.model

import com.game.sdk.domain.BaseRequestBean

//申请记录

data class SwitchRecordGameListRequestBean(var lastId: Long,
                                          var limit: Int
) : BaseRequestBean()
