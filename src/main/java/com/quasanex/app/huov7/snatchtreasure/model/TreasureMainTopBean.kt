package com.quasanex.app.huov7.snatchtreasure.model

/**
 * 夺宝活动主页面头布局
 */
class TreasureMainTopBean {
}
