/*
 * Immutable holder for one optional feedback address, given to the feedback manager through
 * LanviZa.setFeedbackOptions.
 */
package com.lanviza;

/**
 * How the app wants feedback taken: by the SDK's own form, or at the app's own web address
 * (null for the form).
 */
public class FeedbackOptions {
    /**
     * Fixed at construction. A null value means the SDK's own feedback screen is used.
     */
    private final String url;

    public FeedbackOptions(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
