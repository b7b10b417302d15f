package com.lanviza.common.constants;

/**
 * Keys of a feedback report's metadata, and of the extra that hands the report to the feedback
 * screen.
 */
public class MetadataKeys {
    public static final String APP_ID = "appId";
    public static final String APP_TOKEN = "appToken";
    public static final String APP_VERSION = "appVersion";
    public static final String ATTRIBUTES = "attributes";
    public static final String BUILD_ID = "buildId";
    public static final String BUNDLE_ID = "bundleId";
    public static final String CONFIG_ID = "configId";
    public static final String DEVICE_ID = "deviceId";
    public static final String DEVICE_MODEL = "deviceModel";
    public static final String DEVICE_NAME = "deviceName";
    public static final String ELAPSED_TIME = "elapsedTime";
    public static final String ENDPOINT = "endpoint";
    public static final String FEEDBACK_OPTIONS = "feedbackOptions";
    public static final String FEEDBACK_STATE = "feedbackState";
    public static final String METADATA = "metadata";
    public static final String PACKAGE_NAME = "packageName";
    public static final String RECORDING_ENABLED = "recordingEnabled";
    public static final String SCREENSHOT = "screenshot";
    public static final String SDK_ENABLED = "sdkEnabled";
    public static final String SERVER_URL = "serverUrl";
    public static final String SESSION_ID = "sessionId";
    public static final String TIMESTAMP = "timestamp";
    public static final String USER_ID = "userId";
    public static final String VERIFIER = "verifier";
    public static final String VERSION_NAME = "versionName";
}
