/*
 * Stand-in for PRDownloader's DownloadRequest (com.downloader.request): one download. The
 * a(listener) overloads set the start, pause, cancel and progress listeners; a(OnDownloadListener)
 * starts the download (names as its callers use them). The file is fetched with OkHttp on a
 * background thread into dirPath/fileName (through a ".temp" file renamed when complete); the
 * listeners hear on the main thread. The app never pauses or cancels a download, so the pause
 * and cancel listeners are kept but have nothing to hear.
 */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Progress is reported at most this often. */
    private static final long PROGRESS_INTERVAL_MILLIS = 100;

    private final String url;
    private final String dirPath;
    private final String fileName;
    /**
     * Ids here count up from 1 for each request; the real library derives the id from url, dirPath
     * and fileName, so the same target gets the same id.
     */
    private final int downloadId = NEXT_ID.getAndIncrement();
    private OnStartOrResumeListener startListener;
    private OnPauseListener pauseListener;
    private OnCancelListener cancelListener;
    private OnProgressListener progressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest a(OnStartOrResumeListener listener) {
        this.startListener = listener;
        return this;
    }

    public DownloadRequest a(OnPauseListener listener) {
        this.pauseListener = listener;
        return this;
    }

    public DownloadRequest a(OnCancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public DownloadRequest a(OnProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    /** Starts the download; returns its id. */
    public int a(final OnDownloadListener listener) {
        // Each request gets a thread of its own with no queue; the real library runs requests
        // through a shared executor-backed queue with priorities.
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                download(listener);
            }
        }, "PRDownloader-" + downloadId);
        worker.start();
        return downloadId;
    }

    private void download(final OnDownloadListener listener) {
        if (startListener != null) {
            final OnStartOrResumeListener l = startListener;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    l.a();
                }
            });
        }
        File target = new File(dirPath, fileName);
        File temp = new File(dirPath, fileName + ".temp");
        Request request = new Request.Builder().url(url).build();
        try (Response response = PRDownloader.client().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                fail(listener, new Error(new IOException("HTTP " + response.code() + " " + response.message()), response.code()));
                return;
            }
            ResponseBody body = response.body();
            if (body == null) {
                fail(listener, new Error(new IOException("empty response"), response.code()));
                return;
            }
            File dir = new File(dirPath);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            long total = body.contentLength();
            long current = 0;
            long lastReport = 0;
            byte[] buffer = new byte[8192];
            // The temp file is always written from byte 0 and the request carries no Range header;
            // the real library can resume a partial temp file with a Range request.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MILLIS || current == total) {
                        lastReport = now;
                        progress(current, total);
                    }
                }
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot rename " + temp + " to " + target);
            }
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.a();
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            temp.delete();
            fail(listener, new Error(e, 0));
        }
    }

    private void progress(final long current, final long total) {
        if (progressListener == null) {
            return;
        }
        final OnProgressListener l = progressListener;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                l.a(new Progress(current, total));
            }
        });
    }

    private void fail(final OnDownloadListener listener, final Error error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(error);
                }
            }
        });
    }
}
