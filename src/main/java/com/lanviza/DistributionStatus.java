/*
 * Read-only answer to a distribution check, passed to a DistributionStatusListener by whoever
 * makes the request.
 */
package com.lanviza;

/**
 * Whether the server distributes the app, and where an update can be downloaded.
 */
public interface DistributionStatus {
    String getAutoUpdateDownloadUrl();

    boolean isAutoUpdateAvailable();

    boolean isEnabled();
}
