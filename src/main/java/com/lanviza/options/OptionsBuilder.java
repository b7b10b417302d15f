/*
 * A mutable implementation of RecordingOptions. A parser calls the setters for the options it
 * finds, and recording code reads the values back through the interface getters. Most flags have
 * no initialiser and start false, so an option that is never set means off. A few start on, and
 * the numbers start at fixed defaults. Several getters return the negation of their field, so the
 * setter and the getter for one option can have opposite senses. Nothing is synchronised, so all
 * setting should finish before the object is shared with other threads.
 */
package com.lanviza.options;

/**
 * The recording options OptionsParser builds: each option the app or the server gives sets one
 * value; the rest keep their defaults.
 */
public class OptionsBuilder implements RecordingOptions {
    /**
     * Boolean fields with no initialiser start false. Each maps to the is-getter and setter of the
     * same name further down, except where a getter noted below inverts it.
     */
    private boolean logcatEnabled;
    private boolean cpuEnabled;
    private boolean wifiEnabled;
    private boolean batteryEnabled;
    private boolean networkEnabled;
    private boolean memoryEnabled;
    private boolean micEnabled;
    private boolean recordAudioEnabled;
    private boolean phoneSignalEnabled;
    private boolean hideUserInputEnabled;
    private boolean videoEnabled;
    private boolean videoOnlyWifi;
    private boolean shakeEnabled;
    private boolean videoFrontCamera;
    private boolean recordOnBackground;
    private boolean anonymous;
    private boolean verifyEmail;
    private boolean anrEnabled;
    private boolean userInteractionsEnabled;
    private boolean viewTreeEnabled;
    private boolean textOnScreenEnabled;
    private boolean blinkingDotEnabled;
    private boolean pixelCopyEnabled;
    private boolean threadDiagnosticsEnabled;
    private boolean networkEventPayloadEnabled;
    private boolean assumeOpaqueViews;
    private boolean invalidateAppbar;
    private boolean invalidateNativeScript;
    private boolean requestLayoutOnConstraintLayout;
    private boolean ignoreAutoUpdate;
    private boolean dataOnlyWifi;
    private boolean invalidateViewOnScreenshot;
    private boolean feedbackFooterDisabled;
    /**
     * These two start true, so touch and scroll capture stay on unless an option turns them off.
     * Their getters report the disabled sense.
     */
    private boolean touchListenerEnabled = true;
    private boolean scrollEventsEnabled = true;
    /**
     * Screenshot interval used when no option sets one.
     */
    private long screenshotInterval = 1000;
    /**
     * 15 * 60 * 1000 = 900000, fifteen minutes counted in milliseconds. The product fits easily in
     * an int before it is widened to long.
     */
    private long sessionLength = 15 * 60 * 1000;
    /**
     * A factor of 1 leaves the video at its full size.
     */
    private float videoRescale = 1f;
    /**
     * Coverage threshold used when no option sets one.
     */
    private float surfaceViewCoverageThreshold = 0.8f;
    /**
     * JPEG quality used for video frames unless an option sets another.
     */
    private int videoJpegQuality = 72;
    /**
     * Event buffer size used when no option sets one.
     */
    private int eventBufferSize = 64;
    /**
     * Integer.MAX_VALUE is used for both limits, so shakes and log lines are in effect unbounded
     * until an option sets a number.
     */
    private int maxShakes = Integer.MAX_VALUE;
    private int logLinesLimit = Integer.MAX_VALUE;
    /**
     * Nothing assigns this field, so it keeps its initial null.
     */
    private String configId;

