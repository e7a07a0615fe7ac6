/*
 * Stand-in for PRDownloader's Progress (com.downloader): bytes received so far and the total
 * size (-1 when the server does not say).
 */
package com.downloader;

public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
