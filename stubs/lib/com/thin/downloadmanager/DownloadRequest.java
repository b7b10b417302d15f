/*
 * Stand-in for ThinDownloadManager's request (com.mani:ThinDownloadManager 1.x, not served): the
 * source URI, where to save it, its priority and its status listener, set as the real builder does.
 */
package com.thin.downloadmanager;

import android.net.Uri;

public class DownloadRequest {

    public enum Priority {
        /**
         * Only HIGH exists in this stub; the real enum also has LOW, NORMAL and IMMEDIATE.
         */
        HIGH
    }

    final Uri uri;
    Uri destinationURI;
    Priority priority;
    DownloadStatusListenerV1 statusListener;

    public DownloadRequest(Uri uri) {
        if (uri == null) {
            throw new NullPointerException();
        }
        String scheme = uri.getScheme();
        if (scheme == null || (!scheme.equals("http") && !scheme.equals("https"))) {
            throw new IllegalArgumentException("Can only download HTTP/HTTPS URIs: " + uri);
        }
        this.uri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destinationURI) {
        this.destinationURI = destinationURI;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 statusListener) {
        this.statusListener = statusListener;
        return this;
    }
}
