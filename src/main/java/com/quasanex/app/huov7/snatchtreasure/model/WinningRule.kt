package com.quasanex.app.huov7.snatchtreasure.model

/**
 * 中奖规则
 */
class WinningRule {
}
