/*
 * Stand-in for PRDownloader's Error (com.downloader): why a download failed. Names as the
 * callers use them: a() the cause (never null), b() the HTTP status for a server refusal, 0 for
 * a connection or file failure.
 */
package com.downloader;

public class Error {
    private final Throwable cause;
    private final int responseCode;

    public Error(Throwable cause, int responseCode) {
        this.cause = cause;
        this.responseCode = responseCode;
    }

    public Throwable a() {
        return cause;
    }

    public int b() {
        return responseCode;
    }
}
