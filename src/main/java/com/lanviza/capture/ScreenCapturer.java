/*
 * Builds a TimeoutFrameListener whose log lines go to the session's event queue as debug events
 * and whose frame becomes ScreenshotData, or null. It arms the listener's timeout, then asks a
 * single-use CaptureManager for one screenshot.
 */
package com.lanviza.capture;

import com.lanviza.events.EventQueue;
import com.lanviza.session.ActivityTracker;
import com.lanviza.session.SessionInfo;
import com.lanviza.util.view.ScreenshotData;

/**
 * Takes one screenshot of the app's windows for a feedback report: a single-use CaptureManager
 * with a TimeoutFrameListener, so the callback gets the frame, or null after the timeout.
 */
public class ScreenCapturer {
    public static void capture(SessionInfo session, ActivityTracker activityTracker, final SnapshotCallback callback) {
        final EventQueue queue = session.getEventQueue();
        TimeoutFrameListener listener = new TimeoutFrameListener(new RealmObjectValidator(), (type, text) -> {
            // A session without an event queue simply drops these log lines.
            if (queue != null) {
                queue.record(new com.lanviza.event.LogEvent2(com.lanviza.event.LogEvent2.LogLevel.D, text));
            }
        }, frame -> callback.onSnapshot(frame == null ? null : new ScreenshotData(frame.getBitmap(), frame.getViewTree())));
        // The timeout is armed before the capture starts, so the wait is counted from the request
        // onward.
        listener.scheduleTimeout(null);
        new CaptureManager(CaptureManager.CaptureMode.SINGLE_USE, session.getConfig(), activityTracker, session.getMetrics(), listener)
                .takeScreenshot(true);
    }
}
