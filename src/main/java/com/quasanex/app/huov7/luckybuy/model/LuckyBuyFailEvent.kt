package com.quasanex.app.huov7.luckybuy.model

/**
 * Posted when a lucky-buy purchase could not be made.
 */
class LuckyBuyFailEvent
