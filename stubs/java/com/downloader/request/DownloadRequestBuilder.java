/*
 * Stand-in for PRDownloader's DownloadRequestBuilder (com.downloader.request): the request made
 * by PRDownloader.a(url, dirPath, fileName); a() builds it, the name its callers use.
 */
package com.downloader.request;

/**
 * Lacks the real builder's header, priority, tag and timeout setters.
 */
public class DownloadRequestBuilder {
    private final String url;
    private final String dirPath;
    private final String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest a() {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
