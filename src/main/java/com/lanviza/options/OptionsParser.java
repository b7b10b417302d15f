/*
 * Turns a list of option strings into RecordingOptions, then lets a SettingsProvider override
 * parts of the result. parseOptions walks the options in order, feeding an OptionsBuilder. Bare
 * flags switch features on or off. Key=value options go through private parse helpers, which clamp
 * numbers into range and fall back to defaults on unparsable text. Later options overwrite earlier
 * ones that set the same field, and applySettingsProvider runs last, so its forced values beat
 * anything in the list; the builder itself is returned as the options.
 */
package com.lanviza.options;

import android.util.Log;

import com.lanviza.Constants;
import com.lanviza.SettingsProvider;
import com.lanviza.util.NameUtils;

public class OptionsParser {
    private static final long ONE_SECOND_MS = 1000;
    /**
     * 15 minutes, or 900000 ms, used when a session-length value has no recognized form.
     */
    private static final long DEFAULT_SESSION_LENGTH_MS = ONE_SECOND_MS * 60 * 15;

    /**
     * Share of the screen, from 0 to 1, used when the surface view coverage threshold fails to
     * parse.
     */
    private static final float DEFAULT_SURFACE_THRESHOLD = 0.8f;

    /**
     * JPEG quality percentages for the high, medium and low video presets; the high value is also
     * the fallback.
     */
    private static final int DEFAULT_JPEG_QUALITY = 72;
    private static final int MEDIUM_JPEG_QUALITY = 48;
    private static final int LOW_JPEG_QUALITY = 32;

    /**
     * Half scale, used by every video preset other than "high"; it is also the lower bound, in
     * seconds, for the screenshot interval.
     */
    private static final float MIN_VIDEO_RESCALE = 0.5f;

    private static final float MAX_SCREENSHOT_INTERVAL_SECONDS = 10.0f;
    /**
     * Bounds for event-buffer-size; a size that does not parse falls back to the minimum.
     */
    private static final int MIN_EVENT_BUFFER_SIZE = 64;
    private static final int MAX_EVENT_BUFFER_SIZE = 2048;

    private final SettingsProvider settingsProvider;

