package com.quasanex.app.huov7.honor_vip.model

/**
 * @des 传递事件:更新新游返利
 */
class UpdateNewGameRebateEvent
