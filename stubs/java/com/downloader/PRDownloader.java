/*
 * Stand-in for PRDownloader (com.downloader): downloads a URL to a file over OkHttp on a
 * background thread and reports on the main thread. initialize(...) sets it up (default or
 * given timeouts); a(url, dirPath, fileName) starts a request builder, the name its callers use.
 */
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequestBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class PRDownloader {
    private static volatile OkHttpClient client;

    private PRDownloader() {
    }

    public static void initialize(Context context) {
        initialize(context, PRDownloaderConfig.f().a());
    }

    /**
     * Here the context is unused and only the timeouts are read; the real initialize also applies
     * the config's other settings, such as the download database that needs the context.
     */
    public static void initialize(Context context, PRDownloaderConfig config) {
        client = new OkHttpClient.Builder()
                .connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                .build();
    }

    /** Starts a request for url, to be saved as dirPath/fileName. */
    public static DownloadRequestBuilder a(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** The client set up by initialize (default timeouts when it was never called). */
    public static OkHttpClient client() {
        if (client == null) {
            synchronized (PRDownloader.class) {
                if (client == null) {
                    initialize(null);
                }
            }
        }
        return client;
    }
}
