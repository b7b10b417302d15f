/*
 * Sends one screenshot payload with its request parameters through FeedbackUploader, encrypted
 * when an encryptor is present and its config is enabled, plain otherwise. send encrypts the raw
 * bytes and keeps the result so resend can repeat the same ciphertext without encrypting again. In
 * encrypted mode resend therefore depends on an earlier send. The retry count lives in the params
 * map under "retry"; that map is the caller's own and is changed in place.
 */
package com.lanviza.capture;

import android.util.Log;

import com.lanviza.Constants;
import com.lanviza.event.ScreenCaptureBenchmarkMetaEvent;
import com.lanviza.library.http.HttpCallback;
import com.lanviza.network.upload.FeedbackUploader;
import com.lanviza.util.crypto.Encryptor;

import java.security.GeneralSecurityException;
import java.util.Map;

public class ScreenshotUploader {

    private final byte[] rawData;
    private final Map<String, String> params;
    private final HttpCallback httpClient;
    private final Encryptor encryptor;
    private final FeedbackUploader sender;
    private final ScreenCaptureBenchmarkMetaEvent session;
    /**
     * Set at construction and after each completed send, so before the first send it reports the
     * creation time.
     */
    private long lastSentTime;
    private byte[] encryptedData;

    public ScreenshotUploader(FeedbackUploader sender, Map<String, String> params, byte[] rawData, Encryptor encryptor, ScreenCaptureBenchmarkMetaEvent session, HttpCallback httpClient) {
        this.lastSentTime = System.currentTimeMillis();
        this.params = params;
        this.rawData = rawData;
        this.httpClient = httpClient;
        this.sender = sender;
        this.encryptor = encryptor;
        this.session = session;
    }

    private void setEncryptedData(byte[] encryptedData) { this.encryptedData = encryptedData; }

    private byte[] getEncryptedData() { return this.encryptedData; }

    /**
     * Reads the "retry" entry written by resend; a missing entry means 0, and a non-numeric value
     * makes parseInt throw NumberFormatException.
     */
    public int getRetryCount() {
        if (!params.containsKey("retry"))
            return 0;
        return Integer.valueOf(Integer.parseInt(params.get("retry")));
    }

    public void resend() throws GeneralSecurityException {
        Log.d(Constants.LOG_TAG, "Resending previous screenshot");
        // Increments the counter stored as a string: missing becomes "1", "1" becomes "2", so
        // getRetryCount equals the number of resends.
        if (!params.containsKey("retry"))
            params.put("retry", "1");
        else {
            Integer currentRequest = Integer.valueOf(Integer.parseInt(params.get("retry"))) + 1;
            params.put("retry", currentRequest.toString());
        }
        // In encrypted mode this reuses the bytes stored by send rather than encrypting rawData
        // again.
        if (encryptor != null && encryptor.getConfig().isEnabled())
            sender.sendEncrypted(params, getEncryptedData(), httpClient);
        else
            sender.sendPlain(params, rawData, httpClient);
    }

    public void send() throws GeneralSecurityException {
        if (encryptor != null && encryptor.getConfig().isEnabled()) {
            // encrypt and send
            Log.v(Constants.LOG_TAG, new StringBuilder("Sending out encrypted screenshot of ").append(rawData.length).append(" bytes").toString());
            byte[] encryptedScreenshotBytes = encryptor.encrypt(rawData);
            Log.v(Constants.LOG_TAG, new StringBuilder("Encrypted array is ").append(encryptedScreenshotBytes.length).append(" bytes").toString());
            setEncryptedData(encryptedScreenshotBytes);
            // Encryption time is recorded on the benchmark event before the upload starts, so it
            // excludes sending.
            session.recordEncryptTime();
            sender.sendEncrypted(params, encryptedScreenshotBytes, httpClient);
        } else {
            // send unencrypted
            sender.sendPlain(params, rawData, httpClient);
        }
        // Only reached when neither encryption nor the sender call threw.
        lastSentTime = System.currentTimeMillis();
    }

    public long getLastSentTime() {
        return lastSentTime;
    }
}
