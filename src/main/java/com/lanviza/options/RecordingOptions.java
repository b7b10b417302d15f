/*
 * Read-only view of the recording settings. OptionsParser.parseOptions fills an OptionsBuilder and
 * returns it as this type.
 */
package com.lanviza.options;

public interface RecordingOptions {
    boolean isLogcatEnabled();

    boolean isCpuEnabled();

    boolean isWifiEnabled();

    boolean isBatteryEnabled();

    boolean isNetworkEnabled();

    boolean isMemoryEnabled();

    boolean isMicEnabled();

    boolean isRecordAudioEnabled();

    boolean isPhoneSignalEnabled();

    boolean isHideUserInputEnabled();

    boolean isVideoEnabled();

    boolean isVideoOnlyWifi();

    /**
     * In milliseconds; the parser clamps values from options into 500..10000.
     */
    long getScreenshotInterval();

    boolean isShakeEnabled();

    boolean isVideoFrontCamera();

    boolean isRecordOnBackground();

    boolean isAnonymous();

    /**
     * A fraction of full size, from 0 to 1 as parsed.
     */
    float getVideoRescale();

    boolean isVerifyEmail();

    boolean isAnrEnabled();

    boolean isUserInteractionsEnabled();

    boolean isViewTreeEnabled();

    boolean isTextOnScreenEnabled();

    boolean isFeedbackFooterEnabled();

    boolean isBlinkingDotEnabled();

    boolean isPixelCopyEnabled();

    boolean isThreadDiagnosticsEnabled();

    boolean isNetworkEventPayloadEnabled();

    boolean isAssumeOpaqueViews();

    /**
     * Between 64 and 2048 when it is set from event-buffer-size.
     */
    int getEventBufferSize();

    boolean isInvalidateAppbar();

    int getMaxShakes();

    boolean isInvalidateNativeScript();

    boolean isRequestLayoutOnConstraintLayout();

    /**
     * A fraction of screen coverage, from 0 to 1 as parsed.
     */
    float getSurfaceViewCoverageThreshold();

    boolean isDisableVideoRecordingOverride();

    String getConfigId();

    /**
     * In milliseconds, with -1 meaning unlimited.
     */
    long getSessionLength();

    int getLogLinesLimit();

    /**
     * A percentage from 0 to 100, as produced by the parser.
     */
    int getVideoJpegQuality();

    boolean isIgnoreAutoUpdate();

    boolean isDisableScrollEvents();

    boolean isDisableTouchListener();

    boolean isDisableVideoRecording();
}
