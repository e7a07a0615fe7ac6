package com.quasanex.app.huov7.smallaccountrecycle.model

/**
 * desc   : 小号回收游戏的top部分
 */
class SmallAccountRecycleTop {
}
