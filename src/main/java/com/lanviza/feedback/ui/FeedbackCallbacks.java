/*
 * Events the feedback views report to their host: a view shown, hidden or removed, dismissal,
 * submission, screenshot removal, and drawing changes or clears.
 */
package com.lanviza.feedback.ui;

import android.view.View;

public interface FeedbackCallbacks {

    void onViewShown(View view);

    void onViewHidden(View view);

    void onViewRemoved(View view);

    void onDismiss();

    void onDrawingCleared();

    void onSubmit();

    void onScreenshotRemoved();

    void onDrawingChanged();
}
