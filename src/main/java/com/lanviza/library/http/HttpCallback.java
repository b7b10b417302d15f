package com.lanviza.library.http;

/**
 * The outcome of one request of FeedbackUploader: onSuccess with the reply body for a 2xx answer,
 * else onFailure, then onFinish; all on the request's worker thread.
 */
public class HttpCallback {
    public void onSuccess(String response) {
    }

    public void onFailure(Throwable error, String response) {
    }

    public void onFinish() {
    }
}
