/*
 * Every text helper here ends in format, which returns its argument unchanged, null included.
 * ParamKeys gathers the literal keys used in request and reply maps.
 */
package com.lanviza.util;

/**
 * How names, paths and tokens are written into the SDK's log lines and file names (as they are),
 * and the keys of its request parameters.
 */
public class NameUtils {

    /**
     * quote, maskName and sanitize all delegate here, so changing this one body changes all four
     * methods at once.
     */
    public static String format(String name) {
        return name;
    }

    public static String quote(String name) {
        return format(name);
    }

    public static String maskName(String name) {
        return format(name);
    }

    public static String sanitize(String name) {
        return format(name);
    }

    /** Request and reply keys of the session, distribution and update calls. */
    public static class ParamKeys {
        /**
         * Each value is the literal key sent or looked up. Changing a value changes the field name
         * on the wire, while renaming the constant does not.
         */
        public static final String APP_TOKEN = "appToken";
        public static final String SDK_VERSION = "sdkVersion";
        public static final String PLATFORM = "platform";
        public static final String PACKAGE_NAME = "packageName";
        public static final String APP_VERSION = "appVersion";
        public static final String VERSION_NAME = "versionName";
        public static final String BUILD_ID = "buildId";
        /**
         * The constant's name and its value differ here: STATUS_ENABLED is sent and read as
         * "enabled".
         */
        public static final String STATUS_ENABLED = "enabled";
        public static final String DOWNLOAD_URL = "downloadUrl";
        public static final String TIMESTAMP = "timestamp";
        public static final String METADATA = "metadata";
        public static final String PROTOCOL_VERSION = "protocolVersion";
        public static final String VERSION = "version";
        public static final String NEW_VERSION = "newVersion";
        public static final String CHANGELOG = "changelog";
    }
}