    /**
     * Each getter and setter pair from here down to setLogLinesLimit reads or writes its field
     * directly, with no checks and no side effects.
     */
    @Override public boolean isLogcatEnabled() { return logcatEnabled; }
    public void setLogcatEnabled(boolean logcatEnabled) { this.logcatEnabled = logcatEnabled; }
    @Override public boolean isCpuEnabled() { return cpuEnabled; }
    public void setCpuEnabled(boolean cpuEnabled) { this.cpuEnabled = cpuEnabled; }
    @Override public boolean isWifiEnabled() { return wifiEnabled; }
    public void setWifiEnabled(boolean wifiEnabled) { this.wifiEnabled = wifiEnabled; }
    @Override public boolean isBatteryEnabled() { return batteryEnabled; }
    public void setBatteryEnabled(boolean batteryEnabled) { this.batteryEnabled = batteryEnabled; }
    @Override public boolean isNetworkEnabled() { return networkEnabled; }
    public void setNetworkEnabled(boolean networkEnabled) { this.networkEnabled = networkEnabled; }
    @Override public boolean isMemoryEnabled() { return memoryEnabled; }
    public void setMemoryEnabled(boolean memoryEnabled) { this.memoryEnabled = memoryEnabled; }
    @Override public boolean isMicEnabled() { return micEnabled; }
    public void setMicEnabled(boolean micEnabled) { this.micEnabled = micEnabled; }
    @Override public boolean isRecordAudioEnabled() { return recordAudioEnabled; }
    public void setRecordAudioEnabled(boolean recordAudioEnabled) { this.recordAudioEnabled = recordAudioEnabled; }
    @Override public boolean isPhoneSignalEnabled() { return phoneSignalEnabled; }
    public void setPhoneSignalEnabled(boolean phoneSignalEnabled) { this.phoneSignalEnabled = phoneSignalEnabled; }
    @Override public boolean isHideUserInputEnabled() { return hideUserInputEnabled; }
    public void setHideUserInputEnabled(boolean hideUserInputEnabled) { this.hideUserInputEnabled = hideUserInputEnabled; }
    @Override public boolean isVideoEnabled() { return videoEnabled; }
    public void setVideoEnabled(boolean videoEnabled) { this.videoEnabled = videoEnabled; }
    @Override public boolean isVideoOnlyWifi() { return videoOnlyWifi; }
    public void setVideoOnlyWifi(boolean videoOnlyWifi) { this.videoOnlyWifi = videoOnlyWifi; }
    @Override public boolean isShakeEnabled() { return shakeEnabled; }
    public void setShakeEnabled(boolean shakeEnabled) { this.shakeEnabled = shakeEnabled; }
    @Override public boolean isVideoFrontCamera() { return videoFrontCamera; }
    public void setVideoFrontCamera(boolean videoFrontCamera) { this.videoFrontCamera = videoFrontCamera; }
    @Override public boolean isRecordOnBackground() { return recordOnBackground; }
    public void setRecordOnBackground(boolean recordOnBackground) { this.recordOnBackground = recordOnBackground; }
    @Override public boolean isAnonymous() { return anonymous; }
    public void setAnonymous(boolean anonymous) { this.anonymous = anonymous; }
    @Override public boolean isVerifyEmail() { return verifyEmail; }
    public void setVerifyEmail(boolean verifyEmail) { this.verifyEmail = verifyEmail; }
    @Override public boolean isAnrEnabled() { return anrEnabled; }
    public void setAnrEnabled(boolean anrEnabled) { this.anrEnabled = anrEnabled; }
    @Override public boolean isUserInteractionsEnabled() { return userInteractionsEnabled; }
    public void setUserInteractionsEnabled(boolean userInteractionsEnabled) { this.userInteractionsEnabled = userInteractionsEnabled; }
    @Override public boolean isViewTreeEnabled() { return viewTreeEnabled; }
    public void setViewTreeEnabled(boolean viewTreeEnabled) { this.viewTreeEnabled = viewTreeEnabled; }
    @Override public boolean isTextOnScreenEnabled() { return textOnScreenEnabled; }
    public void setTextOnScreenEnabled(boolean textOnScreenEnabled) { this.textOnScreenEnabled = textOnScreenEnabled; }
    @Override public boolean isBlinkingDotEnabled() { return blinkingDotEnabled; }
    public void setBlinkingDotEnabled(boolean blinkingDotEnabled) { this.blinkingDotEnabled = blinkingDotEnabled; }
    @Override public boolean isPixelCopyEnabled() { return pixelCopyEnabled; }
    public void setPixelCopyEnabled(boolean pixelCopyEnabled) { this.pixelCopyEnabled = pixelCopyEnabled; }
    @Override public boolean isThreadDiagnosticsEnabled() { return threadDiagnosticsEnabled; }
    public void setThreadDiagnosticsEnabled(boolean threadDiagnosticsEnabled) { this.threadDiagnosticsEnabled = threadDiagnosticsEnabled; }
    @Override public boolean isNetworkEventPayloadEnabled() { return networkEventPayloadEnabled; }
    public void setNetworkEventPayloadEnabled(boolean networkEventPayloadEnabled) { this.networkEventPayloadEnabled = networkEventPayloadEnabled; }
    @Override public boolean isAssumeOpaqueViews() { return assumeOpaqueViews; }
    public void setAssumeOpaqueViews(boolean assumeOpaqueViews) { this.assumeOpaqueViews = assumeOpaqueViews; }
    @Override public boolean isInvalidateAppbar() { return invalidateAppbar; }
    public void setInvalidateAppbar(boolean invalidateAppbar) { this.invalidateAppbar = invalidateAppbar; }
    @Override public boolean isInvalidateNativeScript() { return invalidateNativeScript; }
    public void setInvalidateNativeScript(boolean invalidateNativeScript) { this.invalidateNativeScript = invalidateNativeScript; }
    @Override public boolean isRequestLayoutOnConstraintLayout() { return requestLayoutOnConstraintLayout; }
    public void setRequestLayoutOnConstraintLayout(boolean requestLayoutOnConstraintLayout) { this.requestLayoutOnConstraintLayout = requestLayoutOnConstraintLayout; }
    @Override public boolean isIgnoreAutoUpdate() { return ignoreAutoUpdate; }
    public void setIgnoreAutoUpdate(boolean ignoreAutoUpdate) { this.ignoreAutoUpdate = ignoreAutoUpdate; }
    /**
     * The numeric setters accept any value, including zero and negatives. Any range a caller
     * depends on must be checked before the value is set.
     */
    @Override public long getScreenshotInterval() { return screenshotInterval; }
    public void setScreenshotInterval(long screenshotInterval) { this.screenshotInterval = screenshotInterval; }
    @Override public long getSessionLength() { return sessionLength; }
    public void setSessionLength(long sessionLength) { this.sessionLength = sessionLength; }
    @Override public float getVideoRescale() { return videoRescale; }
    public void setVideoRescale(float videoRescale) { this.videoRescale = videoRescale; }
    @Override public float getSurfaceViewCoverageThreshold() { return surfaceViewCoverageThreshold; }
    public void setSurfaceViewCoverageThreshold(float surfaceViewCoverageThreshold) { this.surfaceViewCoverageThreshold = surfaceViewCoverageThreshold; }
    @Override public int getVideoJpegQuality() { return videoJpegQuality; }
    public void setVideoJpegQuality(int videoJpegQuality) { this.videoJpegQuality = videoJpegQuality; }
    @Override public int getEventBufferSize() { return eventBufferSize; }
    public void setEventBufferSize(int eventBufferSize) { this.eventBufferSize = eventBufferSize; }
    @Override public int getMaxShakes() { return maxShakes; }
    public void setMaxShakes(int maxShakes) { this.maxShakes = maxShakes; }
    @Override public int getLogLinesLimit() { return logLinesLimit; }
    public void setLogLinesLimit(int logLinesLimit) { this.logLinesLimit = logLinesLimit; }
    public void setDataOnlyWifi(boolean dataOnlyWifi) { this.dataOnlyWifi = dataOnlyWifi; }
    public void setInvalidateViewOnScreenshot(boolean invalidateViewOnScreenshot) { this.invalidateViewOnScreenshot = invalidateViewOnScreenshot; }
    /**
     * The field holds the disabled sense and the getter inverts it.
     * setFeedbackFooterDisabled(true) makes isFeedbackFooterEnabled answer false, and the default
     * false answers true.
     */
    public void setFeedbackFooterDisabled(boolean feedbackFooterDisabled) { this.feedbackFooterDisabled = feedbackFooterDisabled; }
    @Override public boolean isFeedbackFooterEnabled() { return !feedbackFooterDisabled; }
    /**
     * Opposite senses again. setTouchListenerEnabled(false) makes isDisableTouchListener answer
     * true, and the default true answers false.
     */
    public void setTouchListenerEnabled(boolean touchListenerEnabled) { this.touchListenerEnabled = touchListenerEnabled; }
    @Override public boolean isDisableTouchListener() { return !touchListenerEnabled; }
    /**
     * Same inversion for scrolling: the default true makes isDisableScrollEvents answer false.
     */
    public void setScrollEventsEnabled(boolean scrollEventsEnabled) { this.scrollEventsEnabled = scrollEventsEnabled; }
    @Override public boolean isDisableScrollEvents() { return !scrollEventsEnabled; }
    /**
     * The value is worked out from videoEnabled, not stored. With videoEnabled at its default of
     * false, this answers true, so video stays off unless an option turns it on.
     */
    @Override public boolean isDisableVideoRecording() { return !videoEnabled; }
    /** Whether video is off though the app asked for it (a server override). */
    @Override public boolean isDisableVideoRecordingOverride() { return false; }
    /** The server's configuration the options came with; none is named by an option. */
    @Override public String getConfigId() { return configId; }
}
