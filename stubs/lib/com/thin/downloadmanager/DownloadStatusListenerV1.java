/*
 * Stand-in for ThinDownloadManager's status listener (com.mani:ThinDownloadManager 1.x, not served):
 * the three callbacks, which the manager posts on the main looper.
 */
package com.thin.downloadmanager;

public interface DownloadStatusListenerV1 {

    void onDownloadComplete(DownloadRequest downloadRequest);

    void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage);

    void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress);
}
