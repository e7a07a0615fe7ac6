/*
 * Stand-in for PRDownloader's PRDownloaderConfig (com.downloader): connect and read timeouts.
 * Names as the callers use them: f() a new builder; Builder.b(ms) the connect timeout,
 * Builder.a(ms) the read timeout, Builder.a() builds.
 */
package com.downloader;

/**
 * Only the two timeouts are held; the real config also carries user agent, HTTP client and
 * database settings.
 */
public class PRDownloaderConfig {
    private static final int DEFAULT_TIMEOUT = 20000;

    private final int connectTimeout;
    private final int readTimeout;

    private PRDownloaderConfig(Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public static Builder f() {
        return new Builder();
    }

    public static class Builder {
        private int connectTimeout = DEFAULT_TIMEOUT;
        private int readTimeout = DEFAULT_TIMEOUT;

        public Builder b(int connectTimeoutMillis) {
            this.connectTimeout = connectTimeoutMillis;
            return this;
        }

        public Builder a(int readTimeoutMillis) {
            this.readTimeout = readTimeoutMillis;
            return this;
        }

        public PRDownloaderConfig a() {
            return new PRDownloaderConfig(this);
        }
    }
}
