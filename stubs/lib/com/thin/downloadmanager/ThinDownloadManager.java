/*
 * Stand-in for ThinDownloadManager (com.mani:ThinDownloadManager 1.x, not served): a pool of worker
 * threads that fetch each request over HTTP (HttpURLConnection) into its destination file, creating
 * the folder, and post the status listener's callbacks on the main looper, as the real library does.
 * query(id) answers the real library's status codes; a finished or unknown request is 64 (not found).
 */
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ThinDownloadManager {

    // The real library's codes (DownloadManager.STATUS_* and ERROR_*).
    private static final int STATUS_PENDING = 1;
    private static final int STATUS_RUNNING = 8;
    private static final int STATUS_NOT_FOUND = 64;
    private static final int ERROR_FILE_ERROR = 1001;
    private static final int ERROR_UNHANDLED_HTTP_CODE = 1002;
    private static final int ERROR_HTTP_DATA_ERROR = 1004;

    private final ExecutorService workers;
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private final AtomicInteger sequence = new AtomicInteger();
    private final Map<Integer, Integer> states = new ConcurrentHashMap<>();
    private volatile boolean released;

    public ThinDownloadManager(int threadPoolSize) {
        workers = Executors.newFixedThreadPool(threadPoolSize, runnable -> {
            Thread thread = new Thread(runnable, "ThinDownloadManager");
            thread.setDaemon(true);
            return thread;
        });
    }

    public int add(DownloadRequest request) {
        if (request == null) {
            throw new IllegalArgumentException("DownloadRequest cannot be null");
        }
        int id = sequence.incrementAndGet();
        states.put(id, STATUS_PENDING);
        // Requests run in the order they were added; the real library's queue orders them by each
        // request's priority.
        workers.execute(() -> download(id, request));
        return id;
    }

    public int query(int downloadId) {
        Integer state = states.get(downloadId);
        return state == null ? STATUS_NOT_FOUND : state;
    }

    public void release() {
        released = true;
        states.clear();
        workers.shutdownNow();
    }

    private void download(int id, DownloadRequest request) {
        // A request goes straight from pending to running, without the real library's
        // STATUS_STARTED and STATUS_CONNECTING steps.
        states.put(id, STATUS_RUNNING);
        File destination = new File(request.destinationURI.getPath());
        HttpURLConnection connection = null;
        try {
            // The connection is opened once and carries none of the request's custom headers; the
            // real library adds those headers and retries under the request's retry policy.
            connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                failed(id, request, destination, ERROR_UNHANDLED_HTTP_CODE,
                        "Unhandled HTTP response:" + code + " message:" + connection.getResponseMessage());
                return;
            }
            File folder = destination.getParentFile();
            if (folder != null && !folder.exists() && !folder.mkdirs()) {
                failed(id, request, destination, ERROR_FILE_ERROR, "Error in creating destination file");
                return;
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        long downloaded = done;
                        post(request, listener -> listener.onProgress(request, total, downloaded, (int) (downloaded * 100 / total)));
                    }
                }
            }
            states.remove(id);
            post(request, listener -> listener.onDownloadComplete(request));
        } catch (IOException e) {
            failed(id, request, destination, ERROR_HTTP_DATA_ERROR, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void failed(int id, DownloadRequest request, File destination, int error, String message) {
        destination.delete();
        states.remove(id);
        post(request, listener -> listener.onDownloadFailed(request, error, message));
    }

    private interface Call {
        void on(DownloadStatusListenerV1 listener);
    }

    private void post(DownloadRequest request, Call call) {
        DownloadStatusListenerV1 listener = request.statusListener;
        if (listener != null && !released) {
            delivery.post(() -> call.on(listener));
        }
    }
}
