package com.quasanex.app.huov7.luckybuy.model

/**
 * Posted after a lucky-buy purchase or sell-out, so the goods list reloads.
 */
class UpdateLuckyBuyListEvent
