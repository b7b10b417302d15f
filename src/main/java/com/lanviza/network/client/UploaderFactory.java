/*
 * Hands out a FeedbackUploader for a given server base address, so callers depend on this factory
 * rather than on the constructor.
 */
package com.lanviza.network.client;

import com.lanviza.network.upload.FeedbackUploader;

/**
 * Makes the recorder's HTTP client for a server address.
 */
public interface UploaderFactory {
    FeedbackUploader create(String url);
}
