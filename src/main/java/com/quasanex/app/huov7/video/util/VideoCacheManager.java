/*
 * Keeps one lazily built proxy cache server for video streams, with its cache capped by
 * MAX_FILESIZE.
 */
package com.quasanex.app.huov7.video.util;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class VideoCacheManager {

    /**
     * 1024 * 1024 * 100 = 104,857,600 bytes, that is 100 MiB.
     */
    private static final long MAX_FILESIZE = 1024 * 1024 * 100;

    /**
     * 获取HttpProxyCacheServer对象（单例模式）
     */
    public static HttpProxyCacheServer getProxyServer(Context context) {
        // The first call builds the server from its context; later calls return that same instance
        // and ignore their own context.
        if (proxyServer == null) {
            proxyServer = buildProxyServer(context);
        }
        return proxyServer;
    }

    private static HttpProxyCacheServer proxyServer;

    private VideoCacheManager() {
    }


    /**
     * 创建带缓存大小上限的代理缓存服务器
     */
    private static HttpProxyCacheServer buildProxyServer(Context context) {
        HttpProxyCacheServer.Builder builder = new HttpProxyCacheServer.Builder(context);
        builder.maxCacheSize(MAX_FILESIZE);
        return builder.build();
    }
}
