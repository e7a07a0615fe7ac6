/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache): the video
 * disk cache with a size cap. The app only builds it (Builder(context), maxCacheSize, build);
 * the server keeps its cache folder, made on build, and the cap. getProxyUrl answers the url a
 * player should open: the file of a copy already in the cache folder, else the url itself.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final long maxCacheSize;

    private HttpProxyCacheServer(File cacheRoot, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        this.maxCacheSize = maxCacheSize;
        cacheRoot.mkdirs();
    }

    /** The cached copy of the url as a file url when it is in the cache folder, else the url. */
    public String getProxyUrl(String url) {
        if (url == null) {
            return null;
        }
        File cached = new File(cacheRoot, Integer.toHexString(url.hashCode()));
        return cached.isFile() && cached.length() <= maxCacheSize ? Uri.fromFile(cached).toString() : url;
    }

    public static final class Builder {
        private static final long DEFAULT_MAX_SIZE = 512 * 1024 * 1024;

        private final File cacheRoot;
        private long maxCacheSize = DEFAULT_MAX_SIZE;

        public Builder(Context context) {
            File base = context.getExternalCacheDir();
            if (base == null) {
                base = context.getCacheDir();
            }
            this.cacheRoot = new File(base, "video-cache");
        }

        /** Largest total size of the cached files, in bytes. */
        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot, maxCacheSize);
        }
    }
}