    public OptionsParser(SettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    private int parseEventBufferSize(String value) {
        try {
            // Examples: "10" becomes 64, "500" stays 500, "4096" becomes 2048, and "big" gives 64.
            int size = Integer.valueOf(value);
            size = Math.max(MIN_EVENT_BUFFER_SIZE, size);
            size = Math.min(MAX_EVENT_BUFFER_SIZE, size);
            return size;
        } catch (NumberFormatException e) {
            return MIN_EVENT_BUFFER_SIZE;
        }
    }

    private int parseLogLinesLimit(String value) {
        try {
            // Negative counts become 0, so "-5" gives 0; a value that is not an int gives
            // Integer.MAX_VALUE.
            int lines = Integer.valueOf(value);
            lines = Math.max(0, lines);
            lines = Math.min(Integer.MAX_VALUE, lines);
            return lines;
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    private float parseVideoQualityScale(String value) {
        // Only "high" keeps full scale, 1.0; "medium", "low" and any other text give 0.5.
        if (value.equals("high")) {
            return 1.0f;
        }
        return MIN_VIDEO_RESCALE;
    }

    /**
     * The value is in seconds and is clamped to 0.5..10: "2" gives 2000 ms, "0.1" gives 500 ms,
     * and "30" gives 10000 ms. Unparsable text gives 1000 ms.
     */
    private long parseScreenshotIntervalMs(String intervalString) {
        float interval;
        try {
            interval = Float.valueOf(intervalString);
        } catch (NumberFormatException e) {
            return ONE_SECOND_MS;
        }

        float intervalSeconds = interval;
        intervalSeconds = Math.max(MIN_VIDEO_RESCALE, intervalSeconds);
        intervalSeconds = Math.min(MAX_SCREENSHOT_INTERVAL_SECONDS, intervalSeconds);
        return (long) (intervalSeconds * ONE_SECOND_MS);
    }

    /**
     * Accepts a number with an m or s suffix, or "unlimited" for -1: "15m" gives 900000 ms and
     * "45s" gives 45000 ms. A suffixed value whose number is not whole, such as "1.5m", throws
     * NumberFormatException to the caller. Any other form is logged and returns the 15-minute
     * default.
     */
    private long parseSessionLengthMs(String sessionLengthString) {
        if (sessionLengthString.endsWith("m")) {
            // time is in minutes
            String minutesString = sessionLengthString.substring(0, sessionLengthString.length() - 1);
            Log.v(Constants.TAG, "Maximum session length is " + NameUtils.quote(minutesString) + " minutes");
            return Long.valueOf(minutesString) * 60 * ONE_SECOND_MS;
        } else if (sessionLengthString.endsWith("s")) {
            // time is in seconds
            String secondsString = sessionLengthString.substring(0, sessionLengthString.length() - 1);
            Log.v(Constants.TAG, "Maximum session length is " + NameUtils.quote(secondsString) + " sec");
            return Long.valueOf(secondsString) * ONE_SECOND_MS;
        } else if (sessionLengthString.equals("unlimited")) {
            return -1;
        } else {
            Log.v(Constants.TAG, "Unparsable " + NameUtils.quote("session-length") + " value '" + NameUtils.quote(sessionLengthString) + "'");
            return DEFAULT_SESSION_LENGTH_MS;
        }
    }

    private float parseSurfaceViewThreshold(String value) {
        try {
            // Clamped into 0..1, so "1.4" gives 1.0 and "-0.2" gives 0.0; unparsable text gives
            // 0.8.
            float percentage = Float.valueOf(value);
            percentage = Math.max(0.f, percentage);
            percentage = Math.min(1.f, percentage);
            return percentage;
        } catch (NumberFormatException e) {
            return DEFAULT_SURFACE_THRESHOLD;
        }
    }

    /**
     * Takes a fraction from 0 to 1 and returns a whole percentage: "0.5" gives 50, "1.5" gives
     * 100, and "0.755" gives 75 because the cast truncates. Unparsable text gives 72.
     */
    private int parseJpegQuality(String qualityString) {
        float quality;
        try {
            quality = Float.valueOf(qualityString);
        } catch (NumberFormatException e) {
            return DEFAULT_JPEG_QUALITY;
        }

        // Clamp to 0..1
        quality = Math.max(0.f, quality);
        quality = Math.min(1.f, quality);

        // Convert to percentage
        return (int) (quality * 100);
    }

    /**
     * "high" gives 72, "medium" 48 and "low" 32; any other text falls back to 72.
     */
    private int parseVideoQualityPreset(String qualityString) {
        if (qualityString.equals("high")) {
            return DEFAULT_JPEG_QUALITY;
        } else if (qualityString.equals("medium")) {
            return MEDIUM_JPEG_QUALITY;
        } else if (qualityString.equals("low")) {
            return LOW_JPEG_QUALITY;
        }
        return DEFAULT_JPEG_QUALITY;
    }

    /**
     * Clamped into 0..1; text that is not a number keeps full scale, 1.0.
     */
    private float parseVideoRescale(String rescaleString) {
        try {
            float scale = Float.valueOf(rescaleString);
            scale = Math.max(0.f, scale);
            scale = Math.min(1.f, scale);
            return scale;
        } catch (NumberFormatException e) {
            return 1.f;
        }
    }

    /**
     * options and each of its entries must be non-null, since every test calls a method on the
     * entry. Unrecognized entries are ignored.
     */
    public RecordingOptions parseOptions(String[] options) {
        OptionsBuilder builder = new OptionsBuilder();
        for (String option : options) {
            if (option.equals("logcat")) {
                builder.setLogcatEnabled(true);
            } else if (option.equals("cpu")) {
                builder.setCpuEnabled(true);
            } else if (option.equals("wifi")) {
                builder.setWifiEnabled(true);
            } else if (option.equals("battery")) {
                builder.setBatteryEnabled(true);
            } else if (option.equals("network")) {
                builder.setNetworkEnabled(true);
            } else if (option.equals("memory")) {
                builder.setMemoryEnabled(true);
            } else if (option.equals("mic")) {
                builder.setMicEnabled(true);
            } else if (option.equals("record-audio")) {
                builder.setRecordAudioEnabled(true);
            } else if (option.equals("phone-signal")) {
                builder.setPhoneSignalEnabled(true);
            } else if (option.equals("hide-user-input")) {
                builder.setHideUserInputEnabled(true);
            } else if (option.equals("video")) {
                builder.setVideoEnabled(true);
            } else if (option.equals("video-only-wifi")) {
                builder.setVideoOnlyWifi(true);
            } else if (option.equals("data-only-wifi")) {
                // data-only-wifi also sets video-only-wifi.
                builder.setVideoOnlyWifi(true);
                builder.setDataOnlyWifi(true);
            } else if (option.equals("shake")) {
                builder.setShakeEnabled(true);
            } else if (option.equals("video-front-camera")) {
                builder.setVideoFrontCamera(true);
            } else if (option.equals("record-on-background")) {
                builder.setRecordOnBackground(true);
            } else if (option.equals("anonymous")) {
                builder.setAnonymous(true);
            } else if (option.equals("verify-email")) {
                builder.setVerifyEmail(true);
            } else if (option.equals("anr")) {
                builder.setAnrEnabled(true);
            } else if (option.equals("user-interactions")) {
                builder.setUserInteractionsEnabled(true);
            } else if (option.startsWith("video-quality=")) {
                // preset form: video-quality=high|medium|low
                String qualityString = option.substring(14);
                // A preset sets both JPEG quality and rescale: "video-quality=medium" gives
                // quality 48 and rescale 0.5. A later video-jpeg-quality= or video-rescale= entry
                // overrides either half, and a later preset overrides both.
                builder.setVideoJpegQuality(parseVideoQualityPreset(qualityString));
                builder.setVideoRescale(parseVideoQualityScale(qualityString));
            } else if (option.startsWith("video-jpeg-quality=")) {
                String qualityString = option.substring("video-jpeg-quality=".length());
                int percentage = parseJpegQuality(qualityString);
                builder.setVideoJpegQuality(percentage);
            } else if (option.startsWith("video-rescale=")) {
                String rescaleString = option.substring("video-rescale=".length());
                float scale = parseVideoRescale(rescaleString);
                builder.setVideoRescale(scale);
            } else if (option.startsWith("screenshot-interval=")) {
                String intervalString = option.substring("screenshot-interval=".length());
                long intervalMs = parseScreenshotIntervalMs(intervalString);
                builder.setScreenshotInterval(intervalMs);
            } else if (option.startsWith("session-length=")) {
                String sessionLengthString = option.substring("session-length=".length());
                long sessionLengthMs = parseSessionLengthMs(sessionLengthString);
                builder.setSessionLength(sessionLengthMs);
            } else if (option.equals("x-invalidate-view-on-screenshot")) {
                builder.setInvalidateViewOnScreenshot(true);
            } else if (option.equals("x-invalidate-nativescript")) {
                builder.setInvalidateNativeScript(true);
            } else if (option.equals("x-invalidate-appbar")) {
                builder.setInvalidateAppbar(true);
            } else if (option.startsWith("max-shakes-allowed=")) {
                // Unlike the other numeric options, this one has no fallback: text that is not an
                // int throws NumberFormatException out of parseOptions.
                int shakes = Integer.valueOf(option.substring("max-shakes-allowed=".length()));
                builder.setMaxShakes(shakes);
            } else if (option.startsWith("viewtree")) {
                builder.setViewTreeEnabled(true);
            } else if (option.startsWith("text-on-screen")) {
                builder.setTextOnScreenEnabled(true);
            } else if (option.startsWith("disable-feedback-footer")) {
                builder.setFeedbackFooterDisabled(true);
            } else if (option.startsWith("blinking-dot")) {
                builder.setBlinkingDotEnabled(true);
            } else if (option.startsWith("x-enable-pixelcopy")) {
                builder.setPixelCopyEnabled(true);
            } else if (option.startsWith("event-buffer-size=")) {
                String sizeString = option.substring("event-buffer-size=".length());
                int size = parseEventBufferSize(sizeString);
                builder.setEventBufferSize(size);
            } else if (option.equals("network-event-payload")) {
                builder.setNetworkEventPayloadEnabled(true);
            } else if (option.equals("x-enable-thread-diagnostics")) {
                builder.setThreadDiagnosticsEnabled(true);
            } else if (option.equals("x-disable-touch-listener")) {
                // These two options clear a setting rather than set one.
                builder.setTouchListenerEnabled(false);
            } else if (option.equals("x-disable-scroll-events")) {
                builder.setScrollEventsEnabled(false);
            } else if (option.equals("x-request-layout-on-constraintlayout") || option.equals("request-layout-on-constraint-layout")) {
                builder.setRequestLayoutOnConstraintLayout(true);
            } else if (option.equals("x-assume-opaque-views")) {
                builder.setAssumeOpaqueViews(true);
            } else if (option.startsWith("log-lines-limit=")) {
                int limit = parseLogLinesLimit(option.substring("log-lines-limit=".length()));
                builder.setLogLinesLimit(limit);
            } else if (option.startsWith("x-surfaceview-screen-coverage-threshold=")) {
                float percentage = parseSurfaceViewThreshold(option.substring("x-surfaceview-screen-coverage-threshold=".length()));
                builder.setSurfaceViewCoverageThreshold(percentage);
            }
        }
        // Runs after the loop so that provider overrides replace anything the option list set.
        applySettingsProvider(builder);
        // The builder is returned as the RecordingOptions itself, so OptionsBuilder has to
        // implement that interface.
        return builder;
    }

    private void applySettingsProvider(OptionsBuilder builder) {
        // For each feature, force-disable is checked after force-enable, so a feature forced both
        // on and off ends up off. Features the provider names neither way keep the value from the
        // option list.
        if (settingsProvider.isForceEnabled("cpu")) {
            builder.setCpuEnabled(true);
        }

        if (settingsProvider.isForceDisabled("cpu")) {
            builder.setCpuEnabled(false);
        }

        if (settingsProvider.isForceEnabled("logcat")) {
            builder.setLogcatEnabled(true);
        }

        if (settingsProvider.isForceDisabled("logcat")) {
            builder.setLogcatEnabled(false);
        }

        if (settingsProvider.isForceEnabled("wifi")) {
            builder.setWifiEnabled(true);
        }

        if (settingsProvider.isForceDisabled("wifi")) {
            builder.setWifiEnabled(false);
        }

        if (settingsProvider.isForceEnabled("battery")) {
            builder.setBatteryEnabled(true);
        }

        if (settingsProvider.isForceDisabled("battery")) {
            builder.setBatteryEnabled(false);
        }

        if (settingsProvider.isForceEnabled("network")) {
            builder.setNetworkEnabled(true);
        }

        if (settingsProvider.isForceDisabled("network")) {
            builder.setNetworkEnabled(false);
        }

        if (settingsProvider.isForceEnabled("memory")) {
            builder.setMemoryEnabled(true);
        }

        if (settingsProvider.isForceDisabled("memory")) {
            builder.setMemoryEnabled(false);
        }

        if (settingsProvider.isForceEnabled("phone-signal")) {
            builder.setPhoneSignalEnabled(true);
        }

        if (settingsProvider.isForceDisabled("phone-signal")) {
            builder.setPhoneSignalEnabled(false);
        }

        if (settingsProvider.isForceEnabled("mic")) {
            builder.setMicEnabled(true);
        }

        if (settingsProvider.isForceDisabled("mic")) {
            builder.setMicEnabled(false);
        }

        // The key names a disable switch: true turns video off and false turns it on. A missing
        // value (the null default) leaves the option list's choice in place.
        Boolean useVideo = settingsProvider.getBoolean("disable-video-recording", null);
        if (useVideo != null) {
            builder.setVideoEnabled(!useVideo);
        }

        Boolean useOnlyWifiNetwork = settingsProvider.getBoolean("video-only-wifi", null);
        if (useOnlyWifiNetwork != null) {
            builder.setVideoOnlyWifi(useOnlyWifiNetwork);
        }

        String videoQuality = settingsProvider.getString("video-quality");
        if (videoQuality != null) {
            // The stored string is expected to still carry its "video-quality=" prefix, which is
            // cut off before parsing, so "video-quality=low" gives quality 32 and rescale 0.5. A
            // string shorter than the prefix throws StringIndexOutOfBoundsException.
            String qualityString = videoQuality.substring("video-quality=".length());
            builder.setVideoJpegQuality(parseVideoQualityPreset(qualityString));
            builder.setVideoRescale(parseVideoQualityScale(qualityString));
        }

        String intervalValue = settingsProvider.getString("screenshot-interval");
        if (intervalValue != null) {
            // This value uses the same prefixed form: "screenshot-interval=3" gives 3000 ms.
            String intervalString = intervalValue.substring("screenshot-interval=".length());
            long intervalMs = parseScreenshotIntervalMs(intervalString);
            builder.setScreenshotInterval(intervalMs);
        }

        String lengthValue = settingsProvider.getString("session-length");
        if (lengthValue != null) {
            long sessionLengthMs = parseSessionLengthMs(lengthValue.substring("session-length=".length()));
            // For example, an option-list length of 900000 and a provider length of 300000 give
            // 300000; an option-list length of -1 with a provider length of 300000 also gives
            // 300000.
            long existingLengthMs = builder.getSessionLength();
            // The shorter length wins; -1 (unlimited) gives way to the other side's length.
            builder.setSessionLength(sessionLengthMs == -1 || existingLengthMs == -1
                    ? Math.max(sessionLengthMs, existingLengthMs) : Math.min(sessionLengthMs, existingLengthMs));
        }

        // The false default means a missing key leaves the flag untouched; the null check only
        // matters for a provider that returns null anyway.
        Boolean ignoreAutoUpdate = settingsProvider.getBoolean("ignore-auto-update", false);
        if (ignoreAutoUpdate != null && ignoreAutoUpdate) {
            builder.setIgnoreAutoUpdate(ignoreAutoUpdate);
        }
    }
}
