package com.quasanex.app.huov7.shop.model

/**
 * 显示或隐藏延迟签收布局
 */
class ShowOrHideDelayEvent (
        // 0-隐藏显示
        var flag: Int
)
