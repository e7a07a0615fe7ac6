package com.quasanex.app.huov7.game_activites.model

//小号信息
data class SmallAccountBean(
    var mgMemId: Long=0,
    var nickname: String=""
)
