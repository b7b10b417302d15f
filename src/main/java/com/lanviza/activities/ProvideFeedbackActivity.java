package com.lanviza.activities;

import android.app.Activity;

/**
 * The SDK's feedback screen, opened by FeedbackManager with the report's bundle id
 * (MetadataKeys.BUNDLE_ID): whether one is showing, and what the feedback flow asks of the
 * recording.
 */
public class ProvideFeedbackActivity extends Activity {
    /** Whether the feedback screen is showing. */
    public static boolean running;

    @Override
    protected void onResume() {
        super.onResume();
        running = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        running = false;
    }

    /** What the feedback flow asks of the recording next. */
    public enum FeedbackRequest {
        DONT_CARE,
        REQUESTING_SCREENSHOT,
        REQUESTING_VIDEO
    }

    public static class FeedbackState {
        private FeedbackRequest request;

        public FeedbackState(FeedbackRequest request) {
            this.request = request;
        }

        public FeedbackRequest getRequest() {
            return request;
        }

        public void setRequest(FeedbackRequest request) {
            this.request = request;
        }
    }
}
