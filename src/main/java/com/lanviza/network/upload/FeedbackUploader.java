/*
 * Turns each SDK call into a multipart form POST to a fixed path under one base address, run on a
 * shared pool of daemon threads. The public methods only pick the path and build the
 * RequestParams, with events() and screenshot() composing the two built bodies. post() does the
 * network work away from the caller's thread and always ends with one onSuccess or one onFailure,
 * then onFinish. Every call returns at once, so callers cannot assume the request has been sent
 * when it returns.
 */
package com.lanviza.network.upload;

import com.lanviza.library.http.HttpCallback;
import com.lanviza.library.http.RequestParams;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's HTTP client for one server address: sessions, event batches, screenshots, feedback,
 * files and the distribution check are form posts to paths under that address. Requests run on a
 * worker thread and report to their HttpCallback.
 */
public class FeedbackUploader {
    /**
     * Shared by every uploader. A cached pool starts a thread for each concurrent request and
     * reuses idle ones, and daemon threads keep pending uploads from holding the process open.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "lanviza-http");
        t.setDaemon(true);
        return t;
    });

    private final String baseUrl;
    /** The collector address the session's server named for event batches, or null. */
    public String collector;

    public FeedbackUploader(String baseUrl) {
        this.baseUrl = baseUrl == null || baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public void startSession(RequestParams params, HttpCallback callback) {
        post(baseUrl + "session/start", params, callback);
    }

    public void resumeSession(RequestParams params, HttpCallback callback) {
        post(baseUrl + "session/resume", params, callback);
    }

    /** Sends a batch of events saved on disk. */
    public void upload(String sdkVersion, String token, String contents, HttpCallback callback) {
        // Same request as sendEvents: the saved contents go out unchanged as the events field.
        sendEvents(sdkVersion, token, contents, callback);
    }

    public void sendEvents(String sdkVersion, String token, String json, HttpCallback callback) {
        post(baseUrl + "events", events(sdkVersion, token, json), callback);
    }

    public void sendEventsToCollector(String sdkVersion, String token, String collector, String json, HttpCallback callback) {
        // Posts to the given collector instead of the base address, adding a trailing slash the
        // same way the constructor does. The collector field is not read here.
        post((collector.endsWith("/") ? collector : collector + "/") + "events", events(sdkVersion, token, json), callback);
    }

    public void sendPlain(Map<String, String> params, byte[] screenshot, HttpCallback callback) {
        // Both screenshot calls use the same path and the same fields. Only the encrypted flag,
        // "0" here and "1" in sendEncrypted, differs, and no bytes are encrypted by this class.
        post(baseUrl + "screenshot", screenshot(params, screenshot, false), callback);
    }

    public void sendEncrypted(Map<String, String> params, byte[] screenshot, HttpCallback callback) {
        post(baseUrl + "screenshot", screenshot(params, screenshot, true), callback);
    }

    public void postParams(RequestParams params, HttpCallback callback) {
        post(baseUrl + "distribution", params, callback);
    }

    public void sendWithSessionToken(RequestParams params, HttpCallback callback) {
        post(baseUrl + "feedback", params, callback);
    }

    public void sendAnonymous(RequestParams params, HttpCallback callback) {
        post(baseUrl + "feedback/anonymous", params, callback);
    }

    public void uploadFile(RequestParams params, HttpCallback callback) {
        post(baseUrl + "file", params, callback);
    }

    /**
     * Builds the three form fields of an events post. The JSON travels as an ordinary string
     * field, not as a file part.
     */
    private static RequestParams events(String sdkVersion, String token, String json) {
        RequestParams params = new RequestParams();
        params.put("version", sdkVersion);
        params.put("token", token);
        params.put("events", json);
        return params;
    }

    /**
     * Copies the caller's fields in first, then adds encrypted and screenshot after them. The byte
     * array is wrapped in a stream for RequestParams to send as a part.
     */
    private static RequestParams screenshot(Map<String, String> fields, byte[] screenshot, boolean encrypted) {
        RequestParams params = new RequestParams();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            params.put(field.getKey(), field.getValue());
        }
        params.put("encrypted", encrypted ? "1" : "0");
        params.put("screenshot", new ByteArrayInputStream(screenshot));
        return params;
    }

    private static void post(final String url, final RequestParams params, final HttpCallback callback) {
        WORKERS.execute(() -> {
            String body = null;
            int status = 0;
            Throwable error = null;
            try {
                // Makes a fresh boundary for each request from the nanosecond clock. The same
                // string must both encode the body and appear in the Content-Type header, or the
                // server cannot split the parts.
                String boundary = "lanviza" + System.nanoTime();
                // The body is encoded before any connection is opened, so a failure here reaches
                // onFailure with no network traffic.
                byte[] form = params.encode(boundary);
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(20000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                // The body must be written before getResponseCode, which is the call that
                // completes the request and reads the status.
                connection.getOutputStream().write(form);
                status = connection.getResponseCode();
                // For a status of 400 or more the body comes from the error stream, because
                // getInputStream throws for those codes. Either stream can be null, which leaves
                // the body null.
                try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    body = in == null ? null : read(in);
                }
            } catch (Throwable t) {
                // Catching Throwable covers runtime errors from params and URL parsing as well as
                // I/O, so the callback below is always reached.
                error = t;
            }
            try {
                // Only a 2xx status with no exception counts as success. A 304, for example,
                // becomes an IOException "HTTP 304 from <url>" and is passed on with whatever body
                // was read.
                if (error == null && status / 100 == 2) {
                    callback.onSuccess(body);
                } else {
                    callback.onFailure(error != null ? error : new IOException("HTTP " + status + " from " + url), body);
                }
            } finally {
                // onFinish still runs when onSuccess or onFailure throws.
                callback.onFinish();
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads chunks of up to 8192 bytes into memory until read stops returning bytes. The
        // result is decoded as UTF-8 only once, so a character split across two chunks still
        // decodes correctly.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
