/*
 * Declares read-only access to a session's identifiers, configuration, flags and collaborator
 * objects. It has only getters, so implementations decide where each value comes from and when it
 * is built.
 */
package com.lanviza.session;

import com.lanviza.capture.HiddenViews;
import com.lanviza.core.Recorder;
import com.lanviza.events.EventQueue;
import com.lanviza.core.AppInfo;
import com.lanviza.crash.report.CrashReporter;
import com.lanviza.feedback.upload.FeedbackRecorder;
import com.lanviza.network.upload.FeedbackUploader;
import com.lanviza.options.RecordingOptions;
import com.lanviza.transport.Transport;

import java.util.Map;

import org.json.JSONObject;

public interface SessionInfo {
    String getAppToken();

    String getUserId();

    Map<String, String> getAttributes();

    boolean isEnabled();

    JSONObject getMetadata();

    RecordingOptions getConfig();

    boolean isRecording();

    long getTimestamp();

    String getServerUrl();

    String getEndpoint();

    String getVersionName();

    HiddenViews getMetrics();

    String getAppId();

    String getPackageName();

    String getAppVersion();

    String getSessionId();

    /**
     * getDeviceInfo returns a Recorder, getRecorder returns a FeedbackRecorder and
     * getScreenCapturer returns a FeedbackUploader, so callers should go by the declared return
     * types.
     */
    Recorder getDeviceInfo();

    FeedbackRecorder getRecorder();

    Transport getTransport();

    EventQueue getEventQueue();

    CrashReporter getCrashReporter();

    FeedbackUploader getScreenCapturer();

    String getApiKey();

    String getBuildId();

    String getDeviceModel();

    /**
     * The state is returned as an AppInfo object rather than a flag, unlike isRecording and
     * isEnabled.
     */
    AppInfo getSessionState();
}
