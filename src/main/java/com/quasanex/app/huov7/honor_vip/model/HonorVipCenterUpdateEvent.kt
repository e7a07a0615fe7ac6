package com.quasanex.app.huov7.honor_vip.model

/**
 * Honor Vip中心刷新信息
 */
class HonorVipCenterUpdateEvent() {
}
