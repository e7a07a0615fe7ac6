package com.quasanex.app.huov7.model

import android.net.NetworkInfo

/**
 * 网络变化Event
 */
data class NetworkStateChangeEvent(
        var networkInfo: NetworkInfo // 网络状态
)
