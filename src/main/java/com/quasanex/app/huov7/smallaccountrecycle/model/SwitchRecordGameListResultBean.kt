package com.quasanex.app.huov7.smallaccountrecycle.model

import java.util.ArrayList

//申请记录
data class SwitchRecordGameListResultBean(
        var lastId : Long=0,
        var list: ArrayList<SwitchRecordGameListBean>
)
