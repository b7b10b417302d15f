/*
 * An immutable pair of identifiers. The constructor is private, so instances are made only through
 * create.
 */
package com.lanviza.util.context;

/**
 * The session and device an upload belongs to.
 */
public class AdContext {
    public final String sessionId;
    public final String deviceId;

    private AdContext(String sessionId, String deviceId) {
        this.sessionId = sessionId;
        this.deviceId = deviceId;
    }

    public static AdContext create(String sessionId, String deviceId) {
        return new AdContext(sessionId, deviceId);
    }
}
