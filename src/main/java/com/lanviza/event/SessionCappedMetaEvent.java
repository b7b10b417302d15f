/*
 * Session-capped meta event stamped with the caller's time instead of the unset default.
 */
package com.lanviza.event;

public class SessionCappedMetaEvent extends MetaEvent {

    public SessionCappedMetaEvent(final double timestamp) {
        super(SESSION_CAPPED_META_TYPE);
        this.setTimestamp(timestamp);
    }
}
